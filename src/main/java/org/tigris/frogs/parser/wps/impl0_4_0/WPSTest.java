/*
 * Reads seven WPS 0.4.0 sample XML files, resolved against the working directory, through one
 * shared WPSXmlParser, casting each loaded object to its expected type and printing one field plus
 * the parser's document errors. A second phase wraps the execute response read in the first phase
 * in a JAXB element and prints it serialized as UTF-8 XML, so executeResponse links the two
 * phases. In each phase any Throwable ends that phase with a stack trace, and the finally block
 * prints "Done." either way.
 */
package org.tigris.frogs.parser.wps.impl0_4_0;

import java.io.File;

import javax.xml.bind.JAXBElement;

import net.opengeospatial.wps.impl0_4_0.Capabilities;
import net.opengeospatial.wps.impl0_4_0.DescribeProcess;
import net.opengeospatial.wps.impl0_4_0.Execute;
import net.opengeospatial.wps.impl0_4_0.ExecuteResponseType;
import net.opengeospatial.wps.impl0_4_0.ObjectFactory;
import net.opengeospatial.wps.impl0_4_0.ProcessDescriptions;
import net.opengeospatial.wps.ows.impl1_0_0.ExceptionReport;

import org.tigris.frogs.commons.Constants;

public class WPSTest {

    public static void main(final String[] args) {
        System.out.println("WPS 0.4.0 Loader");
        // Declared outside the first try so the generator phase can reach it; it stays null if the
        // first phase throws before the ExecuteResponse file is unwrapped.
        ExecuteResponseType executeResponse = null;

        try {
            final WPSXmlParser sdParser = new WPSXmlParser();

            // GetCapabilities Response
            String filename = "wpsGetCapabilitiesResponse.xml";
            Capabilities xmlResponse;

            System.out.println("Loading " + filename);
            // The cast assumes the file's root maps to Capabilities; any other root throws
            // ClassCastException, which the catch below reports, skipping every later file.
            xmlResponse = (Capabilities) sdParser.load((new File(filename)).toURL());
            if (xmlResponse != null) {
                System.out.println("Version:" + xmlResponse.getVersion());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());

            // DescribeProcess
            filename = "wpsDescribeProcess.xml";
            System.out.println("Loading " + filename);
            DescribeProcess dpResponse = (DescribeProcess) sdParser.load((new File(filename)).toURL());
            if (dpResponse != null) {
                System.out.println("Service:" + dpResponse.getService());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());

            // DescribeProcess Response
            filename = "wpsDescribeProcessResponse.xml";
            System.out.println("Loading " + filename);
            ProcessDescriptions dprResponse = (ProcessDescriptions) sdParser.load((new File(filename)).toURL());
            if (dprResponse != null) {
                System.out.println("Nb process=" + dprResponse.getProcessDescription().size());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());

            // Errors' Handling 1
            filename = "wpsExceptionReport.xml";
            System.out.println("Loading " + filename);
            ExceptionReport xmlExceptionReport = (ExceptionReport) sdParser.load((new File(filename)).toURL());
            if (xmlExceptionReport != null) {
                System.out.println("Nb error=" + xmlExceptionReport.getException().size());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());

            // Errors' Handling 2
            filename = "wpsExceptionReport0-3-2.xml";
            System.out.println("Loading " + filename);
            ExceptionReport xmlExceptionReport2 = (ExceptionReport) sdParser.load((new File(filename)).toURL());
            if (xmlExceptionReport2 != null) {
                System.out.println("Nb error=" + xmlExceptionReport2.getException().size());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());

            // Execute
            filename = "wpsExecute.xml";
            System.out.println("Loading " + filename);
            Execute xmlExecute = (Execute) sdParser.load((new File(filename)).toURL());
            if (xmlExecute != null) {
                System.out.println("Service=" + xmlExecute.getService());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());

            // ExecuteResponse
            filename = "wpsExecuteResponse.xml";
            System.out.println("Loading " + filename);
            // Unlike the other files, this one comes back as a JAXBElement wrapper, so its
            // ExecuteResponseType is taken from getValue rather than by a direct cast.
            final JAXBElement preLoadedExecuteResponse = (JAXBElement) sdParser.load((new File(filename)).toURL());
            executeResponse = (ExecuteResponseType) preLoadedExecuteResponse.getValue();
            if (executeResponse != null) {
                // The chained calls assume data inputs are present and hold at least one input; an
                // empty list throws IndexOutOfBoundsException at get(0).
                System.out.println("Identier=" + executeResponse.getDataInputs().getInput().get(0).getIdentifier().getValue());
            }

            System.out.println("Problem? " + sdParser.getDocumentErrors().toString());
        } catch (final Throwable ex) {
            ex.printStackTrace();
        } finally {
            System.out.println("Done.");
        }

        System.out.println("WPS Generator");

        try {

            final WPSXmlParser wpsParser = new WPSXmlParser();
            final ObjectFactory of = new ObjectFactory();
            // The ObjectFactory wrapper supplies the root element that the bare
            // ExecuteResponseType lacks, matching the wrapped form the loader returned for this
            // document.
            final JAXBElement<ExecuteResponseType> execResp = of.createExecuteResponse(executeResponse);
            System.out.println("XML generated:\n" + wpsParser.serialize(execResp, Constants.Charsets.getUTF_8()) + "\n");
        } catch (final Throwable ex) {
            ex.printStackTrace();
            // The return takes effect only after the finally block has printed "Done.".
            return;
        } finally {
            System.out.println("Done.");
        }
    }
}
