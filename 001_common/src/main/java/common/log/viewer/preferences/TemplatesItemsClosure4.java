package common.log.viewer.preferences;

import common.log.TLogger;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Updates the edited template with its layers, levels, UUIDs and log types, then closes the dialog.
 */
class TemplatesItemsClosure4 extends SelectionAdapter {

	final TemplatesItems templatesItems;

	TemplatesItemsClosure4(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		TLogger.debug("edit", "5d3256c0-81d9-11de-8476-001f3a12b3f2", 
				3);

		TemplatesItems._access$3(templatesItems);
		templatesItems.editLayers();
		templatesItems.editLevels();
		templatesItems.editUUIDLogs();
		templatesItems.editLogType();

		TemplateItemsServices services = new TemplateItemsServices();
		services.update(TemplatesItems._access$4(templatesItems), new Template(TemplatesItems._access$5(templatesItems)
				.getText()));
		templatesItems.getShell().dispose();
	}
}
