/*
 * Builds a grid-style preference page whose field editors bind five preference keys. On leaving
 * the page, or when the apply button is fetched, it copies the template and properties file paths
 * from TLogProperties into static fields of TLogViewer.
 */
package common.log.viewer.preferences;

import common.log.viewer.TLogProperties;
import common.log.viewer.TLogViewer;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;

/**
 * Perform a set of advanced capabilities as limit lines, open template files. 
 */
public class Advanced extends FieldEditorPreferencePage  
{
	public Advanced()  { super(GRID); }
	
	protected void createFieldEditors()
	{
		// Field editors create their widgets in their constructors, so these five appear in this
		// order, above the label created below.
		BooleanFieldEditor useTemplates = new BooleanFieldEditor("UseTemplates","Don't use Templates", getFieldEditorParent());
		IntegerFieldEditor limitRows = new IntegerFieldEditor("limitRows", "Limit rows ",  getFieldEditorParent());
		StringFieldEditor stringFieldEditor = new StringFieldEditor("fileOpened", "Last file opened", getFieldEditorParent());
		FileFieldEditor fileFieldEditor = new FileFieldEditor("templateFile", "Template XML Files", getFieldEditorParent());		
		FileFieldEditor fileFieldProperties = new FileFieldEditor("propertiesFile", "Properties File", getFieldEditorParent());		
		
		Font font = getFieldEditorParent().getFont();
		Label label = new Label(getFieldEditorParent(), SWT.WRAP);
		label.setText("Last open file. Do not alter this fact.");
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Three columns match the widest editors, the file editors with their label, text field
		// and browse button, so the label fills a whole row.
		gd.horizontalSpan = 3;

		gd.widthHint = convertWidthInCharsToPixels(60);
		label.setLayoutData(gd);
		label.setFont(font);				
		
		addField(useTemplates);
		addField(limitRows);
		addField(stringFieldEditor);
		
		// Limits the browse dialog to XML files; the properties editor below is limited the same
		// way to .properties files.
		fileFieldEditor.setFileExtensions(new String[] {"*.xml" });
		addField(fileFieldEditor);
		fileFieldProperties.setFileExtensions(new String[] {"*.properties" });
		addField(fileFieldProperties);

	}
	
	public boolean okToLeave() 
	{		
		// The values come from TLogProperties rather than from the editors' current text, so the
		// static paths follow whatever that class holds when the user leaves the page.
		TLogViewer.PATH_TEMPLATES_XML = TLogProperties.getString("templateFile");
		TLogViewer.PATH_PROPERTIES_XML = TLogProperties.getString("propertiesFile");
		return super.okToLeave();
	}
	
	@Override
	protected Button getApplyButton() 
	{				
		// Runs each time the apply button is fetched and repeats the same path copy as okToLeave.
		TLogViewer.PATH_TEMPLATES_XML = TLogProperties.getString("templateFile");
		TLogViewer.PATH_PROPERTIES_XML = TLogProperties.getString("propertiesFile");
		return super.getApplyButton();
	}
}
