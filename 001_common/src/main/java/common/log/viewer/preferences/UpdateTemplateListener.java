/*
 * Applies the TemplatesItems dialog's edits to the template being edited, then closes the dialog.
 */
package common.log.viewer.preferences;

import common.log.TLogger;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Updates the edited template with its layers, levels, UUIDs and log types, then closes the dialog.
 */
class UpdateTemplateListener extends SelectionAdapter {

	final TemplatesItems templatesItems;

	UpdateTemplateListener(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		TLogger.debug("edit", "5d3256c0-81d9-11de-8476-001f3a12b3f2", 
				3);

		// The rename and the four edit calls run before the service update. That update receives
		// the dialog's original template and a new one named from the name field's current text,
		// and the shell is disposed only after all of these calls return.
		templatesItems.renameTemplate();
		templatesItems.editLayers();
		templatesItems.editLevels();
		templatesItems.editUUIDLogs();
		templatesItems.editLogType();

		TemplateItemsServices services = new TemplateItemsServices();
		services.update(templatesItems.getTemplate(), new Template(templatesItems.getTxtName()
				.getText()));
		templatesItems.getShell().dispose();
	}
}
