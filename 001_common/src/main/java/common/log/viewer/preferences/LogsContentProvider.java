package common.log.viewer.preferences;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * Gives the table viewers the elements of their input.
 */
public class LogsContentProvider extends ArrayContentProvider 
{
}
