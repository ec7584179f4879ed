/*
 * Binds the activity_im_look_resume_web view tree, a LinearLayout root holding a RichWebView and a
 * plain View, to final fields through the inflate-then-bind path; bind checks both ids in turn and
 * throws if either is missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class ActivityImLookResumeWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichWebView jobFaceBottomWebview;

  /**
   * Declared only as View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View jobFaceTopView;

  private ActivityImLookResumeWebBinding(@NonNull LinearLayout rootView,
      @NonNull RichWebView jobFaceBottomWebview, @NonNull View jobFaceTopView) {
    this.rootView = rootView;
    this.jobFaceBottomWebview = jobFaceBottomWebview;
    this.jobFaceTopView = jobFaceTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImLookResumeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImLookResumeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching, if requested, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_im_look_resume_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImLookResumeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job_face_bottom_webview;
      RichWebView jobFaceBottomWebview = rootView.findViewById(id);
      if (jobFaceBottomWebview == null) {
        break missingId;
      }

      // Reached only when the web view was found; if this lookup fails, the error names
      // job_face_top_view.
      id = R.id.job_face_top_view;
      View jobFaceTopView = rootView.findViewById(id);
      if (jobFaceTopView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityImLookResumeWebBinding((LinearLayout) rootView, jobFaceBottomWebview,
          jobFaceTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
