/*
 * Gives typed, non-null access to the four views of the static web view activity layout: a rich
 * web view, a video container frame, a head bar and an error layout. inflate builds the view tree
 * and passes its root to bind. bind can also be called on a tree the caller already holds, and it
 * either returns a binding or throws, naming the first missing view.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class ClientFrameworkActivityStaticWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichWebView commonOperationsWebView;

  @NonNull
  public final FrameLayout flWebVideoContainer;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final LinearLayout jobKzpayErrorLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ClientFrameworkActivityStaticWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull RichWebView commonOperationsWebView, @NonNull FrameLayout flWebVideoContainer,
      @NonNull IMHeadBar headbar, @NonNull LinearLayout jobKzpayErrorLayout) {
    this.rootView = rootView;
    this.commonOperationsWebView = commonOperationsWebView;
    this.flWebVideoContainer = flWebVideoContainer;
    this.headbar = headbar;
    this.jobKzpayErrorLayout = jobKzpayErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivityStaticWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivityStaticWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, while
    // a given parent still supplies its LayoutParams. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.client_framework_activity_static_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivityStaticWebViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Any null lookup breaks out here with id left on that view. Checks run in the order below, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.common_operations_web_view;
      RichWebView commonOperationsWebView = rootView.findViewById(id);
      if (commonOperationsWebView == null) {
        break missingId;
      }

      id = R.id.fl_web_video_container;
      FrameLayout flWebVideoContainer = rootView.findViewById(id);
      if (flWebVideoContainer == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ClientFrameworkActivityStaticWebViewBinding((LinearLayout) rootView, commonOperationsWebView, flWebVideoContainer, headbar, jobKzpayErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
