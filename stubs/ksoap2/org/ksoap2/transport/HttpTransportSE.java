/*
 * Stand-in for ksoap2-android's HttpTransportSE: posts the envelope to the service over HTTP with
 * the SOAPAction header and reads its answer. An HTTP error without a SOAP fault is thrown as an
 * IOException, a fault as a SoapFault.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        byte[] request = envelope.write().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conn.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request);
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String type = conn.getContentType();
            if (status >= 400 && (in == null || type == null || !type.contains("xml"))) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try (InputStream body = in) {
                envelope.parse(body);
            }
            if (status >= 400) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
        } finally {
            conn.disconnect();
        }
    }
}
