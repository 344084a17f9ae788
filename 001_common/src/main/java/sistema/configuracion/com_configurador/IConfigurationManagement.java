/*
 * Java binding, through com4j, to the COM configuration interface with the IID below. Values are
 * read and written by section, key and type, and configuration files are loaded, reloaded and
 * written by path.
 */
package sistema.configuracion.com_configurador;

import com4j.Com4jObject;
import com4j.DISPID;
import com4j.IID;
import com4j.VTID;

@IID("{694C1820-04B6-4988-928F-FD858B95C880}")
public interface IConfigurationManagement extends Com4jObject {
	@DISPID(1610743808)
	@VTID(7)
	void load(
		String configFile);

	@DISPID(1610743809)
	@VTID(8)
	String getValues(
		String section,
		String type);

	@DISPID(1610743810)
	@VTID(9)
	String getValueToString(
		String section,
		String key,
		String type);

	@DISPID(1610743811)
	@VTID(10)
	String getValue(
		String section,
		String key,
		String type);

	@DISPID(1610743812)
	@VTID(11)
	void write(
		String configFile);

	@DISPID(1610743813)
	@VTID(12)
	void setValues(
		String section,
		String type,
		String defaultValue);

	@DISPID(1610743814)
	@VTID(13)
	void reload(
		String configFile);

	@DISPID(1610743815)
	@VTID(14)
	String getValidSections();

	@DISPID(1610743816)
	@VTID(15)
	void setValue(
		String section,
		String key,
		String type,
		String value);

	@DISPID(1610743817)
	@VTID(16)
	String getValidTypes();
};
