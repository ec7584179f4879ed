/*
 * Holds references to the views of the cm_jobpublish_parttime_publish_success_activity layout, a
 * LinearLayout root with an IMHeadBar, an IMImageView, an IMTextView and three nested
 * LinearLayouts. The inflate overloads create the tree and pass its root to bind, which looks up
 * six IDs in a fixed order and constructs the binding only once all are found. The three
 * LinearLayout children are exposed as containers, so callers reach their contents only through
 * them.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishParttimePublishSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView IMImageView;

  @NonNull
  public final IMTextView authButton;

  @NonNull
  public final IMHeadBar jobSuccessHeadbar;

  @NonNull
  public final LinearLayout publishSuccessLayout;

  @NonNull
  public final LinearLayout publishSuccessNoAuthLayout;

  @NonNull
  public final LinearLayout shareButton;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private CmJobpublishParttimePublishSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView IMImageView, @NonNull IMTextView authButton,
      @NonNull IMHeadBar jobSuccessHeadbar, @NonNull LinearLayout publishSuccessLayout,
      @NonNull LinearLayout publishSuccessNoAuthLayout, @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.IMImageView = IMImageView;
    this.authButton = authButton;
    this.jobSuccessHeadbar = jobSuccessHeadbar;
    this.publishSuccessLayout = publishSuccessLayout;
    this.publishSuccessNoAuthLayout = publishSuccessNoAuthLayout;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishParttimePublishSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishParttimePublishSuccessActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; when attachToParent is true the
    // root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_parttime_publish_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishParttimePublishSuccessActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, for instance, a missing share_button leaves id at that value
    // and the message names it, while the five views found before it go unused.
    int id;
    missingId: {
      id = R.id.IMImageView;
      // The local shares its name with its type; Java reads the first IMImageView as the type and
      // later uses in expressions as this local, so the constructor call below passes the view,
      // not the class.
      IMImageView IMImageView = rootView.findViewById(id);
      if (IMImageView == null) {
        break missingId;
      }

      id = R.id.auth_button;
      IMTextView authButton = rootView.findViewById(id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.job_success_headbar;
      IMHeadBar jobSuccessHeadbar = rootView.findViewById(id);
      if (jobSuccessHeadbar == null) {
        break missingId;
      }

      id = R.id.publish_success_layout;
      LinearLayout publishSuccessLayout = rootView.findViewById(id);
      if (publishSuccessLayout == null) {
        break missingId;
      }

      id = R.id.publish_success_no_auth_layout;
      LinearLayout publishSuccessNoAuthLayout = rootView.findViewById(id);
      if (publishSuccessNoAuthLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new CmJobpublishParttimePublishSuccessActivityBinding((LinearLayout) rootView,
          IMImageView, authButton, jobSuccessHeadbar, publishSuccessLayout,
          publishSuccessNoAuthLayout, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
