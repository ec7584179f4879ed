/*
 * Binds the views of the dialog_invite_select_consume_item layout to typed final fields. inflate
 * builds the tree and passes it to bind, which looks up five children by id and then builds the
 * binding through the private constructor. The root is exposed twice, through getRoot and through
 * jobSelectConsumeContainer. Both refer to the same RelativeLayout object.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogInviteSelectConsumeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout jobConsumeContainer;

  @NonNull
  public final IMTextView jobConsumeContent;

  @NonNull
  public final IMImageView jobConsumeIcon;

  @NonNull
  public final IMTextView jobConsumeTitle;

  @NonNull
  public final IMTextView jobNotConsumeTv;

  /**
   * Holds the same object as rootView, because bind sets it from the root itself rather than from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout jobSelectConsumeContainer;

  /**
   * Private; only bind calls it, with the root passed both as rootView and as
   * jobSelectConsumeContainer.
   */
  private DialogInviteSelectConsumeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout jobConsumeContainer, @NonNull IMTextView jobConsumeContent,
      @NonNull IMImageView jobConsumeIcon, @NonNull IMTextView jobConsumeTitle,
      @NonNull IMTextView jobNotConsumeTv, @NonNull RelativeLayout jobSelectConsumeContainer) {
    this.rootView = rootView;
    this.jobConsumeContainer = jobConsumeContainer;
    this.jobConsumeContent = jobConsumeContent;
    this.jobConsumeIcon = jobConsumeIcon;
    this.jobConsumeTitle = jobConsumeTitle;
    this.jobNotConsumeTv = jobNotConsumeTv;
    this.jobSelectConsumeContainer = jobSelectConsumeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSelectConsumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSelectConsumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root and not parent. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_select_consume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSelectConsumeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Five lookups run in this order, each storing its id first, so a break always leaves the id
    // of the view that failed.
    missingId: {
      id = R.id.job_consume_container;
      LinearLayout jobConsumeContainer = rootView.findViewById(id);
      if (jobConsumeContainer == null) {
        break missingId;
      }

      id = R.id.job_consume_content;
      IMTextView jobConsumeContent = rootView.findViewById(id);
      if (jobConsumeContent == null) {
        break missingId;
      }

      id = R.id.job_consume_icon;
      // The result is assigned to an IMImageView local. A view with this id of another type fails
      // with ClassCastException, not with the missing-view error.
      IMImageView jobConsumeIcon = rootView.findViewById(id);
      if (jobConsumeIcon == null) {
        break missingId;
      }

      id = R.id.job_consume_title;
      IMTextView jobConsumeTitle = rootView.findViewById(id);
      if (jobConsumeTitle == null) {
        break missingId;
      }

      id = R.id.job_not_consume_tv;
      IMTextView jobNotConsumeTv = rootView.findViewById(id);
      if (jobNotConsumeTv == null) {
        break missingId;
      }

      // This step has no findViewById and no null check, because the container is the root view
      // itself. Its id is never looked up, and a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout jobSelectConsumeContainer = (RelativeLayout) rootView;

      return new DialogInviteSelectConsumeItemBinding((RelativeLayout) rootView,
          jobConsumeContainer, jobConsumeContent, jobConsumeIcon, jobConsumeTitle, jobNotConsumeTv,
          jobSelectConsumeContainer);
    }
    // Reached only after a break. For example, a layout without job_not_consume_tv yields a
    // message ending in id/job_not_consume_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
