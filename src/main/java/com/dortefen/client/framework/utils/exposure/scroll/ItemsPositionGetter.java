package com.dortefen.client.framework.utils.exposure.scroll;

import android.view.View;

/**
 * 统一 ListView 与 RecyclerView 的可见项读取
 */
public interface ItemsPositionGetter {
    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();
}
