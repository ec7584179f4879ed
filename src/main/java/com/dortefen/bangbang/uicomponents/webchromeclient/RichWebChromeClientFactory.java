package com.dortefen.bangbang.uicomponents.webchromeclient;

import android.app.Activity;

import com.dortefen.bangbang.uicomponents.IMProgressBar;

/**
 * Builds the chrome client for a RichWebView: progress, file chooser, camera and face
 * verification results all go through the Lollipop client (the app's minimum is above Lollipop).
 */
public final class RichWebChromeClientFactory {

    private RichWebChromeClientFactory() {
    }

    public static BaseRichWebChromeClient createWebChromeClient(Activity activity, IMProgressBar progressBar) {
        return new RichWebLollipopFileChooserChromeClient(progressBar, activity);
    }
}
