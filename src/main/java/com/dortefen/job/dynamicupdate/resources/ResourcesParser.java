/*
 * Streams a resource XML file with the platform pull parser. Each color, dimen or string start tag
 * that has attributes is stored in ResourcesManager under its first attribute, with the element's
 * text as the value. After the document ends, or after a parse error, it calls
 * ResourcesManager.format.
 */
package com.dortefen.job.dynamicupdate.resources;

import android.util.Xml;

import com.dortefen.bangjob.permission.LogProxy;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class ResourcesParser {

    private final static String TAG = "ResourcesParser";

    /**
     *
     * @param inStream 资源xml输入流
     */
    public void parse(InputStream inStream) {

        XmlPullParser parser = Xml.newPullParser();

        try {

            // Uses UTF-8 regardless of any encoding declared in the document.
            parser.setInput(inStream, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // Tags without attributes, and tags of any other name, are skipped, so container
                // elements such as the root are passed over.
                if(eventType == XmlPullParser.START_TAG && parser.getAttributeCount() > 0){
                    String tagName = parser.getName();
                    if(ResourcesManager.TYPE_COLOR.equals(tagName)){
                        // Whatever its name, the first attribute is used as the key, and nextText
                        // reads the element's text content as the value.
                        String colorKey = parser.getAttributeValue(0);
                        String colorValue = parser.nextText();
                        ResourcesManager.getInstance().putColor(colorKey,colorValue);
                    }else if(ResourcesManager.TYPE_DIMEN.equals(tagName)){
                        String dimenKey = parser.getAttributeValue(0);
                        String dimenValue = parser.nextText();
                        ResourcesManager.getInstance().putDimen(dimenKey, dimenValue);
                    }else if(ResourcesManager.TYPE_STRING.equals(tagName)){
                        String stringKey = parser.getAttributeValue(0);
                        String stringValue = parser.nextText();
                        ResourcesManager.getInstance().putString(stringKey, stringValue);
                    }

                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            // Entries stored before the error are kept. The stream is closed here only on failure,
            // and on success the caller closes it.
            LogProxy.w(TAG, "LayoutParser exception:", e);
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e1) {
            }
        }
        // Runs after every file, so a reference to a name defined in a file loaded later is
        // already resolved to null at this point.
        ResourcesManager.getInstance().format();
    }

}
