/*
 * Stand-in for ksoap2-android, which no registry here serves: only what the app's callWebService
 * uses. SoapEnvelope holds the version and the outgoing body, writes the SOAP 1.1 request and reads
 * the answer's body.
 */
package org.ksoap2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The first element inside the answer's Body. */
    public Element bodyIn;

    public SoapEnvelope(int version) {
    }

    /** The request as SOAP 1.1 XML. */
    public String write() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + writeBody() + "</soap:Body></soap:Envelope>";
    }

    protected String writeBody() {
        return "";
    }

    /** Reads the answer; a SOAP fault in it is thrown. */
    public void parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        Element body = firstChild(envelope);
        bodyIn = body == null ? null : firstChild(body);
        if (bodyIn == null) {
            throw new SoapFault("Server", "no body in the answer");
        }
        if ("Fault".equals(bodyIn.getLocalName()) && ENV.equals(bodyIn.getNamespaceURI())) {
            Element code = child(bodyIn, "faultcode");
            Element text = child(bodyIn, "faultstring");
            throw new SoapFault(code == null ? "" : code.getTextContent(), text == null ? "" : text.getTextContent());
        }
    }

    public static Element firstChild(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }
}
