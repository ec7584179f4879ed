/*
 * Binds the views of the dialog_invite_select_consume_alert layout, whose root is a
 * RelativeLayout, to typed final fields so callers can reach its ten children without their own
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up every
 * required child by id and only then calls the private constructor, so an instance exists only
 * when all ten were found. The fields are set once and never reassigned, so they keep pointing at
 * the views of the tree this binding was built on.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.JobSelectConsumeView;

public final class DialogInviteSelectConsumeAlertBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout jobSelectBottomBtnContainer;

  @NonNull
  public final IMTextView jobSelectConsumeAccountdesc;

  @NonNull
  public final LinearLayout jobSelectConsumeBottomContainer;

  @NonNull
  public final IMTextView jobSelectConsumeCancel;

  @NonNull
  public final IMTextView jobSelectConsumeConfirm;

  @NonNull
  public final IMTextView jobSelectConsumeContent;

  @NonNull
  public final JobSelectConsumeView jobSelectConsumeFirst;

  @NonNull
  public final JobSelectConsumeView jobSelectConsumeSecond;

  @NonNull
  public final IMTextView jobSelectConsumeTip;

  @NonNull
  public final IMTextView jobSelectConsumeTitle;

  /**
   * Private, so bind is the only way to get an instance; every argument has already passed its
   * null check there and is stored as is.
   */
  private DialogInviteSelectConsumeAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout jobSelectBottomBtnContainer,
      @NonNull IMTextView jobSelectConsumeAccountdesc,
      @NonNull LinearLayout jobSelectConsumeBottomContainer,
      @NonNull IMTextView jobSelectConsumeCancel, @NonNull IMTextView jobSelectConsumeConfirm,
      @NonNull IMTextView jobSelectConsumeContent, @NonNull JobSelectConsumeView jobSelectConsumeFirst,
      @NonNull JobSelectConsumeView jobSelectConsumeSecond, @NonNull IMTextView jobSelectConsumeTip,
      @NonNull IMTextView jobSelectConsumeTitle) {
    this.rootView = rootView;
    this.jobSelectBottomBtnContainer = jobSelectBottomBtnContainer;
    this.jobSelectConsumeAccountdesc = jobSelectConsumeAccountdesc;
    this.jobSelectConsumeBottomContainer = jobSelectConsumeBottomContainer;
    this.jobSelectConsumeCancel = jobSelectConsumeCancel;
    this.jobSelectConsumeConfirm = jobSelectConsumeConfirm;
    this.jobSelectConsumeContent = jobSelectConsumeContent;
    this.jobSelectConsumeFirst = jobSelectConsumeFirst;
    this.jobSelectConsumeSecond = jobSelectConsumeSecond;
    this.jobSelectConsumeTip = jobSelectConsumeTip;
    this.jobSelectConsumeTitle = jobSelectConsumeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSelectConsumeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so layout_ attributes on the layout's
    // root are not turned into layout params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSelectConsumeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent, if given, only supplies layout params for the root.
    // Attaching is done below with addView, so the view passed to bind is the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_invite_select_consume_alert, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws when the root may already be inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogInviteSelectConsumeAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, and the checks run in this fixed order. If several views are
    // missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.job_select_bottom_btn_container;
      // findViewById searches rootView and its descendants. Assigning the result to a LinearLayout
      // local casts it, so a view with this id of another type throws ClassCastException here
      // instead of giving null.
      LinearLayout jobSelectBottomBtnContainer = rootView.findViewById(id);
      if (jobSelectBottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.job_select_consume_accountdesc;
      IMTextView jobSelectConsumeAccountdesc = rootView.findViewById(id);
      if (jobSelectConsumeAccountdesc == null) {
        break missingId;
      }

      id = R.id.job_select_consume_bottom_container;
      LinearLayout jobSelectConsumeBottomContainer = rootView.findViewById(id);
      if (jobSelectConsumeBottomContainer == null) {
        break missingId;
      }

      id = R.id.job_select_consume_cancel;
      IMTextView jobSelectConsumeCancel = rootView.findViewById(id);
      if (jobSelectConsumeCancel == null) {
        break missingId;
      }

      id = R.id.job_select_consume_confirm;
      IMTextView jobSelectConsumeConfirm = rootView.findViewById(id);
      if (jobSelectConsumeConfirm == null) {
        break missingId;
      }

      id = R.id.job_select_consume_content;
      IMTextView jobSelectConsumeContent = rootView.findViewById(id);
      if (jobSelectConsumeContent == null) {
        break missingId;
      }

      id = R.id.job_select_consume_first;
      JobSelectConsumeView jobSelectConsumeFirst = rootView.findViewById(id);
      if (jobSelectConsumeFirst == null) {
        break missingId;
      }

      id = R.id.job_select_consume_second;
      JobSelectConsumeView jobSelectConsumeSecond = rootView.findViewById(id);
      if (jobSelectConsumeSecond == null) {
        break missingId;
      }

      id = R.id.job_select_consume_tip;
      IMTextView jobSelectConsumeTip = rootView.findViewById(id);
      if (jobSelectConsumeTip == null) {
        break missingId;
      }

      id = R.id.job_select_consume_title;
      IMTextView jobSelectConsumeTitle = rootView.findViewById(id);
      if (jobSelectConsumeTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DialogInviteSelectConsumeAlertBinding((RelativeLayout) rootView,
          jobSelectBottomBtnContainer, jobSelectConsumeAccountdesc, jobSelectConsumeBottomContainer,
          jobSelectConsumeCancel, jobSelectConsumeConfirm, jobSelectConsumeContent,
          jobSelectConsumeFirst, jobSelectConsumeSecond, jobSelectConsumeTip, jobSelectConsumeTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, a
    // layout without the confirm view gives a name ending in id/job_select_consume_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concat, so it reads the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
