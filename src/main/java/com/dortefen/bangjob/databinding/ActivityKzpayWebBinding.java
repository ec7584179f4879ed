/*
 * Binds the activity_kzpay_web layout's three required views, a head bar, a RichWebView and a
 * LinearLayout, to typed fields under a LinearLayout root. Inflate builds the tree and hands its
 * root to bind, which looks the three up by id in order. Bind builds the binding only if all
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityKzpayWebBinding implements ViewBinding {
    /**
     * Root of the tree; bind casts it to LinearLayout, so a layout with another root type fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar jobKzpayWebHeadbar;

    /**
     * The web view is bound but not loaded or configured here; callers set it up and load content
     * themselves.
     */
    @NonNull
    public final RichWebView jobKzpayWebWebview;

    @NonNull
    public final LinearLayout jobWebErrorLayout;

    private ActivityKzpayWebBinding(@NonNull LinearLayout rootView,
                                    @NonNull IMHeadBar jobKzpayWebHeadbar,
                                    @NonNull RichWebView jobKzpayWebWebview,
                                    @NonNull LinearLayout jobWebErrorLayout) {
        this.rootView = rootView;
        this.jobKzpayWebHeadbar = jobKzpayWebHeadbar;
        this.jobKzpayWebWebview = jobKzpayWebWebview;
        this.jobWebErrorLayout = jobWebErrorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKzpayWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKzpayWebBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the layout root, not parent, as the value bind receives; parent still
        // shapes its layout params. Attaching happens next when asked, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_kzpay_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKzpayWebBinding bind(@NonNull View rootView) {
            // Leaves the block with the id of the first missing view.
            int id;
            missingId: {
                // Id is set before each lookup so a break carries the missing view's id to the
                // error path.
                id = R.id.job_kzpay_web_headbar;
                IMHeadBar jobKzpayWebHeadbar = rootView.findViewById(id);
                if (jobKzpayWebHeadbar == null) {
                    break missingId;
                }

                id = R.id.job_kzpay_web_webview;
                RichWebView jobKzpayWebWebview = rootView.findViewById(id);
                if (jobKzpayWebWebview == null) {
                    break missingId;
                }

                id = R.id.job_web_error_layout;
                LinearLayout jobWebErrorLayout = rootView.findViewById(id);
                if (jobWebErrorLayout == null) {
                    break missingId;
                }

                // Arguments follow the constructor's order: head bar, web view, error layout.
                return new ActivityKzpayWebBinding((LinearLayout) rootView, jobKzpayWebHeadbar,
                        jobKzpayWebWebview, jobWebErrorLayout);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
