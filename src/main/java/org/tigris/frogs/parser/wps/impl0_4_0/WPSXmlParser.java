/*
 * Builds a JAXB parser and generator over both the WPS 0.4.0 and OWS 1.0.0 bound packages, and
 * hands the base Parser the WPS prefix mapper through getNamespacePrefixMapper.
 */
package org.tigris.frogs.parser.wps.impl0_4_0;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import javax.xml.bind.JAXBException;

import org.tigris.frogs.jaxb.Parser;

/**
 * XML parser / generator
 */
public class WPSXmlParser extends Parser {

	/** JAXB context path */
    private static final String netWPS = "net.opengeospatial.wps.impl0_4_0:" +
            "net.opengeospatial.wps.ows.impl1_0_0"; //$NON-NLS-1$

    /**
	 * Default constructor.
	 * 
	 * @throws JAXBException
	 */
	public WPSXmlParser() throws JAXBException {
		// The colon separates the two packages in the JAXB context path.
		super(netWPS);
	}

	/**
	 * @see org.tigris.frogs.jaxb.Parser#getNamespacePrefixMapper()
	 */
	public NamespacePrefixMapper getNamespacePrefixMapper() {
		return new WPSNamespacePrefixMapperImpl();
	}
}
