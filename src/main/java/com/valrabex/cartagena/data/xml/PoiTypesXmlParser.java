/*
 * Reads the bundled poi_types XML resource into a SparseArray of PoiType keyed by type id. parse
 * positions the parser on the root element. readFeed walks the root's children, sending each type
 * element to readEntry and passing anything else to the inherited skip. readEntry reads the id,
 * name and icon children into one PoiType.
 */
package com.valrabex.cartagena.data.xml;

import android.content.Context;
import android.util.SparseArray;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.PoiType;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PoiTypesXmlParser extends XmlParser {
    private static final String ns = null;

    public SparseArray<PoiType> parse(Context context) throws XmlPullParserException, IOException, NumberFormatException {
        // getXml opens the compiled resource, and the two next() calls move the parser onto the
        // root element. readFeed then requires that element to be types, or it throws
        // XmlPullParserException.
        XmlPullParser parser = context.getResources().getXml(R.xml.poi_types);
        parser.next();
        parser.next();
        return readFeed(parser);
    }

    protected SparseArray<PoiType> readFeed(XmlPullParser parser) throws XmlPullParserException, IOException, NumberFormatException {
        SparseArray<PoiType> types = new SparseArray<>();
        PoiType type;

        parser.require(XmlPullParser.START_TAG, ns, "types");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("type")) {
                type = readEntry(parser);
                // put replaces any earlier value for the same key, so with a repeated id the last
                // entry wins. An entry with no id child is stored under 0.
                types.put(type.getId(), type);
            } else {
                skip(parser);
            }
        }

        return types;
    }

    protected PoiType readEntry(XmlPullParser parser) throws XmlPullParserException, IOException, NumberFormatException {
        // Children that are missing keep these defaults: id 0, with name and icon null.
        String name, typeName = null, icon = null;
        int typeId = 0;

        parser.require(XmlPullParser.START_TAG, ns, "type");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            name = parser.getName();
            if (name.equals("id")) {
                typeId = readInt(name, ns, parser);
            } else if (name.equals("name")) {
                typeName = readString(name, ns, parser);
            } else if (name.equals("icon")) {
                icon = readString(name, ns, parser);
            } else {
                skip(parser);
            }
        }

        return new PoiType(typeId, typeName, icon);
    }

}
