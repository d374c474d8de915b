/*
 * Shared pull-parser helpers used by the POI parsers. Each read method requires the parser to be
 * on the named start tag, takes the element's text, and leaves the parser on the matching end tag.
 * skip jumps over a whole element with all its children.
 */
package com.valrabex.cartagena.data.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser {
    protected String readString(String tagName, String ns, XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tagName);
        return text;
    }

    protected String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = "";
        // An element with no text, such as <id/>, goes straight to its end tag and yields an empty
        // string. If a child element comes where text is expected, readText returns and the
        // caller's END_TAG require then throws.
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText();
            parser.nextTag();
        }
        return text;
    }

    protected int readInt(String tagName, String ns, XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tagName);
        // parseInt does not trim its input, so empty or space-padded text throws
        // NumberFormatException.
        return Integer.parseInt(text);
    }

    protected long readLong(String tagName, String ns, XmlPullParser parser) throws IOException,
            XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tagName);
        return Long.parseLong(text);
    }

    protected double readDouble(String tagName, String ns, XmlPullParser parser) throws IOException,
            XmlPullParserException, NumberFormatException {
        parser.require(XmlPullParser.START_TAG, ns, tagName);
        String text = readText(parser);
        parser.require(XmlPullParser.END_TAG, ns, tagName);
        return Double.parseDouble(text);
    }

    protected void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // depth counts the open elements. For <a><b/></a> it goes 1, 2, 1, 0 and stops with the
        // parser on </a>, so the caller's next() moves past the skipped element.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
