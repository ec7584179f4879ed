/*
 * Helpers around TemplateViewVo trees: they load and parse a layout XML from assets, the network
 * or the file system, flatten a parsed tree into a list, and look up a node's integer view id by
 * its string id in that list.
 */
package com.dortefen.job.dynamicupdate.resources.layout;

import android.content.Context;

import com.dortefen.job.dynamicupdate.jsengine.utils.DUStringUtils;
import com.dortefen.job.dynamicupdate.model.TemplateViewVo;
import com.dortefen.job.dynamicupdate.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class LayoutUtils {
    private static final String TAG = "LayoutUtils";
    /**
    *
     * @param allViewList
     * @param idProperity @+id/,xxx
     * @return
    */
    public static int getViewIdByString(ArrayList<TemplateViewVo> allViewList, String idProperity) {
        // Searches the list linearly by viewIdString, for example "tv_title" for an XML id
        // "@+id/tv_title". The first match wins when ids repeat. Integer.MIN_VALUE means a null
        // list, an empty id or no match.
        if (allViewList == null || DUStringUtils.isEmpty(idProperity)) {
            return Integer.MIN_VALUE;
        }

        for (TemplateViewVo item : allViewList) {
            if (idProperity.equals(item.viewIdString)) {
                return item.viewIdInt;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 收集整个树型结构上所有节点的View
     * @param view
     * @param allViewList
     * @return
     */
    public static ArrayList<TemplateViewVo> getAllViewList(TemplateViewVo view, ArrayList<TemplateViewVo> allViewList) {
        // Walks the tree depth first in pre-order: a root with children A (holding B) and C gives
        // [root, A, B, C]. Passing null starts a new list, and the same list is returned.
        if (allViewList == null) {
            allViewList = new ArrayList<>();
        }
        allViewList.add(view);
        if (view.childViews.size() > 0) {
            for (int i = 0; i < view.childViews.size(); i++) {
                getAllViewList(view.childViews.get(i), allViewList);
            }
        }
        return allViewList;
    }

    /**
     * 解析布局文件
     * @param xmlPath
     * @return
     * @throws Exception
     */
    public static TemplateViewVo parseLayoutXml(Context context, String xmlPath) throws Exception {
        TemplateViewVo CurrentViewVo = null;
        LayoutParser layoutParser = new LayoutParser();
        InputStream inputStream = null;
        try {
            if (xmlPath.startsWith("file:///android_asset/")) {
                inputStream = context.getAssets().open(xmlPath.substring("file:///android_asset/".length()));
            } else if (xmlPath.startsWith("http://") ||
                    xmlPath.startsWith("https://")) {
                inputStream = new URL(xmlPath).openStream();
            } else {
                File file = null;
                if (xmlPath.startsWith("file://")) {
                    file = new File(xmlPath.substring("file://".length()));
                } else {
                    file = new File(xmlPath);
                }
                // A missing local file returns null. IOExceptions while opening the stream are
                // caught and also give null.
                if (!file.exists()) {
                    Logger.e(TAG, "view.xml not found!" + xmlPath);
                    return null;
                }
                inputStream = new FileInputStream(file);
            }
            CurrentViewVo = layoutParser.parse(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            //关闭流
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return CurrentViewVo;
    }
}
