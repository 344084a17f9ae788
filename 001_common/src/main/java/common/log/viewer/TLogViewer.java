/*
 * Builds the viewer's preference dialog with three pages, and main runs it on its own.
 * createDialog copies both file paths from the shared settings store into public static fields.
 * The template code reads those fields on each file access, so createDialog must run before any
 * template is read or written.
 */
package common.log.viewer;

import common.log.viewer.preferences.Advanced;
import common.log.viewer.preferences.TemplateProperties;
import common.log.viewer.preferences.Templates;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.widgets.Display;

/**
 * The log viewer's start: its settings in a preference dialog.
 */
public class TLogViewer 
{
	public static String PATH_TEMPLATES_XML;
	public static String PATH_PROPERTIES_XML;
	
	public static PreferenceDialog createDialog() 
	{
		PATH_TEMPLATES_XML = TLogProperties.getString("templateFile");
		PATH_PROPERTIES_XML = TLogProperties.getString("propertiesFile");
		
		PreferenceManager manager = new PreferenceManager();
		// Each node names its page class, so JFace builds the page only when it is first shown.
		manager.addToRoot(new PreferenceNode("Advanced", "Advanced", null, Advanced.class.getName()));
		manager.addToRoot(new PreferenceNode("Templates", "Templates", null, Templates.class.getName()));
		manager.addToRoot(new PreferenceNode("TemplateProperties", "Template Properties", null, TemplateProperties.class.getName()));
		
		PreferenceDialog dialog = new PreferenceDialog(null, manager);
		dialog.setPreferenceStore(TLogProperties.getStore());
		return dialog;
	}
	
	public static void main(String[] args) 
	{
		Display display = new Display();
		createDialog().open();
		display.dispose();
	}
}
