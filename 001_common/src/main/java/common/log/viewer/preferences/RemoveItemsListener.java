/*
 * Removes every selected row of the TemplatesItems dialog's items table, or shows a message box
 * asking for a selection when no row is selected.
 */
package common.log.viewer.preferences;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Removes the selected items from the items table.
 */
class RemoveItemsListener extends SelectionAdapter {

	final TemplatesItems templatesItems;

	RemoveItemsListener(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		if (templatesItems.getTblItems().getSelectionCount() > 0) {
			// All selected indices go to a single remove call, so a selection of several rows is
			// cleared in one step.
			templatesItems.getTblItems().remove(templatesItems.getTblItems().getSelectionIndices());
		} else {
			MessageBox messageBox = new MessageBox(templatesItems.getShell(), SWT.ICON_QUESTION | 
					SWT.OK);
			messageBox.setMessage("select an Item.");
			messageBox.setText("Delete item");
			messageBox.open();
		}
	}
}
