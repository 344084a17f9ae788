/*
 * Handles the add button of a TemplatesItems dialog: it appends the text field's value as a new
 * row of the dialog's items table, or shows an error when the field is blank.
 */
package common.log.viewer.preferences;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableItem;

/**
 * Adds the typed item name to the items table.
 */
class AddItemListener extends SelectionAdapter {

	final TemplatesItems templatesItems;

	AddItemListener(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		// Only the trimmed length decides validity, but the untrimmed text is stored, so "  a "
		// keeps its spaces, and nothing stops a name already in the table from being added again.
		if (templatesItems.getTxtItem().getText().trim().length() > 0) {
			TableItem item = new TableItem(templatesItems.getTblItems(), SWT.NONE);
			item.setText(templatesItems.getTxtItem().getText());
		} else {
			MessageBox messageBox = new MessageBox(templatesItems.getShell(), SWT.ICON_ERROR | 
					SWT.OK);
			messageBox.setMessage("Please, write an item name.");
			messageBox.setText("Item");
			messageBox.open();
			templatesItems.getTxtItem().setFocus();
		}

	}
}
