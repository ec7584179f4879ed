package com.dortefen.client.module.boss.community.view.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 招聘圈列表用的 LinearLayoutManager
 */
public class IMLinearLayoutManager extends LinearLayoutManager {

    public IMLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
