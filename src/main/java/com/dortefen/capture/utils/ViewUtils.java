package com.dortefen.capture.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 按父布局的参数加载布局，不加入父布局
     */
    public static View newInstance(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static View newInstance(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
