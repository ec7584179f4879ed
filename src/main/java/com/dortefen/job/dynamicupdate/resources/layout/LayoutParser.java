/*
 * Turns a layout description into a TemplateViewVo tree. The input is either Android-style XML
 * read with a pull parser, or a JSON object whose "child" arrays nest further nodes. Both paths
 * create one node per element, store its attributes as strings resolved through ResourcesManager,
 * and record a string id plus an integer view id. In the XML path, the field vo is an empty
 * sentinel root and parentNode points at the innermost open element. Each start tag creates a new
 * node under it; each end tag attaches the finished node to its parent's childViews and steps back
 * up.
 */
package com.dortefen.job.dynamicupdate.resources.layout;

import android.R;
import android.text.TextUtils;
import android.util.Xml;

import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.resources.ResourcesManager;
import com.dortefen.job.dynamicupdate.utils.Logger;
import com.dortefen.job.dynamicupdate.view.proxy.DUViewProxy;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * @description 对xml文件进行解析的类，使用了Pull解析, 将对应的节点Node数据保存下来
 */
public class LayoutParser {
    private final String TAG = "LayoutParser";
    public static final String ANDROID_ID_PROPERTY = "@android:id/";
    public static final String ID_PROPERTY = "@+id/";
    /**
     * Sentinel root owned by this parser; parsed top-level elements end up in its childViews.
     */
    private final TemplateViewVo vo = new TemplateViewVo();

    public LayoutParser() {
    }

    public TemplateViewVo getTemplateViewVo() {
        return vo;
    }

    public TemplateViewVo parse(InputStream is) {
        XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
        TemplateViewVo parentNode = vo;
        try {
            parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        Logger.d(TAG, "XmlPullParser.START_TAG,name:", parser.getName());
                        TemplateViewVo node = new TemplateViewVo();
                        node.parent = parentNode;
                        node.name = parser.getName();

                        // Fully qualified tags are reduced to the simple class name, so
                        // "androidx.constraintlayout.widget.ConstraintLayout" becomes
                        // "ConstraintLayout". The index > 0 check leaves names without a dot
                        // unchanged.
                        int index = node.name.lastIndexOf(".");
                        if (index > 0) {
                            node.name = node.name.substring(index + 1);
                        }
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            // 跳过tools前缀的属性，如 tools:context
                            if (TextUtils.equals("tools", parser.getAttributePrefix(i))) {
                                continue;
                            }
                            // Each value is resolved through ResourcesManager before it is stored,
                            // so the id checks below see the resolved value, not the raw attribute
                            // text.
                            String origin = parser.getAttributeValue(i);
                            String value = ResourcesManager.getInstance().getRealValue(origin);
                            node.properityMap.put(parser.getAttributeName(i), value);
                            Logger.d(TAG,"attr_name:"+ parser.getAttributeName(i) + ", attr_value:" + parser.getAttributeValue(i));
                        }

                        // 获取view的id
                        // android:id="@+id/tv_title_txt"
                        String androidId = null;
                        if (node.properityMap.containsKey("id")) {
                            androidId = node.properityMap.get("id");
                            // "@+id/tv_title" yields viewIdString "tv_title", and
                            // "@android:id/list" yields "list". Other id forms leave viewIdString
                            // unset.
                            if (androidId != null && androidId.startsWith(ID_PROPERTY)) {
                                node.viewIdString = androidId.substring(ID_PROPERTY.length());
                            } else if (androidId != null && androidId.startsWith(ANDROID_ID_PROPERTY)) {
                                node.viewIdString = androidId.substring(ANDROID_ID_PROPERTY.length());
                            }
                        }

                        // Only framework ids reuse the platform integer from android.R.id. Every
                        // other node, with or without an id, gets a freshly generated view id.
                        if (androidId != null && androidId.startsWith(ANDROID_ID_PROPERTY)) {
                            node.viewIdInt = getAndroidID(node.viewIdString);
                        } else {
                            node.viewIdInt = DUViewProxy.Property.generateViewId();
                        }

                        Logger.d(TAG, "parseJson() called with: is = [" + node.viewIdInt + "];idStr=" + node.viewIdString + ";name=" + node.name);
                        parentNode = node;
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        // A node joins its parent's childViews only when its end tag is reached,
                        // after all its own children. Siblings close in document order, so their
                        // order is kept. The sentinel has no parent, so parentNode never moves
                        // above it.
                        if (parentNode.parent != null) {
                            parentNode.parent.childViews.add(parentNode);
                            parentNode = parentNode.parent;
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next(); //将解析器游标向下一个节点移动
            }
            // Returns the first top-level element rather than the sentinel. If parsing throws, the
            // sentinel itself is returned after the stream is closed.
            return vo.childViews.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return vo;
    }

    /**
     * 建立了JSON数据与View树结构的映射，使得在后续创建过程中可以方便的根据TemplateViewVo创建View
     * @param jsonItem
     * @param addItem
     * @return
     */
    public TemplateViewVo parseJson(String jsonItem, TemplateViewVo addItem) {
        // Parses jsonItem, appends the resulting tree under addItem, and returns the last entry of
        // addItem.childViews, which is the node just appended. Returns null when addItem is null
        // or ends up with no children, for example when the JSON is malformed and addItem was
        // empty.
        TemplateViewVo item = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonItem);
            parseJson(jsonObject, addItem);
        } catch (Exception e) {
            Logger.e(TAG, "addView failed ", e);
        }

        if (addItem == null || addItem.childViews == null || addItem.childViews.size() <= 0) {
            return item;
        }
        int size = addItem.childViews.size();
        // FIXME：这里只返回了新增的那部分JSON对应的View
        item = addItem.childViews.get(size - 1);
        return item;
    }

    /**
     *
     * @param jsonObject
     * @param parentTemplateView 如果本View没有父View，传入的是空
     * @throws Exception
     */
    private void parseJson(JSONObject jsonObject, TemplateViewVo parentTemplateView) throws Exception {
        if (jsonObject == null) {
            return;
        }
        // 一个节点对应一个TemplateViewVo，根据JSON字段填入对应的值
        TemplateViewVo templateViewVo = new TemplateViewVo();
        // The node is linked to its parent before its keys are read, so nodes from its "child"
        // array are appended after it, in array order.
        templateViewVo.parent = parentTemplateView;
        if (parentTemplateView != null) {
            parentTemplateView.childViews.add(templateViewVo);
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.getString(key);
            // "name" and "id" become node fields, not properties. The id string is kept as given,
            // without the prefix stripping done for XML.
            if ("name".equals(key)) {
                templateViewVo.name = value;
                continue;
            }

            if ("id".equals(key)) {
                templateViewVo.viewIdString = value;
                continue;
            }

            String realValue = ResourcesManager.getInstance().getRealValue(value);
            templateViewVo.properityMap.put(key, realValue);
            templateViewVo.viewIdInt = DUViewProxy.Property.generateViewId();
            Logger.d(TAG, "parseJson() called with: is = [" + templateViewVo.viewIdInt + "];idStr=" + templateViewVo.viewIdString + ";name=" + templateViewVo.name);

            if ("child".equals(key)) {
                // Each element of the "child" array is parsed recursively with this node as its
                // parent.
                JSONArray children = jsonObject.getJSONArray(key);
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    parseJson(child, templateViewVo);
                }
            }
        }
    }

    /**
     * Reads the static field of that name from android.R.id by reflection. Returns 0 when no such
     * field exists or it cannot be read.
     */
    int getAndroidID(String idStr) {
        int id = 0;
        try {
            Field android_id = R.id.class.getDeclaredField(idStr);
            if (android_id != null) {
                id = android_id.getInt(null);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return id;
    }
}
