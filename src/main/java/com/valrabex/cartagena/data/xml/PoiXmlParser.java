/*
 * Reads the bundled pois XML resource into a list of Poi in document order. parse positions the
 * parser on the root pois element. readFeed collects each poi child through readEntry and skips
 * any other element. readEntry reads the known child tags with the typed helpers of XmlParser,
 * then builds a description text from the contact fields.
 */
package com.valrabex.cartagena.data.xml;

import android.content.Context;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.utils.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PoiXmlParser extends XmlParser {
    private static final String ns = null;

    public List<Poi> parse(Context context) throws XmlPullParserException, IOException, NumberFormatException {
        // The two next() calls move the parser onto the root element, which readFeed requires to
        // be pois.
        XmlPullParser parser = context.getResources().getXml(R.xml.pois);
        parser.next();
        parser.next();
        return readFeed(parser);
    }

    protected List<Poi> readFeed(XmlPullParser parser) throws XmlPullParserException, IOException, NumberFormatException {
        List<Poi> poiList = new ArrayList<>();

        parser.require(XmlPullParser.START_TAG, ns, "pois");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("poi")) {
                Poi poi = readEntry(parser);
                // Entries are appended in order, and entries with repeated ids are kept as
                // separate items.
                poiList.add(poi);
            } else {
                skip(parser);
            }
        }

        return poiList;
    }

    protected Poi readEntry(XmlPullParser parser) throws XmlPullParserException, IOException, NumberFormatException {
        String name, poiName, info, address, phone, email, link, image, description, icon = null;
        long poiId;
        int type;
        double lat, lng;

        // Every field starts at 0, 0.0 or null, so a poi missing a tag keeps that default. For
        // example, a poi with no lat or lng ends up at 0.0, 0.0.
        poiId = 0;
        type = 0;
        poiName = info = address = phone = email = link = image = null;
        lat = lng = 0.0;

        parser.require(XmlPullParser.START_TAG, ns, "poi");
        // The loop ends at the poi end tag because each helper call, and skip, leaves the parser
        // on the child's own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            name = parser.getName();
            if (name.equals("id")) {
                poiId = readLong(name, ns, parser);
            } else if (name.equals("name")) {
                poiName = readString(name, ns, parser);
            } else if (name.equals("type")) {
                type = readInt(name, ns, parser);
            } else if (name.equals("lat")) {
                lat = readDouble(name, ns, parser);
            } else if (name.equals("lng")) {
                lng = readDouble(name, ns, parser);
            } else if (name.equals("info")) {
                info = readString(name, ns, parser);
            } else if (name.equals("address")) {
                address = readString(name, ns, parser);
            } else if (name.equals("phone")) {
                phone = readString(name, ns, parser);
            } else if (name.equals("email")) {
                email = readString(name, ns, parser);
            } else if (name.equals("link")) {
                link = readString(name, ns, parser);
            } else if (name.equals("price")) {
                // Price is read but not used
                readString(name, ns, parser);
            } else if (name.equals("image")) {
                image = readString(name, ns, parser);
            } else if (name.equals("icon")) {
                icon = readString(name, ns, parser);
            } else {
                skip(parser);
            }
        }
        // The description joins info, address, phone and email in that order, each followed by a
        // newline, leaving out any that Strings.isBlank accepts. With info Museum, a blank address
        // and phone 555, the result is "Museum\n555\n". If all four are blank, it is an empty
        // string.
        description = "";
        if (!Strings.isBlank(info))
            description += String.format("%s\n", info);
        if (!Strings.isBlank(address))
            description += String.format("%s\n", address);
        if (!Strings.isBlank(phone))
            description += String.format("%s\n", phone);
        if (!Strings.isBlank(email))
            description += String.format("%s\n", email);

        // info is passed both on its own and inside description.
        return new Poi(poiId, poiName, type, lat, lng, info, link, image, icon, description);
    }
}
