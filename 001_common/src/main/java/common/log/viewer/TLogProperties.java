package common.log.viewer;

import java.io.IOException;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * The viewer's settings, kept in a properties file in the working folder.
 */
public class TLogProperties 
{
	private static final String FILE = "logviewer.properties";
	
	private static PreferenceStore store;
	
	public static PreferenceStore getStore() 
	{
		// Built once, on first use; a missing or unreadable file leaves only the defaults.
		if (store == null)
		{
			// A relative name, so the file is looked for in the working folder.
			store = new PreferenceStore(FILE);
			store.setDefault("templateFile", "templates.xml");
			store.setDefault("propertiesFile", FILE);
			try
			{
				store.load();
			}
			catch (IOException e) 
			{
				// first run: nothing stored yet
			}
		}
		return store;
	}
	
	public static String getString(String key) 
	{
		return getStore().getString(key);
	}
}
