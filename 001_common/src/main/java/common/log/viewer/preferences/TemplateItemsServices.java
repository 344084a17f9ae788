/*
 * Keeps log templates in an XML properties file. Each call reads the whole file, and each change
 * writes it back whole, so no state is held between calls and two instances see each other's
 * writes. The path is read from TLogViewer's static field at the time of each call. A name must
 * not contain "|", which separates the names in the list.
 */
package common.log.viewer.preferences;

import common.log.viewer.TLogViewer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Reads and writes the templates file at TLogViewer.PATH_TEMPLATES_XML: the template names
 * under "templates" ("a|b|c") and each template's parts under "name.part".
 */
public class TemplateItemsServices 
{
	/**
	 * These are the only part keys that update moves or removes; any other part stays behind under
	 * the old name.
	 */
	private static final String[] PARTS = {"active", "layers", "levels", "uuids", "logType"};
	
	public List<Template> getList() 
	{
		Properties properties = load();
		List<Template> templates = new ArrayList<Template>();
		for (String name : names(properties))
		{
			Template template = new Template(name);
			// A missing flag parses as false.
			template.setActive(Boolean.parseBoolean(properties.getProperty(name + ".active")));
			templates.add(template);
		}
		return templates;
	}
	
	public void add(Template template) 
	{
		Properties properties = load();
		List<String> names = names(properties);
		// There is no duplicate check, so adding an existing name lists it twice; a new template
		// starts active.
		names.add(template.getName());
		properties.setProperty("templates", String.join("|", names));
		properties.setProperty(template.getName() + ".active", "true");
		save(properties);
	}
	
	public void active(Template template) 
	{
		setPart(template, "active", String.valueOf(template.isActive()));
	}
	
	public String getPart(Template template, String part) 
	{
		// A missing part reads as an empty string, never null.
		return load().getProperty(template.getName() + "." + part, "");
	}
	
	public void setPart(Template template, String part, String value) 
	{
		Properties properties = load();
		properties.setProperty(template.getName() + "." + part, value);
		save(properties);
	}
	
	public void delete(Template template) 
	{
		update(template, null);
	}
	
	/** Gives the edited template's place and parts to the renamed one; with none, removes them. */
	public void update(Template edited, Template renamed) 
	{
		Properties properties = load();
		List<String> names = names(properties);
		// The edited name must be listed: otherwise indexOf gives -1 and remove or set throws.
		int index = names.indexOf(edited.getName());
		if (renamed == null)
			names.remove(index);
		else
			names.set(index, renamed.getName());
		properties.setProperty("templates", String.join("|", names));
		for (String part : PARTS)
		{
			// Each old key is removed before the new one is written, so a rename keeps the values;
			// e.g. "errores.layers"=2 becomes "fallos.layers"=2.
			String value = (String) properties.remove(edited.getName() + "." + part);
			if (value != null && renamed != null)
				properties.setProperty(renamed.getName() + "." + part, value);
		}
		save(properties);
	}
	
	private List<String> names(Properties properties) 
	{
		List<String> names = new ArrayList<String>();
		// StringTokenizer skips empty tokens, so a missing list gives [] and "a||b" gives [a, b].
		StringTokenizer t = new StringTokenizer(properties.getProperty("templates", ""), "|");
		while (t.hasMoreTokens())
			names.add(t.nextToken());
		return names;
	}
	
	private Properties load() 
	{
		Properties properties = new Properties();
		File file = new File(TLogViewer.PATH_TEMPLATES_XML);
		// With no file yet there are no templates; the first save creates the file.
		if (file.exists())
		{
			try (InputStream in = new FileInputStream(file))
			{
				properties.loadFromXML(in);
			}
			catch (IOException e) 
			{
				throw new UncheckedIOException(e);
			}
		}
		return properties;
	}
	
	private void save(Properties properties) 
	{
		try (OutputStream out = new FileOutputStream(TLogViewer.PATH_TEMPLATES_XML))
		{
			properties.storeToXML(out, "Log viewer templates");
		}
		catch (IOException e) 
		{
			throw new UncheckedIOException(e);
		}
	}
}
