package org.tigris.frogs.jaxb;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * JAXB parser / generator of the documents of one context path
 */
public abstract class Parser {

	/** JAXB context of the documents */
	private final JAXBContext context;

	/** Problems of the last loaded document */
	private List<String> documentErrors = new ArrayList<String>();

	/**
	 * Builds the JAXB context of the given path.
	 * 
	 * @param contextPath colon-separated packages of the JAXB classes
	 * @throws JAXBException
	 */
	public Parser(final String contextPath) throws JAXBException {
		context = JAXBContext.newInstance(contextPath);
	}

	/**
	 * @return the prefix mapper used when writing XML
	 */
	public abstract NamespacePrefixMapper getNamespacePrefixMapper();

	/**
	 * Loads a document, keeping each of its problems as a document error.
	 * 
	 * @param url location of the document
	 * @return the root object, or its JAXBElement where the root element has no class of its own
	 * @throws JAXBException if the document cannot be read
	 */
	public Object load(final URL url) throws JAXBException {
		final List<String> errors = new ArrayList<String>();
		documentErrors = errors;
		final Unmarshaller unmarshaller = context.createUnmarshaller();
		// each problem is kept and the load goes on
		unmarshaller.setEventHandler(event -> errors.add(event.getMessage()));
		return unmarshaller.unmarshal(url);
	}

	/**
	 * @return the problems of the last loaded document
	 */
	public List<String> getDocumentErrors() {
		return documentErrors;
	}

	/**
	 * Writes an object as indented XML.
	 * 
	 * @param object the JAXB object to write
	 * @param charset the charset of the XML
	 * @return the XML text
	 * @throws JAXBException
	 */
	public String serialize(final Object object, final Charset charset) throws JAXBException {
		final Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, charset.name());
		marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", getNamespacePrefixMapper()); //$NON-NLS-1$
		final StringWriter writer = new StringWriter();
		marshaller.marshal(object, writer);
		return writer.toString();
	}
}
