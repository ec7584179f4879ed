/*
 * Node of a view tree: each node links its View to a parent and to children, keeps its properties
 * in insertion order, and starts with viewId "-1".
 */
package com.dortefen.bangjob.template.model;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TemplateViewVo {
    public View view;
    public LinkedHashMap<String,String> properityMap=new LinkedHashMap<String,String>();
    public TemplateViewVo parent;
    public ArrayList<TemplateViewVo> childViews=new ArrayList<TemplateViewVo>();
    public String name;
    public String viewId="-1";
}
