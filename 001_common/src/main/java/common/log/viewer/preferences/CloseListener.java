/*
 * Closes the TemplatesItems dialog by disposing its shell, without saving anything typed into it.
 */
package common.log.viewer.preferences;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Closes the dialog.
 */
class CloseListener extends SelectionAdapter {

	final TemplatesItems templatesItems;

	CloseListener(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		templatesItems.getShell().dispose();
	}
}
