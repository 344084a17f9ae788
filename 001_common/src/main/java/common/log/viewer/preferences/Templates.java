/*
 * Shows a preference page that lists template names read from the pipe-separated "templatesItems"
 * property in TLogProperties, with a blank Comments column. updateTable rebuilds the table from
 * that property once at creation and again after the Add button's TemplatesItems dialog returns.
 * The table sits in the left column of a two-column grid, beside the three buttons stacked on the
 * right.
 */
package common.log.viewer.preferences;

import common.log.viewer.TLogProperties;

import java.util.StringTokenizer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Shows the log's LogsContentProvider for templates.
 *
 */
public class Templates extends PreferencePage  implements IWorkbenchPreferencePage 
{
    private TableViewer tableViewer;
    private Table table;
    private LogsContentProvider contentProvider;
   
	@Override
	protected Control createContents(Composite parent) 
	{		
		Composite mainComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();		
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
		// Returns the inherited store; the Add dialog receives it through getPreferenceStore.
		return super.doGetPreferenceStore();
	}

	
	private final String[] fTableColumnHeaders= {"Name", "Comments"};	
	/**
	 * The weights 60 and 20 give Name three quarters of the table width and Comments one quarter.
	 */
	private final ColumnLayoutData[] fTableColumnLayouts= {new ColumnWeightData(60),new ColumnWeightData(20) };
	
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
		// One row's height is only a minimum; FILL_BOTH with grabbing lets the table fill the
		// page.
		data.heightHint = table.getItemHeight();
		data.horizontalSpan = 1;
		// Spans three rows so the table runs alongside the Add, Edit and Delete buttons in the
		// second column.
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
        table.addKeyListener(new KeyAdapter() 
        {
          public void keyPressed(KeyEvent e) 
          {
          }
        });
        
        updateTable();
	}
	
	private void updateTable()
	{
		try
		{
			// Clearing first stops each refresh from appending the names again below the old rows.
			table.removeAll();
    		
    		String templatesItems = TLogProperties.getString("templatesItems");
    		// Splits on "|", so "a|b|c" gives three rows. StringTokenizer skips empty tokens, so
    		// "a||b" gives two, and a null property throws inside the try, is printed, and leaves
    		// the table empty.
    		StringTokenizer t = new StringTokenizer(templatesItems, "|");
    		while (t.hasMoreTokens()) 
    		{    		
    			TableItem item = new TableItem(table, SWT.NONE);    			
    			
    			item.setText(0, t.nextToken());
    			// The Comments cell is always left blank.
    			item.setText(1, "");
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
		    		TemplatesItems add = new TemplatesItems(parent.getShell());   
	          		// The table is reloaded once show returns, so a list changed by the dialog is
	          		// shown.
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
		    Button btnDelete = new Button(parent, SWT.NONE);
	        btnDelete.setText("Delete");
	        btnDelete.setLayoutData(data);
	}	
	
	public void init(IWorkbench workbench) 
	{
		
	}
}
