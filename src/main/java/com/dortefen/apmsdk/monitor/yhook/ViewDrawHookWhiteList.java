/*
 * Hooks View.dispatchDraw the same way as the ViewGroup hook, reusing the ViewGroup callbacks in
 * ViewDrawUtil with the class name and the hashCode string as id.
 */
package com.dortefen.apmsdk.monitor.yhook;

import andhook.lib.HookHelper;

import android.graphics.Canvas;
import android.view.View;

import com.dortefen.apmsdk.util.ViewDrawUtil;

/**
 *  拦截view的绘制方法dispatchDraw
 */


public class ViewDrawHookWhiteList {



    private static final String TAG = "HookList_viewdraw";



    @HookHelper.Hook(clazz = View.class,name = "dispatchDraw")
    public static void dispatchDraw(Object thiz,Canvas canvas){
             String clsName =  thiz.getClass().getName();
             String Id = thiz.hashCode()+"";
             ViewDrawUtil.onViewGroup_dispatchDraw_before(clsName,Id);
             // The original draw must run between the before and after calls, or the view would
             // not draw its children.
             HookHelper.invokeVoidOrigin(thiz,canvas);
             ViewDrawUtil.onViewGroup_dispatchDraw_after();



    }



}
