/*
 * Wraps the simple resume-detail layout and keeps references to its gesture-guide overlay, head
 * bar, share button, pager and the FrameLayout around the pager. The one-argument inflate passes a
 * null parent and no attach to the three-argument form. That form inflates, optionally attaches,
 * then calls bind. bind checks the five children in declaration order and builds the instance only
 * if every one is present; otherwise it reports the first missing id. The root is cast to
 * LinearLayout, so bind must be given this layout's root and not an inner view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.ZCMViewPager;
import com.dortefen.bangjob.job.component.GestureGuideLayout;

/**
 * 简历详情（简版）
 **/
public final class ActivityResumeDetialSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GestureGuideLayout guideGestureLayout;

  @NonNull
  public final IMHeadBar resumeDetailHeadbar;

  @NonNull
  public final Button resumeDetailShare;

  @NonNull
  public final ZCMViewPager resumeDetialViewpager;

  @NonNull
  public final FrameLayout resumeDetialViewpagerLayout;

  private ActivityResumeDetialSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull GestureGuideLayout guideGestureLayout, @NonNull IMHeadBar resumeDetailHeadbar,
      @NonNull Button resumeDetailShare, @NonNull ZCMViewPager resumeDetialViewpager,
      @NonNull FrameLayout resumeDetialViewpagerLayout) {
    this.rootView = rootView;
    this.guideGestureLayout = guideGestureLayout;
    this.resumeDetailHeadbar = resumeDetailHeadbar;
    this.resumeDetailShare = resumeDetailShare;
    this.resumeDetialViewpager = resumeDetialViewpager;
    this.resumeDetialViewpagerLayout = resumeDetialViewpagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeDetialSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build params from until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeDetialSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than parent, which is the
    // view bind needs; attaching is done separately below so both paths bind the same view.
    View root = inflater.inflate(R.layout.activity_resume_detial_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeDetialSimpleBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's subtree. id always holds the id most recently tried, which
    // is the one reported if a lookup returns null.
    int id;
    missingId: {
      id = R.id.guide_gesture_layout;
      GestureGuideLayout guideGestureLayout = rootView.findViewById(id);
      if (guideGestureLayout == null) {
        break missingId;
      }

      id = R.id.resume_detail_headbar;
      IMHeadBar resumeDetailHeadbar = rootView.findViewById(id);
      if (resumeDetailHeadbar == null) {
        break missingId;
      }

      id = R.id.resume_detail_share;
      Button resumeDetailShare = rootView.findViewById(id);
      if (resumeDetailShare == null) {
        break missingId;
      }

      id = R.id.resume_detial_viewpager;
      ZCMViewPager resumeDetialViewpager = rootView.findViewById(id);
      if (resumeDetialViewpager == null) {
        break missingId;
      }

      id = R.id.resume_detial_viewpager_layout;
      FrameLayout resumeDetialViewpagerLayout = rootView.findViewById(id);
      if (resumeDetialViewpagerLayout == null) {
        break missingId;
      }

      // Only runs when all five lookups found a view; all five fields are then non-null.
      return new ActivityResumeDetialSimpleBinding((LinearLayout) rootView, guideGestureLayout,
          resumeDetailHeadbar, resumeDetailShare, resumeDetialViewpager,
          resumeDetialViewpagerLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text reads as
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
