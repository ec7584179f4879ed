package com.dortefen.jobb.information.view.widgets.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导浮层中的一块提示视图及其相对高亮区域的摆放
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
