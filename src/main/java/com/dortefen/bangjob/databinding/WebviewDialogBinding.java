/*
 * Binds the webview_dialog layout, whose RelativeLayout root holds a close ImageView, a close
 * LinearLayout, a title IMTextView, a top title LinearLayout and a RichWebView. inflate creates
 * the tree and passes it to bind. bind resolves the five children by id, stores the root as
 * tipLayout and builds the binding only when every lookup succeeds. tipLayout and getRoot()
 * therefore refer to the same RelativeLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class WebviewDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final LinearLayout closeLayout;

    /**
     * Filled with the root view by a direct cast in bind, not through findViewById.
     */
    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final IMTextView titleTxtview;

    @NonNull
    public final LinearLayout topTitleLayout;

    @NonNull
    public final RichWebView webView;

    private WebviewDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
            @NonNull LinearLayout closeLayout, @NonNull RelativeLayout tipLayout,
            @NonNull IMTextView titleTxtview, @NonNull LinearLayout topTitleLayout,
            @NonNull RichWebView webView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.closeLayout = closeLayout;
        this.tipLayout = tipLayout;
        this.titleTxtview = titleTxtview;
        this.topTitleLayout = topTitleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its LayoutParams apply, but attaching is done separately below,
        // and only when parent is non-null and attachToParent is true.
        View root = inflater.inflate(R.layout.webview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewDialogBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the exception below with its id.
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves it holding the id that was
            // not found; only the first missing view in this order is reported.
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.close_layout;
            LinearLayout closeLayout = rootView.findViewById(id);
            if (closeLayout == null) {
                break missingId;
            }

            // The cast runs in the middle of the lookups: a root that is not a RelativeLayout
            // throws ClassCastException after close_btn and close_layout are found but before
            // title_txtview is checked.
            RelativeLayout tipLayout = (RelativeLayout) rootView;

            id = R.id.title_txtview;
            IMTextView titleTxtview = rootView.findViewById(id);
            if (titleTxtview == null) {
                break missingId;
            }

            id = R.id.top_title_layout;
            LinearLayout topTitleLayout = rootView.findViewById(id);
            if (topTitleLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            // A view with this id but of another class throws ClassCastException on assignment
            // instead of being reported as missing.
            RichWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new WebviewDialogBinding((RelativeLayout) rootView, closeBtn, closeLayout,
                    tipLayout, titleTxtview, topTitleLayout, webView);
        }
        // getResourceName expands the numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
