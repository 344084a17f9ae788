package common.log.viewer.preferences;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableItem;

/**
 * Adds the typed item name to the items table.
 */
class TemplatesItemsClosure extends SelectionAdapter {

	final TemplatesItems templatesItems;

	TemplatesItemsClosure(TemplatesItems items) {
		templatesItems = items;
	}

	public void widgetSelected(SelectionEvent e) {
		if (TemplatesItems._access$0(templatesItems).getText().trim().length() > 0) {
			TableItem item = new TableItem(TemplatesItems._access$1(templatesItems), SWT.NONE);
			item.setText(TemplatesItems._access$0(templatesItems).getText());
		} else {
			MessageBox messageBox = new MessageBox(templatesItems.getShell(), SWT.ICON_ERROR | 
					SWT.OK);
			messageBox.setMessage("Please, write an item name.");
			messageBox.setText("Item");
			messageBox.open();
			TemplatesItems._access$0(templatesItems).setFocus();
		}

	}
}
