/*
 * Holds one node of a view template tree: a name, attributes kept in insertion order, children, a
 * parent link, string and int ids, and a proxy. A static helper counts the nodes whose string id
 * has been set. findViewByParent searches descendants depth-first by string id.
 */
package com.dortefen.job.dynamicupdate.model;

import com.dortefen.job.dynamicupdate.view.proxy.BaseProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TemplateViewVo {
    public final static String DEFALUT_VIEWID = "-1";

    public String name;
    public LinkedHashMap<String, String> properityMap = new LinkedHashMap<>();
    public ArrayList<TemplateViewVo> childViews = new ArrayList<>();
    public TemplateViewVo parent;
    public String viewIdString = DEFALUT_VIEWID;
    public int viewIdInt = Integer.MIN_VALUE;
    public BaseProxy viewProxy;

    /**
     * Counts entries whose id differs from "-1". A null or empty list gives 0.
     */
    public static int findViewWithNameCount(List<TemplateViewVo> views) {
        int count = 0;
        if (views != null && views.size() > 0) {
            for (TemplateViewVo vo : views) {
                if (!DEFALUT_VIEWID.equals(vo.viewIdString)) {
                    count++;
                }
            }
        }
        return count;
    }

    public TemplateViewVo findViewByParent(String viewId) {
        return findViewByParent(viewId, childViews);
    }

    /**
     * Each child is tested before its own subtree, and the first match wins. The starting node
     * itself is never compared, and no match returns null. For example, if child A has id "-1" and
     * holds B with id "btn", a search for "btn" misses A, recurses into A's children and returns
     * B.
     */
    public TemplateViewVo findViewByParent(String viewId, ArrayList<TemplateViewVo> childViews) {
        for (TemplateViewVo vo : childViews) {
            if (vo.viewIdString.equals(viewId)) {
                return vo;
            } else {
                if (vo.childViews != null && vo.childViews.size() > 0) {
                    TemplateViewVo templateViewVo = findViewByParent(viewId, vo.childViews);
                    if (templateViewVo != null) {
                        return templateViewVo;
                    }
                }
            }
        }
        return null;
    }
}
