/*
 * Callbacks for an error layout's visibility changes and clicks.
 */
package com.dortefen.jobb.information.interview.listener;

import android.view.View;

public interface PlayerVideoErrorLayoutStatusListener {
    public void visiableChanged(int visiable);

    public void onClick(View view);
}
