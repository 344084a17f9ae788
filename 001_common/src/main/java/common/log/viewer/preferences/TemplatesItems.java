/*
 * SWT dialog for creating or editing one log template. Each show call fills the form and then
 * blocks in its own event loop until the shell is disposed. The add and edit methods write parts
 * straight to the templates file through TemplateItemsServices. addTemplate and renameTemplate
 * also keep the list of template names under "templatesItems" in the given preference store.
 */
package common.log.viewer.preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The template dialog: a template's name, its items (the UUIDs it logs), layers, levels and log type,
 * "|" between several values.
 */
public class TemplatesItems 
{
	/**
	 * Store key of the "|"-joined name list, kept apart from the templates file.
	 */
	private static final String TEMPLATES_ITEMS = "templatesItems";
	
	private final TemplateItemsServices services = new TemplateItemsServices();
	private Shell shell;
	private Text txtName;
	private Text txtItem;
	private Table tblItems;
	private Text txtLayers;
	private Text txtLevels;
	private Text txtLogType;
	private IPreferenceStore store;
	/**
	 * Null until show is given a template or addTemplate runs; the part writers need it to be set.
	 */
	private Template template;
	
	public TemplatesItems(Shell parent) 
	{
		shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText("Template");
		// Three columns: each row is either a label and a text spanning two cells, or a label, a
		// widget and a button.
		shell.setLayout(new GridLayout(3, false));
		
		txtName = createText("Name", 2);
		txtItem = createText("Item", 1);
		createButton("Add", new AddItemListener(this));
		
		new Label(shell, SWT.NONE).setText("Items");
		tblItems = new Table(shell, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 5 * tblItems.getItemHeight();
		tblItems.setLayoutData(data);
		createButton("Remove", new RemoveItemsListener(this));
		
		txtLayers = createText("Layers", 2);
		txtLevels = createText("Levels", 2);
		txtLogType = createText("Log type", 2);
	}
	
	public Shell getShell() 
	{
		return shell;
	}
	
	public void show(IPreferenceStore aStore) 
	{
		store = aStore;
		open(new SaveTemplateListener(this));
	}
	
	public void show(IPreferenceStore aStore, Template aTemplate) 
	{
		store = aStore;
		template = aTemplate;
		txtName.setText(template.getName());
		// Each stored UUID becomes one table row; an empty part adds none.
		StringTokenizer t = new StringTokenizer(services.getPart(template, "uuids"), "|");
		while (t.hasMoreTokens())
			new TableItem(tblItems, SWT.NONE).setText(t.nextToken());
		txtLayers.setText(services.getPart(template, "layers"));
		txtLevels.setText(services.getPart(template, "levels"));
		txtLogType.setText(services.getPart(template, "logType"));
		open(new UpdateTemplateListener(this));
	}
	
	public void addLayers() 
	{
		services.setPart(template, "layers", txtLayers.getText());
	}
	
	public void addLevels() 
	{
		services.setPart(template, "levels", txtLevels.getText());
	}
	
	public void addUUIDLogs() 
	{
		List<String> uuids = new ArrayList<String>();
		// Rows are written in table order, joined by "|"; an empty table stores an empty string.
		for (TableItem item : tblItems.getItems())
			uuids.add(item.getText());
		services.setPart(template, "uuids", String.join("|", uuids));
	}
	
	public void addLogType() 
	{
		services.setPart(template, "logType", txtLogType.getText());
	}
	
	/**
	 * Editing writes the same way as adding, since setPart overwrites the key.
	 */
	public void editLayers() 
	{
		addLayers();
	}
	
	public void editLevels() 
	{
		addLevels();
	}
	
	public void editUUIDLogs() 
	{
		addUUIDLogs();
	}
	
	public void editLogType() 
	{
		addLogType();
	}
	
	Text getTxtItem() 
	{
		return txtItem;
	}
	
	Table getTblItems() 
	{
		return tblItems;
	}
	
	Template getTemplate() 
	{
		return template;
	}
	
	Text getTxtName() 
	{
		return txtName;
	}
	
	void addTemplate() 
	{
		template = new Template(txtName.getText());
		services.add(template);
		// Appends rather than replaces: e.g. "a" becomes "a|errores", and an empty list becomes
		// just the name.
		String names = store.getString(TEMPLATES_ITEMS);
		store.setValue(TEMPLATES_ITEMS, names.isEmpty() ? template.getName() : names + "|" + template.getName());
	}
	
	void renameTemplate() 
	{
		// The bar is escaped because split takes a regex. Only the store's list changes: every
		// entry equal to the current name takes the name field's text, e.g. "a|errores" becomes
		// "a|fallos". The templates file and the template field keep the old name.
		String[] names = store.getString(TEMPLATES_ITEMS).split("\\|");
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(template.getName()))
				names[i] = txtName.getText();
		store.setValue(TEMPLATES_ITEMS, String.join("|", names));
	}
	
	private Text createText(String label, int span) 
	{
		new Label(shell, SWT.NONE).setText(label);
		Text text = new Text(shell, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = span;
		data.widthHint = 250;
		text.setLayoutData(data);
		return text;
	}
	
	private void createButton(String text, SelectionAdapter listener) 
	{
		Button button = new Button(shell, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(listener);
	}
	
	private void open(SelectionAdapter save) 
	{
		// Save and Close are added last, so they sit on the grid's final row.
		createButton("Save", save);
		createButton("Close", new CloseListener(this));
		shell.pack();
		shell.open();
		Display display = shell.getDisplay();
		// The nested loop keeps dispatching events, so show returns only after the dialog is
		// closed.
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
	}
}
