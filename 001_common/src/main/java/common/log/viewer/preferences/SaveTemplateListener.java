package common.log.viewer.preferences;

import common.log.TLogger;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Stores a new template with its layers, levels, UUIDs and log types, then closes the dialog.
 */
class SaveTemplateListener extends SelectionAdapter {

	final TemplatesItems templatesItems;

	SaveTemplateListener(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		TLogger.debug("add", "26b7a730-81d9-11de-bb4a-001f3a12b3f2", 
				3);
		// addTemplate must run first: it creates the template that the part setters below write
		// under.
		templatesItems.addTemplate();
		templatesItems.addLayers();
		templatesItems.addLevels();
		templatesItems.addUUIDLogs();
		templatesItems.addLogType();

		templatesItems.getShell().dispose();
	}
}
