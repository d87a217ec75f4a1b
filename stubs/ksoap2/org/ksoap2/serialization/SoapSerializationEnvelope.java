/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope: sends one SoapObject and gives the
 * text of the answer's result.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;
    private SoapObject request;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        request = (SoapObject) soapObject;
    }

    @Override
    protected String writeBody() {
        return request == null ? "" : request.write(dotNet);
    }

    /** The text of the result inside the answer's XResponse element. */
    public Object getResponse() throws SoapFault {
        if (bodyIn == null) {
            throw new SoapFault("Client", "no answer read");
        }
        Element result = firstChild(bodyIn);
        return result == null ? "" : result.getTextContent();
    }
}
