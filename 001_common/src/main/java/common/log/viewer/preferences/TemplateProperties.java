/*
 * Shows a preference page that lists stored templates in a checkable table, where each row's check
 * mark is the template's active flag. Rows come from TemplateItemsServices, and updateTable
 * rebuilds them after each add, edit or delete. Selecting or toggling a row writes its active
 * state back through the same service. Add and Edit open a TemplatesItems dialog on the page's
 * shell, Delete asks for confirmation first, and templates are identified only by the name in the
 * first column.
 */
package common.log.viewer.preferences;

import java.util.Iterator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Shows the log's LogsContentProvider for templates.
 *
 */       
public class TemplateProperties extends PreferencePage  implements IWorkbenchPreferencePage 
{
    private TableViewer tableViewer;
    private Table table;
    private LogsContentProvider contentProvider;
   
	@Override
	protected Control createContents(Composite parent) 
	{		
		Composite mainComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();		
		// The two columns hold the table on the left and the stacked buttons on the right.
		layout.numColumns = 2;		
		mainComposite.setLayoutData(layout);
		
		createTable(mainComposite);		 
		 
		createButtonGroup(mainComposite);										
		
		mainComposite.setLayout(layout);
		return mainComposite;
	}
	
	@Override
	protected IPreferenceStore doGetPreferenceStore() 
	{
		// Returns the inherited store unchanged; the Add and Edit dialogs receive it through
		// getPreferenceStore.
		return super.doGetPreferenceStore();
	}	
	
	private final String[] fTableColumnHeaders= {"Name", ""};	
	/**
	 * The weights split the table width 80 to 1, so the unnamed second column gets about one
	 * eighty-first of it.
	 */
	private final ColumnLayoutData[] fTableColumnLayouts= {new ColumnWeightData(80),new ColumnWeightData(1) };
	
	protected LogsContentProvider getContentProvider() 
	{		
		return new LogsContentProvider();
	}
	
	protected void createTable(Composite parent)
	{
		table = new Table(parent, SWT.CHECK | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);		 		
		GridData data = new GridData(GridData.GRAB_HORIZONTAL
                 | GridData.GRAB_VERTICAL | GridData.FILL_BOTH);
		data.widthHint = 200;
		// One row's height is only the minimum hint; FILL_BOTH with grabbing lets the table grow
		// with the page.
		data.heightHint = table.getItemHeight();
		data.horizontalSpan = 1;
		// Spanning three rows lets the table sit beside the three buttons stacked in the second
		// column.
		data.verticalSpan = 3;		
		
		table.setLayoutData(data);		
		table.setFont(parent.getFont());
		
		TableLayout tableLayout = new TableLayout();
		table.setLayout(tableLayout);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	          
	    for (int i = 0; i < fTableColumnHeaders.length; i++) 
	    {
	      tableLayout.addColumnData(fTableColumnLayouts[i]);
	      TableColumn tc = new TableColumn(table, SWT.NONE, i);
	      tc.setResizable(fTableColumnLayouts[i].resizable);
	      tc.setText(fTableColumnHeaders[i]);
	    }	    
	    
	    contentProvider = getContentProvider();
	    
	    tableViewer = new TableViewer(table);
        tableViewer.setContentProvider(contentProvider);
        
        // Runs on any selection event, not only on check toggles, and saves the row's current
        // checked state under a Template built from the row's name alone.
        table.addListener (SWT.Selection, new Listener() 
        {
			public void handleEvent(Event event) 
			{
				TableItem item = (TableItem) event.item;
				Template template = new Template(item.getText());
				template.setActive(item.getChecked());
				TemplateItemsServices services = new TemplateItemsServices();
				services.active(template);					
			}
        });       
        
        updateTable();
	}
	
	private void updateTable()
	{
		try
		{
			// Clearing first keeps rows from doubling on each refresh. Any exception from the
			// service is only printed, which leaves the table empty or partly filled.
			table.removeAll();			
			TemplateItemsServices templateServices = new TemplateItemsServices();			
			Iterator<Template> itrTemplates = templateServices.getList().iterator();
			while(itrTemplates.hasNext())
			{
				Template template = itrTemplates.next();
				TableItem item = new TableItem(table, SWT.NONE);					
				item.setText(0, template.getName());				
				item.setChecked(template.isActive());
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	protected void createButtonGroup(final Composite parent)
	{
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);		
		
		 Button btnAdd = new Button(parent, SWT.NONE);
		    btnAdd.setText("Add");
		    btnAdd.setLayoutData(data);		    
		    
		    btnAdd.addSelectionListener(new SelectionListener()
		    {
		    	public void widgetSelected(SelectionEvent e)
		    	{
		    		// The table is reloaded after show returns, so templates saved by the dialog
		    		// appear.
		    		TemplatesItems add = new TemplatesItems(parent.getShell());   
	          		add.show(getPreferenceStore());
	          		updateTable();
		    	}

				public void widgetDefaultSelected(SelectionEvent e) 
				{
				}
		    });		    
		    
		    Button btnEdit = new Button(parent, SWT.NONE);
		    btnEdit.setText("Edit");
		    btnEdit.setLayoutData(data);	
		    
		    btnEdit.addSelectionListener(new SelectionListener()
		    {
		    	public void widgetSelected(SelectionEvent e)
		    	{		    		
		    		// With no selection Edit does nothing; when several rows are selected, only
		    		// the first is edited.
		    		if(table.getSelectionCount() > 0)
		    		{
			    		TemplatesItems edit = new TemplatesItems(parent.getShell());   
		          		edit.show(getPreferenceStore(), new Template(table.getSelection()[0].getText()));
		          		updateTable();
		    		}
		    	}

				public void widgetDefaultSelected(SelectionEvent e) 
				{					
				}
		    	
		    });
		    
		    Button btnDelete = new Button(parent, SWT.NONE);
	        btnDelete.setText("Delete");
	        btnDelete.setLayoutData(data);
	        
	        btnDelete.addSelectionListener(new SelectionListener()
	        {	        	
		    	public void widgetSelected(SelectionEvent e)
		    	{		    		
		    		if(table.getSelectionCount() > 0)
		    		{
		    			MessageBox messageBox = new MessageBox(parent.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		    			messageBox.setMessage("Do you really want to delete?");
		    			messageBox.setText("Delete Template");
		    			int response = messageBox.open();
		    			// Any answer other than NO deletes, and only the first selected template
		    			// is removed even when several rows are selected.
		    			if (response != SWT.NO) 
		    			{
		    				TemplateItemsServices services = new TemplateItemsServices();		    				
		    				services.delete(new Template(table.getSelection()[0].getText()));
		    				updateTable();
		    			}
		    		}
		    	}

				public void widgetDefaultSelected(SelectionEvent e) 
				{					
				}	        	
	        });		    
	}

	
	public void init(IWorkbench workbench) 
	{		
	}
}
