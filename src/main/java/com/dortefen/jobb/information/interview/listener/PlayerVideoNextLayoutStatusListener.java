/*
 * Callbacks for the next-video layout's three buttons: next, repeat and back.
 */
package com.dortefen.jobb.information.interview.listener;

import android.view.View;

public interface PlayerVideoNextLayoutStatusListener {
    public void onNextClick(View view);

    public void onRepeatClick(View view);

    public void onBackClick(View view);
}
