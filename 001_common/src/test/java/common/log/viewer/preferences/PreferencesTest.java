/*
 * Drives the real preference dialog from TLogViewer in the test thread. Nested template dialogs
 * are filled through runnables queued asynchronously, and results are checked in the templates
 * file through TemplateItemsServices. Each test gets a new templates file. The settings store,
 * though, is one static instance shared by all tests, so values under "templatesItems" can carry
 * over between tests.
 */
package common.log.viewer.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.log.viewer.TLogProperties;
import common.log.viewer.TLogViewer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The viewer's preference dialog as TLogViewer opens it, its templates file in a temporary folder.
 */
public class PreferencesTest
{
	private static final String UUID1 = "26b7a730-81d9-11de-bb4a-001f3a12b3f2";
	private static final String UUID2 = "5d3256c0-81d9-11de-8476-001f3a12b3f2";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private PreferenceDialog dialog;
	private final TemplateItemsServices services = new TemplateItemsServices();

	@Before
	public void useTemporaryTemplatesFile()
	{
		// Both the static path and the store key are set, since createDialog copies the store
		// value back into the field.
		TLogViewer.PATH_TEMPLATES_XML = new File(folder.getRoot(), "templates.xml").getPath();
		TLogProperties.getStore().setValue("templateFile", TLogViewer.PATH_TEMPLATES_XML);
	}

	@After
	public void close()
	{
		// Disposes the dialog's shell; tests that never open the dialog leave it null.
		if (dialog != null)
			dialog.close();
	}

	@Test
	public void leavingAdvancedReadsBackBothPaths() throws IOException
	{
		TLogProperties.getStore().setValue("limitRows", 100);
		TLogProperties.getStore().setValue("templateFile", folder.newFile("templates.xml").getPath());
		TLogProperties.getStore().setValue("propertiesFile", folder.newFile("viewer.properties").getPath());
		open("Advanced");
		String templates = new File(folder.getRoot(), "other.xml").getPath();
		// These values change after Advanced is shown; the asserts expect that leaving the page
		// copies both into TLogViewer's fields.
		TLogProperties.getStore().setValue("templateFile", templates);
		TLogProperties.getStore().setValue("propertiesFile", "other.properties");
		showPage("Templates");
		assertEquals(templates, TLogViewer.PATH_TEMPLATES_XML);
		assertEquals("other.properties", TLogViewer.PATH_PROPERTIES_XML);
	}

	@Test
	public void dialogSavesNewTemplateThenEditsItUnderNewName()
	{
		Composite templatesPage = open("Templates");
		// Queued first because the Add click below does not return until the shell it opens is
		// closed; that shell's event loop runs this runnable.
		dialog.getShell().getDisplay().asyncExec(() -> {
			Shell shell = dialog.getShell().getShells()[0];
			// Depth-first search returns the fields in creation order: 0 name, 1 item, 2 layers, 3
			// levels, 4 log type.
			List<Text> texts = texts(shell);
			texts.get(0).setText("errores");
			texts.get(1).setText(UUID1);
			click(shell, "Add");
			texts.get(1).setText(UUID2);
			click(shell, "Add");
			texts.get(2).setText("1|3");
			texts.get(3).setText("DEBUG");
			texts.get(4).setText("SQL");
			click(shell, "Save");
		});
		click(templatesPage, "Add");

		// The file is new for this test, so the saved template is the only one.
		Template template = services.getList().get(0);
		assertEquals("errores", template.getName());
		assertTrue(template.isActive());
		assertEquals(UUID1 + "|" + UUID2, services.getPart(template, "uuids"));
		assertEquals("1|3", services.getPart(template, "layers"));
		assertEquals("DEBUG", services.getPart(template, "levels"));
		assertEquals("SQL", services.getPart(template, "logType"));
		// Padding with bars matches a whole entry: "|a|errores|" contains "|errores|" but
		// "|errores2|" does not, and names from other tests may still be in the list.
		assertTrue(("|" + TLogProperties.getString("templatesItems") + "|").contains("|errores|"));
		assertEquals("errores", table(templatesPage).getItem(table(templatesPage).getItemCount() - 1).getText());

		Composite propertiesPage = showPage("TemplateProperties");
		table(propertiesPage).setSelection(0);
		dialog.getShell().getDisplay().asyncExec(() -> {
			Shell shell = dialog.getShell().getShells()[0];
			assertEquals("SQL", texts(shell).get(4).getText());
			texts(shell).get(0).setText("fallos");
			click(shell, "Save");
		});
		click(propertiesPage, "Edit");

		assertEquals(1, services.getList().size());
		template = services.getList().get(0);
		assertEquals("fallos", template.getName());
		assertTrue(template.isActive());
		assertEquals(UUID1 + "|" + UUID2, services.getPart(template, "uuids"));
		// The parts must move to the new name, leaving none under the old one.
		assertEquals("", services.getPart(new Template("errores"), "uuids"));
		String names = "|" + TLogProperties.getString("templatesItems") + "|";
		assertTrue(names.contains("|fallos|"));
		assertFalse(names.contains("|errores|"));
		assertEquals("fallos", table(propertiesPage).getItem(0).getText());
	}

	@Test
	public void uncheckingTemplateStoresItInactive()
	{
		services.add(new Template("errores"));
		Table table = table(open("TemplateProperties"));
		assertTrue(table.getItem(0).getChecked());
		// setChecked sends no event, so the check event that a click would give is built and sent
		// by hand.
		table.getItem(0).setChecked(false);
		Event event = new Event();
		event.item = table.getItem(0);
		event.detail = SWT.CHECK;
		table.notifyListeners(SWT.Selection, event);
		assertFalse(services.getList().get(0).isActive());
	}

	@Test
	public void deleteRemovesTemplateAndItsParts()
	{
		Template template = new Template("errores");
		services.add(template);
		services.add(new Template("consultas"));
		services.setPart(template, "layers", "2");
		services.delete(template);
		assertEquals(1, services.getList().size());
		assertEquals("consultas", services.getList().get(0).getName());
		assertEquals("", services.getPart(template, "layers"));
		assertEquals("", services.getPart(template, "active"));
	}

	private Composite open(String id)
	{
		dialog = TLogViewer.createDialog();
		// The node is selected before open, so the dialog starts on that page; turning off
		// blocking lets the test continue while the dialog stays open.
		dialog.setSelectedNode(id);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return page();
	}

	private Composite showPage(String id)
	{
		// Selecting the node in the tree switches the page as a user click would.
		dialog.getTreeViewer().setSelection(new StructuredSelection(dialog.getPreferenceManager().find(id)));
		return page();
	}

	private Composite page()
	{
		return (Composite) ((IPreferencePage) dialog.getSelectedPage()).getControl();
	}

	private static Table table(Composite page)
	{
		return (Table) find(page, Table.class).get(0);
	}

	private static List<Text> texts(Composite parent)
	{
		List<Text> texts = new ArrayList<Text>();
		for (Control control : find(parent, Text.class))
			texts.add((Text) control);
		return texts;
	}

	private static void click(Composite parent, String label)
	{
		// Only the first button with that label is fired; if none matches, nothing happens.
		for (Control button : find(parent, Button.class))
			if (((Button) button).getText().equals(label))
			{
				button.notifyListeners(SWT.Selection, new Event());
				return;
			}
	}

	private static List<Control> find(Composite parent, Class<?> type)
	{
		List<Control> found = new ArrayList<Control>();
		// The search is depth-first in child order, so a match is listed before anything inside
		// it.
		for (Control control : parent.getChildren())
		{
			if (type.isInstance(control))
				found.add(control);
			if (control instanceof Composite)
				found.addAll(find((Composite) control, type));
		}
		return found;
	}
}
