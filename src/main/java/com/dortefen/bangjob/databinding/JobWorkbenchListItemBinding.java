/*
 * Binds the views of the job workbench list item layout to typed fields, so callers skip repeated
 * findViewById lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by ID and throws if any is absent; the private constructor
 * then stores the references. Once built, the binding does not change: every field is final and
 * points into the one view tree returned by getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;

/**
 * Holds one reference per required child plus the ConstraintLayout root, and none is null because
 * bind rejects a tree that lacks any of them.
 */
public final class JobWorkbenchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final IMTextView jobWorkbenchContent;

  @NonNull
  public final SimpleDraweeView jobWorkbenchIcon;

  @NonNull
  public final IMImageView jobWorkbenchLiveGiftIv;

  @NonNull
  public final IMTextView jobWorkbenchName;

  @NonNull
  public final IMTextView jobWorkbenchTime;

  @NonNull
  public final IMAutoBreakViewGroupSingleLine jobWorkbenchTips;

  @NonNull
  public final IMTextView jobWorkbenchTwoRowUnreadIcon;

  @NonNull
  public final IMTextView jobWorkbenchUnread;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private JobWorkbenchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull IMTextView jobWorkbenchContent, @NonNull SimpleDraweeView jobWorkbenchIcon,
      @NonNull IMImageView jobWorkbenchLiveGiftIv, @NonNull IMTextView jobWorkbenchName,
      @NonNull IMTextView jobWorkbenchTime, @NonNull IMAutoBreakViewGroupSingleLine jobWorkbenchTips,
      @NonNull IMTextView jobWorkbenchTwoRowUnreadIcon, @NonNull IMTextView jobWorkbenchUnread) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.jobWorkbenchContent = jobWorkbenchContent;
    this.jobWorkbenchIcon = jobWorkbenchIcon;
    this.jobWorkbenchLiveGiftIv = jobWorkbenchLiveGiftIv;
    this.jobWorkbenchName = jobWorkbenchName;
    this.jobWorkbenchTime = jobWorkbenchTime;
    this.jobWorkbenchTips = jobWorkbenchTips;
    this.jobWorkbenchTwoRowUnreadIcon = jobWorkbenchTwoRowUnreadIcon;
    this.jobWorkbenchUnread = jobWorkbenchUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static JobWorkbenchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from the parent
   * without adding the view. The returned root is then the item view itself rather than the
   * parent. addView below attaches it only when asked.
   */
  @NonNull
  public static JobWorkbenchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_workbench_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkbenchListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a break leaves the block it names the view
    // that was missing.
    int id;
    // A break out of this labelled block skips the constructor call and lands on the throw below.
    // Lookups run in a fixed order, so only the first missing view is reported: if both guide
    // lines are absent, the message names guide_line_v_left.
    missingId: {
      id = R.id.guide_line_v_left;
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.job_workbench_content;
      IMTextView jobWorkbenchContent = rootView.findViewById(id);
      if (jobWorkbenchContent == null) {
        break missingId;
      }

      id = R.id.job_workbench_icon;
      SimpleDraweeView jobWorkbenchIcon = rootView.findViewById(id);
      if (jobWorkbenchIcon == null) {
        break missingId;
      }

      id = R.id.job_workbench_live_gift_iv;
      IMImageView jobWorkbenchLiveGiftIv = rootView.findViewById(id);
      if (jobWorkbenchLiveGiftIv == null) {
        break missingId;
      }

      id = R.id.job_workbench_name;
      IMTextView jobWorkbenchName = rootView.findViewById(id);
      if (jobWorkbenchName == null) {
        break missingId;
      }

      id = R.id.job_workbench_time;
      IMTextView jobWorkbenchTime = rootView.findViewById(id);
      if (jobWorkbenchTime == null) {
        break missingId;
      }

      id = R.id.job_workbench_tips;
      IMAutoBreakViewGroupSingleLine jobWorkbenchTips = rootView.findViewById(id);
      if (jobWorkbenchTips == null) {
        break missingId;
      }

      id = R.id.job_workbench_two_row_unread_icon;
      IMTextView jobWorkbenchTwoRowUnreadIcon = rootView.findViewById(id);
      if (jobWorkbenchTwoRowUnreadIcon == null) {
        break missingId;
      }

      id = R.id.job_workbench_unread;
      IMTextView jobWorkbenchUnread = rootView.findViewById(id);
      if (jobWorkbenchUnread == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new JobWorkbenchListItemBinding((ConstraintLayout) rootView, guideLineVLeft,
          guideLineVRight, jobWorkbenchContent, jobWorkbenchIcon, jobWorkbenchLiveGiftIv,
          jobWorkbenchName, jobWorkbenchTime, jobWorkbenchTips, jobWorkbenchTwoRowUnreadIcon,
          jobWorkbenchUnread);
    }
    // getResourceName turns the int ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
