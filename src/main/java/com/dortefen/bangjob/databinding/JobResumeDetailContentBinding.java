/*
 * Binds the job_resume_detail_content layout, whose IMLinearLayout root holds seven required
 * views, among them a RichWebView and a ResumeToastView. The inflate overloads create the layout
 * and delegate to bind. bind resolves the seven IDs one after another and either returns a
 * complete, immutable instance or throws a NullPointerException naming the first missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.ResumeToastView;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class JobResumeDetailContentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to IMLinearLayout, so a root of another type throws
     * ClassCastException there.
     */
    private final IMLinearLayout rootView;

    public final IMImageButton btnBackgroundSearch;

    public final ResumeToastView detailResumeToastView;

    public final RichWebView detailWeb;

    public final IMLinearLayout jobWebErrorLayout;

    public final IMImageView resumeRedPackageIv;

    public final IMLinearLayout tabBottomLayout;

    public final IMView viewBackground;

    /**
     * Reached only from bind after all seven lookups succeed, so every field is non-null.
     */
    private JobResumeDetailContentBinding(IMLinearLayout rootView, IMImageButton btnBackgroundSearch,
            ResumeToastView detailResumeToastView, RichWebView detailWeb, IMLinearLayout jobWebErrorLayout,
            IMImageView resumeRedPackageIv, IMLinearLayout tabBottomLayout, IMView viewBackground) {
        this.rootView = rootView;
        this.btnBackgroundSearch = btnBackgroundSearch;
        this.detailResumeToastView = detailResumeToastView;
        this.detailWeb = detailWeb;
        this.jobWebErrorLayout = jobWebErrorLayout;
        this.resumeRedPackageIv = resumeRedPackageIv;
        this.tabBottomLayout = tabBottomLayout;
        this.viewBackground = viewBackground;
    }

    @Override
    public IMLinearLayout getRoot() {
        return rootView;
    }

    public static JobResumeDetailContentBinding inflate(LayoutInflater inflater) {
        // Equal to inflate(inflater, null, false): no layout params from a parent and no
        // attaching.
        return inflate(inflater, null, false);
    }

    public static JobResumeDetailContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With a non-null parent, the root gets layout params generated by that parent even though
        // attachToRoot is false. Attaching is left to addView, so both cases go through bind with
        // the inflated root.
        View root = inflater.inflate(R.layout.job_resume_detail_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JobResumeDetailContentBinding bind(View rootView) {

        int id;
        // Lookups run in the order below; id is assigned before each one, so after the break it
        // carries the first ID whose view was null.
        missingId: {
            id = R.id.btn_background_search;
            IMImageButton btnBackgroundSearch = rootView.findViewById(id);
            if (btnBackgroundSearch != null) {
                id = R.id.detail_resume_toast_view;
                ResumeToastView detailResumeToastView = rootView.findViewById(id);
                if (detailResumeToastView != null) {
                    id = R.id.detail_web;
                    // The assignment casts to RichWebView; a different view type under detail_web
                    // causes ClassCastException instead of the missing-view exception.
                    RichWebView detailWeb = rootView.findViewById(id);
                    if (detailWeb != null) {
                        id = R.id.job_web_error_layout;
                        IMLinearLayout jobWebErrorLayout = rootView.findViewById(id);
                        if (jobWebErrorLayout != null) {
                            id = R.id.resume_red_package_iv;
                            IMImageView resumeRedPackageIv = rootView.findViewById(id);
                            if (resumeRedPackageIv != null) {
                                id = R.id.tab_bottom_layout;
                                IMLinearLayout tabBottomLayout = rootView.findViewById(id);
                                if (tabBottomLayout != null) {
                                    id = R.id.view_background;
                                    IMView viewBackground = rootView.findViewById(id);
                                    if (viewBackground != null) {
                                        // The root cast here is the only check on the root's type;
                                        // the child casts happen at each assignment above.
                                        return new JobResumeDetailContentBinding((IMLinearLayout) rootView, btnBackgroundSearch, detailResumeToastView, detailWeb, jobWebErrorLayout, resumeRedPackageIv, tabBottomLayout, viewBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the int ID into its resource name so the message is readable. For example, when
        // only tab_bottom_layout is absent, the message ends in :id/tab_bottom_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
