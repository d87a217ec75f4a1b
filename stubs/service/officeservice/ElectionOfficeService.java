/*
 * Stand-in for the election office's SOAP web service, which can't be had here. A small SOAP 1.1
 * server on the JDK's HTTP server: it keeps each Insert... record it is sent, by its property
 * names, and answers from what it holds; LoginSECPCCP checks the users it was started with and
 * checkUpdatesXML answers the version it was started with for that AppName. An operation it
 * doesn't know, or a request it can't read, gets a SOAP fault.
 *
 * Run on its own:  java stubs/service/officeservice/ElectionOfficeService.java 8080 app:PCCP=2 user:u1=secret
 * then point the app at it with -Dsecpccp.soap.address=http://127.0.0.1:8080/
 */
package officeservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ElectionOfficeService {

    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String NS = "http://tempuri.org/";

    private final HttpServer server;
    private final Map<String, String> versions;
    private final Map<String, String> users;
    private final Map<String, List<Map<String, String>>> records = new HashMap<>();

    /** Listens on the loopback port (0 for a free one) until stop(). */
    public ElectionOfficeService(int port, Map<String, String> versions, Map<String, String> users) throws IOException {
        this.versions = versions;
        this.users = users;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The records kept for an Insert... operation, in the order they came. */
    public synchronized List<Map<String, String>> records(String operation) {
        return new ArrayList<>(records.getOrDefault(operation, Collections.emptyList()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String operation;
        Map<String, String> properties = new LinkedHashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = child(factory.newDocumentBuilder().parse(in).getDocumentElement());
            Element request = body == null ? null : child(body);
            if (request == null) {
                throw new IllegalArgumentException("no operation in the request");
            }
            operation = request.getLocalName();
            for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    boolean nil = "true".equals(((Element) n).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
                    properties.put(n.getLocalName(), nil ? null : n.getTextContent());
                }
            }
        } catch (Exception e) {
            reply(exchange, 500, fault("soap:Client", "Unreadable request: " + e.getMessage()));
            return;
        }
        String result;
        switch (operation) {
            case "checkUpdatesXML":
                result = versions.getOrDefault(properties.get("AppName"), "");
                break;
            case "LoginSECPCCP":
                String password = users.get(properties.get("UserID"));
                result = String.valueOf(password != null && password.equals(properties.get("Password")));
                break;
            case "InsertEVMEntry":
            case "InsertEVMStatus":
            case "InsertPCCPLatLng":
            case "InsertPCCPDetails":
                synchronized (this) {
                    List<Map<String, String>> kept = records.computeIfAbsent(operation, k -> new ArrayList<>());
                    kept.add(properties);
                    result = String.valueOf(kept.size());
                }
                break;
            default:
                reply(exchange, 500, fault("soap:Client", "Unknown operation " + operation));
                return;
        }
        reply(exchange, 200, "<" + operation + "Response xmlns=\"" + NS + "\"><" + operation + "Result>"
                + escape(result) + "</" + operation + "Result></" + operation + "Response>");
    }

    private static String fault(String code, String text) {
        return "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault>";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Element child(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Arguments: the port, then app:NAME=VERSION and user:ID=PASSWORD as many times as wanted. */
    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        Map<String, String> users = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].substring(args[i].indexOf(':') + 1).split("=", 2);
            (args[i].startsWith("app:") ? versions : users).put(pair[0], pair[1]);
        }
        ElectionOfficeService service = new ElectionOfficeService(Integer.parseInt(args[0]), versions, users);
        System.out.println("Election office SOAP stand-in listening at " + service.address());
    }
}
