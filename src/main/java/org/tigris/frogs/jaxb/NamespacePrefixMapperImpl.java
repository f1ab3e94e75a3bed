package org.tigris.frogs.jaxb;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

/**
 * Namespace prefix mapper that keeps the marshaller's suggestion where it has no preference
 */
public abstract class NamespacePrefixMapperImpl extends NamespacePrefixMapper {
	/**
	 * @param namespaceUri a namespace URI
	 * @return its preferred prefix, or an empty string for no preference
	 */
	public abstract String validatePreferredPrefix(final String namespaceUri);

	/**
	 * @see com.sun.xml.bind.marshaller.NamespacePrefixMapper#getPreferredPrefix(String, String, boolean)
	 */
	public String getPreferredPrefix(final String namespaceUri, final String suggestion, final boolean requirePrefix) {
		final String prefix = validatePreferredPrefix(namespaceUri);
		return prefix.length() == 0 ? suggestion : prefix;
	}
}
