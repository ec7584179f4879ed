/*
 * Collects the views of the job_resume_detail_content_new layout, rooted in a FrameLayout. The
 * root holds two RichWebView instances, a ResumeToastView, an error layout, a bottom tab layout,
 * an image, an image button and a plain background view. The inflate overloads inflate that layout
 * and pass the root to bind, and bind can also take a root inflated elsewhere. bind resolves the
 * eight children by id in declaration order and constructs the binding only when none is null;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.ResumeToastView;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class JobResumeDetailContentNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final IMImageButton btnBackgroundSearch;

  public final ResumeToastView detailResumeToastView;

  /**
   * detailWeb and resumeDownloadWebview share the RichWebView type but come from separate ids, so
   * they are two separate views found by two lookups.
   */
  public final RichWebView detailWeb;

  public final LinearLayout jobWebErrorLayout;

  public final RichWebView resumeDownloadWebview;

  public final IMImageView resumeRedPackageIv;

  public final LinearLayout tabBottomLayout;

  /**
   * Typed as plain View, so bind accepts any view class under view_background, and callers get
   * only View methods without a cast.
   */
  public final View viewBackground;

  private JobResumeDetailContentNewBinding(FrameLayout rootView,
      IMImageButton btnBackgroundSearch, ResumeToastView detailResumeToastView,
      RichWebView detailWeb, LinearLayout jobWebErrorLayout, RichWebView resumeDownloadWebview,
      IMImageView resumeRedPackageIv, LinearLayout tabBottomLayout, View viewBackground) {
    this.rootView = rootView;
    this.btnBackgroundSearch = btnBackgroundSearch;
    this.detailResumeToastView = detailResumeToastView;
    this.detailWeb = detailWeb;
    this.jobWebErrorLayout = jobWebErrorLayout;
    this.resumeDownloadWebview = resumeDownloadWebview;
    this.resumeRedPackageIv = resumeRedPackageIv;
    this.tabBottomLayout = tabBottomLayout;
    this.viewBackground = viewBackground;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static JobResumeDetailContentNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JobResumeDetailContentNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.job_resume_detail_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JobResumeDetailContentNewBinding bind(View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_background_search;
      IMImageButton btnBackgroundSearch = rootView.findViewById(id);
      if (btnBackgroundSearch == null) {
        break missingId;
      }
      id = R.id.detail_resume_toast_view;
      ResumeToastView detailResumeToastView = rootView.findViewById(id);
      if (detailResumeToastView == null) {
        break missingId;
      }
      // A missing detail_web is reported even when later views such as tab_bottom_layout are also
      // missing, because the block breaks on the first null.
      id = R.id.detail_web;
      RichWebView detailWeb = rootView.findViewById(id);
      if (detailWeb == null) {
        break missingId;
      }
      id = R.id.job_web_error_layout;
      LinearLayout jobWebErrorLayout = rootView.findViewById(id);
      if (jobWebErrorLayout == null) {
        break missingId;
      }
      id = R.id.resume_download_webview;
      RichWebView resumeDownloadWebview = rootView.findViewById(id);
      if (resumeDownloadWebview == null) {
        break missingId;
      }
      id = R.id.resume_red_package_iv;
      IMImageView resumeRedPackageIv = rootView.findViewById(id);
      if (resumeRedPackageIv == null) {
        break missingId;
      }
      id = R.id.tab_bottom_layout;
      LinearLayout tabBottomLayout = rootView.findViewById(id);
      if (tabBottomLayout == null) {
        break missingId;
      }
      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only here, after all eight lookups succeed.
      return new JobResumeDetailContentNewBinding((FrameLayout) rootView, btnBackgroundSearch,
          detailResumeToastView, detailWeb, jobWebErrorLayout, resumeDownloadWebview,
          resumeRedPackageIv, tabBottomLayout, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
