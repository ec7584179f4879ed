/*
 * Binds the job_resume_deliver_list_close_item_new item: a LinearLayout root plus ten children,
 * among them a Fresco SimpleDraweeView, a plain TextView, two LinearLayouts and six IMTextView
 * fields. inflate creates the tree and delegates to bind. bind looks up the ten IDs in a fixed
 * order, stops and throws at the first absent one, and otherwise hands every reference to the
 * private constructor. Instances hold only these final references.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDeliverListCloseItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Declared as the platform TextView, unlike the IMTextView fields, so any TextView class with
   * this ID satisfies the lookup.
   */
  @NonNull
  public final TextView layoutTopSplitNew;

  @NonNull
  public final IMTextView resumeDeliverInfoTv;

  @NonNull
  public final IMTextView resumeFeedback;

  @NonNull
  public final IMTextView resumeTime;

  @NonNull
  public final LinearLayout topNewLayout;

  /**
   * A Fresco SimpleDraweeView; the binding only holds the reference, and loading an image into it
   * is left to the caller.
   */
  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMTextView userJobTarget;

  @NonNull
  public final IMTextView userJobWantTxt;

  @NonNull
  public final IMTextView userName;

  private JobResumeDeliverListCloseItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTop, @NonNull TextView layoutTopSplitNew,
      @NonNull IMTextView resumeDeliverInfoTv, @NonNull IMTextView resumeFeedback,
      @NonNull IMTextView resumeTime, @NonNull LinearLayout topNewLayout,
      @NonNull SimpleDraweeView userIcon, @NonNull IMTextView userJobTarget,
      @NonNull IMTextView userJobWantTxt, @NonNull IMTextView userName) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutTopSplitNew = layoutTopSplitNew;
    this.resumeDeliverInfoTv = resumeDeliverInfoTv;
    this.resumeFeedback = resumeFeedback;
    this.resumeTime = resumeTime;
    this.topNewLayout = topNewLayout;
    this.userIcon = userIcon;
    this.userJobTarget = userJobTarget;
    this.userJobWantTxt = userJobWantTxt;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobResumeDeliverListCloseItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobResumeDeliverListCloseItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false and handled below so the returned root is the item, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_resume_deliver_list_close_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeDeliverListCloseItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      // As in every step, id is set before findViewById; if layout_top is present but user_icon is
      // missing, the first six lookups succeed, id holds R.id.user_icon at the break and the
      // exception names user_icon.
      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_split_new;
      TextView layoutTopSplitNew = rootView.findViewById(id);
      if (layoutTopSplitNew == null) {
        break missingId;
      }

      id = R.id.resume_deliver_info_tv;
      IMTextView resumeDeliverInfoTv = rootView.findViewById(id);
      if (resumeDeliverInfoTv == null) {
        break missingId;
      }

      id = R.id.resume_feedback;
      IMTextView resumeFeedback = rootView.findViewById(id);
      if (resumeFeedback == null) {
        break missingId;
      }

      id = R.id.resume_time;
      IMTextView resumeTime = rootView.findViewById(id);
      if (resumeTime == null) {
        break missingId;
      }

      id = R.id.top_new_layout;
      LinearLayout topNewLayout = rootView.findViewById(id);
      if (topNewLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_job_target;
      IMTextView userJobTarget = rootView.findViewById(id);
      if (userJobTarget == null) {
        break missingId;
      }

      id = R.id.user_job_want_txt;
      IMTextView userJobWantTxt = rootView.findViewById(id);
      if (userJobWantTxt == null) {
        break missingId;
      }

      id = R.id.user_name;
      IMTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException here
      // even when all ten children were found.
      return new JobResumeDeliverListCloseItemNewBinding((LinearLayout) rootView, layoutTop,
          layoutTopSplitNew, resumeDeliverInfoTv, resumeFeedback, resumeTime, topNewLayout, userIcon,
          userJobTarget, userJobWantTxt, userName);
    }
    // getResourceName gives the package:type/name text of the failing ID, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
