package common.log.viewer.preferences;

/**
 * A log template: its name and whether it is active.
 */
public class Template 
{
	private String name;
	/**
	 * False until set; getList takes it from the file's "name.active".
	 */
	private boolean active;
	
	public Template(String aName) 
	{
		name = aName;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public boolean isActive() 
	{
		return active;
	}
	
	public void setActive(boolean aActive) 
	{
		active = aActive;
	}
}
