/*
 * Maps the activity_job_setting_share layout to a LinearLayout root with an IMHeadBar and a
 * RichWebView, found by the job_setting_share ids. The inflate overloads build the view tree and
 * pass it to bind. bind finds both children in turn and creates the object only after both are
 * found. A missing child results in a NullPointerException that names its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class ActivityJobSettingShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar jobSettingShareHeadbar;

    @NonNull
    public final RichWebView jobSettingShareLoadSharepage;

    /**
     * Private, so bind is the only way to get an instance, and it passes in only views it has
     * already checked for null.
     */
    private ActivityJobSettingShareBinding(@NonNull LinearLayout rootView,
                                           @NonNull IMHeadBar jobSettingShareHeadbar,
                                           @NonNull RichWebView jobSettingShareLoadSharepage) {
        this.rootView = rootView;
        this.jobSettingShareHeadbar = jobSettingShareHeadbar;
        this.jobSettingShareLoadSharepage = jobSettingShareLoadSharepage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityJobSettingShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent and no attaching, leaving the caller to place the detached root, for
        // example as the screen content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSettingShareBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root. If
        // attachToParent is true, the following addView requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_job_setting_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSettingShareBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.job_setting_share_headbar;
        // Lookup order is headbar first, then the RichWebView. id always tracks the lookup in
        // progress so that a failure reports the right view.
        IMHeadBar headbar = (IMHeadBar) rootView.findViewById(R.id.job_setting_share_headbar);
        if (headbar != null) {
            id = R.id.job_setting_share_load_sharepage;
            RichWebView loadSharepage = (RichWebView) rootView.findViewById(R.id.job_setting_share_load_sharepage);
            if (loadSharepage != null) {
                // The LinearLayout cast assumes rootView is this layout's root; another class of
                // view causes a ClassCastException here.
                return new ActivityJobSettingShareBinding((LinearLayout) rootView, headbar, loadSharepage);
            }
        }
        // Reached only when a lookup gave null. If the headbar exists but
        // job_setting_share_load_sharepage does not, id holds that second id and its resource name
        // appears in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
