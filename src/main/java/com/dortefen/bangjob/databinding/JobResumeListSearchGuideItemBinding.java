/*
 * Ties the views of the job_resume_list_search_guide_item layout to typed fields, so callers reach
 * them without doing their own id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each of the five child views by id and only then calls the private
 * constructor, so every public field of a returned object is non-null. getRoot returns the top
 * LinearLayout for the caller to place on screen or in a list row.
 */
package com.dortefen.bangjob.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeListSearchGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView guideUserJobBt;

  @NonNull
  public final IMTextView guideUserJobLable;

  @NonNull
  public final IMTextView guideUserName;

  @NonNull
  public final IMTextView tvSearchGuideSplite;

  @NonNull
  public final SimpleDraweeView userIcon;

  /**
   * Only bind calls this, and only after all five lookups have succeeded, so the final fields are
   * set once and never hold null.
   */
  private JobResumeListSearchGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView guideUserJobBt, @NonNull IMTextView guideUserJobLable,
      @NonNull IMTextView guideUserName, @NonNull IMTextView tvSearchGuideSplite,
      @NonNull SimpleDraweeView userIcon) {
    this.rootView = rootView;
    this.guideUserJobBt = guideUserJobBt;
    this.guideUserJobLable = guideUserJobLable;
    this.guideUserName = guideUserName;
    this.tvSearchGuideSplite = tvSearchGuideSplite;
    this.userIcon = userIcon;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobResumeListSearchGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything and its layout_ attributes from XML are
    // not applied; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static JobResumeListSearchGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, even when attachToParent is true, lets parent supply
    // layout params for the root while the root itself, not the parent, is returned for bind. The
    // add is then done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_resume_list_search_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeListSearchGuideItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.guide_user_job_bt;
      IMImageView guideUserJobBt = rootView.findViewById(id);
      if (guideUserJobBt == null) {
        break missingId;
      }

      id = R.id.guide_user_job_lable;
      IMTextView guideUserJobLable = rootView.findViewById(id);
      if (guideUserJobLable == null) {
        break missingId;
      }

      id = R.id.guide_user_name;
      IMTextView guideUserName = rootView.findViewById(id);
      if (guideUserName == null) {
        break missingId;
      }

      id = R.id.tv_search_guide_splite;
      IMTextView tvSearchGuideSplite = rootView.findViewById(id);
      if (tvSearchGuideSplite == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new JobResumeListSearchGuideItemBinding((LinearLayout) rootView, guideUserJobBt,
          guideUserJobLable, guideUserName, tvSearchGuideSplite, userIcon);
    }
    // id still holds the id of the lookup that failed. For example, if guide_user_name is absent,
    // the first two lookups pass, id stays at R.id.guide_user_name, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
