package common.log.viewer.preferences;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Removes the selected items from the items table.
 */
class TemplatesItemsClosure2 extends SelectionAdapter {

	final TemplatesItems templatesItems;

	TemplatesItemsClosure2(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		if (TemplatesItems._access$1(templatesItems).getSelectionCount() > 0) {
			TemplatesItems._access$1(templatesItems).remove(TemplatesItems._access$1(templatesItems).getSelectionIndices());
		} else {
			MessageBox messageBox = new MessageBox(templatesItems.getShell(), SWT.ICON_QUESTION | 
					SWT.OK);
			messageBox.setMessage("select an Item.");
			messageBox.setText("Delete item");
			messageBox.open();
		}
	}
}
