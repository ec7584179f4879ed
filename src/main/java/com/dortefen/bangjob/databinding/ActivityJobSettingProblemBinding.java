/*
 * Maps the activity_job_setting_problem layout to a LinearLayout root holding an IMHeadBar and a
 * RichWebView. inflate produces the view tree and passes it to bind. bind fetches both children by
 * id and builds the object only when both are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityJobSettingProblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar headbar;

    @NonNull
    public final RichWebView webView;

    /**
     * Called only from bind after both lookups succeed, so neither field can be null.
     */
    private ActivityJobSettingProblemBinding(@NonNull LinearLayout rootView,
                                             @NonNull IMHeadBar headbar,
                                             @NonNull RichWebView webView) {
        this.rootView = rootView;
        this.headbar = headbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityJobSettingProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobSettingProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is this layout's own root. The attach step
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_job_setting_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobSettingProblemBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.headbar;
        // id is set before each lookup; if this lookup fails, id is still R.id.headbar, and that
        // is the id reported.
        IMHeadBar headbar = (IMHeadBar) rootView.findViewById(R.id.headbar);
        if (headbar != null) {
            id = R.id.webView;
            RichWebView webView = (RichWebView) rootView.findViewById(R.id.webView);
            if (webView != null) {
                // Requires rootView to be a LinearLayout; any other root class fails this cast
                // with ClassCastException.
                return new ActivityJobSettingProblemBinding((LinearLayout) rootView, headbar, webView);
            }
        }
        // If headbar is present but webView is absent, id is R.id.webView at this point, so the
        // message names that resource.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
