/*
 * Turns XML from a stream or a string into a tree of JSONObjects, one per element. Each element
 * object holds its tag name under "xtype", its attributes as plain keys, its child elements in an
 * "items" array and its text under "text". The pull-parser loop keeps the currently open element
 * in a local variable and pushes its parent onto the instance stack, popping it at each end tag.
 * The field `json` is a wrapper root whose "items" are reset on every parse, and the result is its
 * first child, so one instance should not run two parses at once.
 */
package com.dortefen.bangjob.common.utils;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class XmlUtils {

    private String tag = XmlUtils.class.getSimpleName();

    private Stack<JSONObject> mStack;
    private JSONObject json;

    public XmlUtils() {
        mStack = new Stack<JSONObject>();
        json = new JSONObject();
        try {
            json.put("items",new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the stream as UTF-8 and closes it in every case, including when parsing fails; any
     * exception is printed and the method returns null.
     */
    public JSONObject parse(InputStream is) {
        JSONObject ret = null;
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(is, "UTF-8");
            ret = parse(parser);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }
        return ret;
    }

    /**
     * A null string returns null without creating a parser; parse errors also yield null.
     */
    public JSONObject parse(String data) {
        JSONObject ret = null;
        if (null != data) {
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(new StringReader(data));
                ret = parse(parser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Example: `<a x="1"><b>hi</b></a>` yields
     * {"xtype":"a","x":"1","items":[{"xtype":"b","items":[],"text":"hi"}]}.
     */
    private JSONObject parse(XmlPullParser parser) throws Exception {
        JSONObject ret = null;
        if (null != parser) {
            int type = 0;
            int size = 0;

            //root
            json.put("items", new JSONArray());
            // `root` always points at the element currently open; it starts at the wrapper so that
            // the document element becomes the wrapper's first child.
            JSONObject root = json;
            JSONObject item = null; //每个节点

            JSONObject parent = null;

            type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        Log.d(tag,"XmlPullParser.START_TAG,name:"+parser.getName());
                        item = new JSONObject();
                        JSONArray tempChild = new JSONArray();
                        item.put("items",tempChild);
                        item.put("xtype", parser.getName());
                        // The new element is attached to its parent before its attributes are
                        // read, so the parent holds it even while it is still being filled.
                        JSONArray itemsArray = root.optJSONArray("items");
                        if(itemsArray != null){
                            itemsArray.put(item);
                        }
                        // Attributes are put after "xtype" and "items", so an attribute with
                        // either of those names replaces that entry.
                        size = parser.getAttributeCount();
                        for (int i = 0; i < size; ++i) {
                            String value = parser.getAttributeValue(i);
                            item.put(parser.getAttributeName(i), value);
                        }
                        // The parent is saved before descending; the matching END_TAG restores it,
                        // so nesting depth equals stack depth.
                        mStack.push(root);
                        root = item;
                        break;
                    case XmlPullParser.END_TAG:
                        parent = mStack.peek();
                        root = parent;
                        mStack.pop();
                        break;
                    case XmlPullParser.TEXT:
                        // Text that arrives before the first start tag is dropped because no
                        // element exists yet.
                        if (null != item) {
                            String getText = parser.getText();
                            // Text goes to the element currently open, and a later text
                            // event replaces an earlier one.
                            root.put("text", getText);
                        }
                        break;
                }
                type = parser.next();
            }
            // With balanced tags `root` is back at the wrapper here; an empty document leaves its
            // items empty and the method returns null.
            JSONArray rootChildrenArray = root.optJSONArray("items");
            if(rootChildrenArray != null && rootChildrenArray.length()>0){
                ret = rootChildrenArray.optJSONObject(0);
            }
        }
        return ret;
    }
}
