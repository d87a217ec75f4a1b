/*
 * Stand-in for ksoap2-android's SoapObject: an operation's element in its namespace, with one
 * child element per property, in the order added.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String[]> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.add(new String[]{name, value == null ? null : value.toString()});
        return this;
    }

    /** dotNet: the children take the operation's namespace; else they have none. */
    String write(boolean dotNet) {
        StringBuilder sb = new StringBuilder();
        String tag = dotNet ? name : "n0:" + name;
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(namespace)).append("\">");
        for (String[] p : properties) {
            if (p[1] == null) {
                sb.append('<').append(p[0]).append(" xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
            } else {
                sb.append('<').append(p[0]).append('>').append(escape(p[1])).append("</").append(p[0]).append('>');
            }
        }
        return sb.append("</").append(tag).append('>').toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
