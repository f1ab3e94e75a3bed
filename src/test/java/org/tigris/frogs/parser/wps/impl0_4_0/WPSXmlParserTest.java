package org.tigris.frogs.parser.wps.impl0_4_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import net.opengeospatial.wps.impl0_4_0.Capabilities;
import net.opengeospatial.wps.impl0_4_0.DescribeProcess;
import net.opengeospatial.wps.impl0_4_0.Execute;
import net.opengeospatial.wps.impl0_4_0.ExecuteResponseType;
import net.opengeospatial.wps.impl0_4_0.ProcessDescriptions;
import net.opengeospatial.wps.ows.impl1_0_0.ExceptionReport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.tigris.frogs.commons.Constants;

/**
 * Tests of the WPS 0.4.0 parser on the files of samples/
 */
public class WPSXmlParserTest {

	/** Files written by the tests */
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	/** Parser reused from file to file, as WPSTest does */
	private final WPSXmlParser parser;

	/** @throws JAXBException */
	public WPSXmlParserTest() throws JAXBException {
		parser = new WPSXmlParser();
	}

	/** Each sample loads with the values WPSTest prints, and no problem. */
	@Test
	public void loadsEachSample() throws Exception {
		assertEquals("0.4.0", ((Capabilities) load("wpsGetCapabilitiesResponse.xml")).getVersion());
		assertEquals("WPS", ((DescribeProcess) load("wpsDescribeProcess.xml")).getService());
		assertEquals(2, ((ProcessDescriptions) load("wpsDescribeProcessResponse.xml")).getProcessDescription().size());
		assertEquals(2, ((ExceptionReport) load("wpsExceptionReport.xml")).getException().size());
		assertEquals("0.3.2", ((ExceptionReport) load("wpsExceptionReport0-3-2.xml")).getVersion());
		assertEquals("WPS", ((Execute) load("wpsExecute.xml")).getService());
		assertEquals("Distance", firstInput(load("wpsExecuteResponse.xml")));
	}

	/** An unknown element is reported, the document still loads; the next load has no error; non-XML throws. */
	@Test
	public void reportsDocumentProblems() throws Exception {
		final Object report = parser.load(write("<ows:ExceptionReport xmlns:ows=\"http://www.opengeospatial.net/ows\" version=\"1.0.0\">"
				+ "<ows:Exception exceptionCode=\"X\"/><ows:Unknown/></ows:ExceptionReport>"));
		assertEquals(1, ((ExceptionReport) report).getException().size());
		assertTrue(parser.getDocumentErrors().toString().contains("Unknown"));
		load("wpsExecute.xml");
		try {
			parser.load(write("not XML"));
			fail();
		} catch (final JAXBException expected) {
		}
	}

	/** The ExecuteResponse is written with its charset and prefixes, and loads back. */
	@Test
	public void writesExecuteResponse() throws Exception {
		final String xml = parser.serialize(load("wpsExecuteResponse.xml"), Constants.Charsets.getUTF_8());
		assertTrue(xml, xml.contains("encoding=\"UTF-8\"") && xml.contains("<wps:DataInputs>") && xml.contains("<ows:Identifier>"));
		assertEquals("Distance", firstInput(parser.load(write(xml))));
	}

	/** Known namespaces get their prefix; otherwise the marshaller's suggestion stays. */
	@Test
	public void prefersWpsPrefixes() {
		final WPSNamespacePrefixMapperImpl mapper = new WPSNamespacePrefixMapperImpl();
		assertEquals("wps", mapper.validatePreferredPrefix("http://www.opengeospatial.net/wps"));
		assertEquals("ows", mapper.validatePreferredPrefix("http://www.opengeospatial.net/ows"));
		assertEquals("xlink", mapper.validatePreferredPrefix("http://www.w3.org/1999/xlink"));
		assertEquals("", mapper.validatePreferredPrefix(null));
		assertEquals("ns1", mapper.getPreferredPrefix("urn:other", "ns1", false));
	}

	/** @return a sample, loaded with no problem */
	private Object load(final String filename) throws Exception {
		final Object document = parser.load(new File("samples", filename).toURI().toURL());
		assertEquals("[]", parser.getDocumentErrors().toString());
		return document;
	}

	/** @return a new file holding the text */
	private URL write(final String text) throws Exception {
		final File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file.toURI().toURL();
	}

	/** @return the first input identifier of a loaded ExecuteResponse */
	private static String firstInput(final Object executeResponse) {
		return ((ExecuteResponseType) ((JAXBElement<?>) executeResponse).getValue()).getDataInputs().getInput().get(0).getIdentifier().getValue();
	}
}
