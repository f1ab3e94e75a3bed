package org.tigris.frogs.parser.wps.impl0_4_0;

import org.tigris.frogs.jaxb.NamespacePrefixMapperImpl;

/**
 * Namespace prefix mapper for WPS 0.4.0 documents
 */
public class WPSNamespacePrefixMapperImpl extends NamespacePrefixMapperImpl {
	/**
	 * Returns a preferred prefix for the given namespace URI.
	 * @param namespaceUri The namespace URI for which the prefix needs to be found
	 * @return an empty string if namespaceUri is not known to this prefix mapper.
	 */
	public String validatePreferredPrefix(final String namespaceUri) {
		// Matching is exact and case-sensitive, and calling equals on the literal makes a null URI
		// fall through to the empty "no preference" result.
		if ("http://www.opengeospatial.net/wps".equals(namespaceUri)) {
			return "wps";
		}
		if ("http://www.opengeospatial.net/ows".equals(namespaceUri)) {
			return "ows";
		}
		if ("http://www.w3.org/1999/xlink".equals(namespaceUri)) {
			return "xlink";
		}

		// no preference
		return "";
	}
}
