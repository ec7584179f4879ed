/*
 * Replaces ViewGroup.dispatchDraw with a static hook that reports the view's class name and
 * hash-based id to ViewDrawUtil. It then runs the original draw and signals completion afterwards.
 */
package com.dortefen.apmsdk.monitor.yhook;

import andhook.lib.HookHelper;

import android.graphics.Canvas;
import android.view.ViewGroup;

import com.dortefen.apmsdk.util.ViewDrawUtil;

/**
 *  拦截viewgroup的绘制方法dispatchDraw
 */


public class ViewDrawHookList {



    private static final String TAG = "HookList_viewdraw";



    @HookHelper.Hook(clazz = ViewGroup.class,name = "dispatchDraw")
    public static void dispatchDraw(Object thiz,Canvas canvas){
             String clsName =  thiz.getClass().getName();
             String Id = thiz.hashCode()+"";
             ViewDrawUtil.onViewGroup_dispatchDraw_before(clsName,Id);
             // Runs the real dispatchDraw between the two callbacks, so the callbacks bracket all
             // child drawing for this instance.
             HookHelper.invokeVoidOrigin(thiz,canvas);
             ViewDrawUtil.onViewGroup_dispatchDraw_after();



    }



}
