/*
 * Lazily created singleton that wraps ARouter: init registers the app with ARouter, and the
 * getBuilder overloads build a Postcard from a Uri or a path string. By default they add a
 * right-to-left slide transition, and hasAnim false passes -1 for both animations.
 * getDefaultBuilder returns the bare Postcard without setting any transition.
 */
package com.dortefen.bangjob.common.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;

public class RouterHelper {

    private static RouterHelper instance = null;

    /**
     * Double-checked lazy creation, locked on ARouter.class; the field is not volatile.
     */
    public static RouterHelper getInstance() {
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new RouterHelper();
                }
            }
        }
        return instance;
    }

    public Postcard getBuilder(Uri uri) {
        return getBuilder(uri, true);
    }

    public Postcard getBuilder(Uri uri, boolean hasAnim) {
        Postcard postcard = ARouter.getInstance().build(uri);
        if (hasAnim) {
            postcard.withTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            // -1 is passed for both the enter and exit animations instead of the slide pair.
            postcard.withTransition(-1, -1);
        }
        return postcard;
    }

    public Postcard getBuilder(String path) {
        return getBuilder(path, true);
    }

    public Postcard getBuilder(String path, boolean hasAnim) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (hasAnim) {
            postcard.withTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            postcard.withTransition(-1, -1);
        }
        return postcard;
    }

    /**
     * No withTransition call is made here, so the Postcard keeps ARouter's own defaults.
     */
    public Postcard getDefaultBuilder(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * ARouter requires this init before any build call, so it must run before the getBuilder
     * methods are used.
     */
    public void init() {
        ARouter.init(App.getApp());
    }

}
