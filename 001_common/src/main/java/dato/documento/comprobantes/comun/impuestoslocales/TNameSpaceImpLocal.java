/*
 * Mutable namespace holding a prefix, URI and name, implementing Axiom's OMNamespace so it can be
 * passed to Axiom calls.
 */
package dato.documento.comprobantes.comun.impuestoslocales;

import org.apache.axiom.om.OMNamespace;

public class TNameSpaceImpLocal implements OMNamespace {

	
	private String prefix;
	private String nameSpaceURI;
	private String name;
	
	public TNameSpaceImpLocal(String aPrefijo, String aNameSpaceURI, 
			String aName) {
		
		prefix = aPrefijo;
		nameSpaceURI = aNameSpaceURI;
		name = aName;
	}
	
	/**
	 * True only when both URI and prefix match; a null stored URI or prefix throws
	 * NullPointerException, while null arguments just give false.
	 */
	public boolean equals(String namespaceURI, String prefixValue) {
		
		if (nameSpaceURI.equals(namespaceURI) && prefix.equals(prefixValue))
			return true;
		else
			return false;
			
	}

	public String getName() {
		return name;
	}

	public String getNamespaceURI() {
		return nameSpaceURI;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setName(String aName) {
		name = aName;
	}

	public void setNamespaceURI(String nameSpaceURI) {
		this.nameSpaceURI = nameSpaceURI;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

}
