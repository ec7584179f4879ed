/*
 * Gives typed access to the views of the cm_jobpublish_modify_web_act layout: a LinearLayout root
 * containing a RichWebView, an IMHeadBar, a FrameLayout, a close IMImageView and a second
 * LinearLayout. Inflation goes through inflate, which passes the new root to bind; bind checks the
 * five IDs in turn and builds the binding only after all are found. Inflating the layout
 * instantiates the RichWebView along with the rest of the tree, so each inflate call creates a new
 * web view.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishModifyWebActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final RichWebView commonOperationsWebView;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final LinearLayout jobKzpayErrorLayout;

  @NonNull
  public final FrameLayout webHeadbarLayout;

  /**
   * Reached only from bind, after each of the five children has been found non-null.
   */
  private CmJobpublishModifyWebActBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView close, @NonNull RichWebView commonOperationsWebView,
      @NonNull IMHeadBar headbar, @NonNull LinearLayout jobKzpayErrorLayout,
      @NonNull FrameLayout webHeadbarLayout) {
    this.rootView = rootView;
    this.close = close;
    this.commonOperationsWebView = commonOperationsWebView;
    this.headbar = headbar;
    this.jobKzpayErrorLayout = jobKzpayErrorLayout;
    this.webHeadbarLayout = webHeadbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishModifyWebActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishModifyWebActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call so inflate gets back the layout's own root rather
    // than the parent; the root is added to parent afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_modify_web_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishModifyWebActBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block names the ID that failed; if
    // headbar is missing, close and the web view found earlier are simply not used.
    int id;
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.common_operations_web_view;
      RichWebView commonOperationsWebView = rootView.findViewById(id);
      if (commonOperationsWebView == null) {
        break missingId;
      }

      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
        break missingId;
      }

      id = R.id.job_kzpay_error_layout;
      LinearLayout jobKzpayErrorLayout = rootView.findViewById(id);
      if (jobKzpayErrorLayout == null) {
        break missingId;
      }

      id = R.id.web_headbar_layout;
      FrameLayout webHeadbarLayout = rootView.findViewById(id);
      if (webHeadbarLayout == null) {
        break missingId;
      }

      return new CmJobpublishModifyWebActBinding((LinearLayout) rootView, close,
          commonOperationsWebView, headbar, jobKzpayErrorLayout, webHeadbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
