/*
 * Binds the job_batch_invite_scuess_activity layout: a LinearLayout root with a head bar, an icon
 * inside its own LinearLayout, an info text, two bottom texts and a button. The two inflate
 * overloads create the view tree and delegate to bind. bind resolves the seven children by ID in
 * declaration order and passes them, with the root, to the private constructor. The binding
 * therefore either holds every view or is never created.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobBatchInviteScuessActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobBatchInviteInfoScuessBottomFirst;

  @NonNull
  public final IMTextView jobBatchInviteInfoScuessBottomSecond;

  @NonNull
  public final Button jobBatchInviteInfoScuessButton;

  @NonNull
  public final IMHeadBar jobBatchInviteScuessHeadbar;

  @NonNull
  public final IMImageView jobBatchInviteScuessIcon;

  @NonNull
  public final LinearLayout jobBatchInviteScuessIconLayout;

  @NonNull
  public final IMTextView jobBatchInviteScuessInfo;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private JobBatchInviteScuessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobBatchInviteInfoScuessBottomFirst,
      @NonNull IMTextView jobBatchInviteInfoScuessBottomSecond,
      @NonNull Button jobBatchInviteInfoScuessButton,
      @NonNull IMHeadBar jobBatchInviteScuessHeadbar,
      @NonNull IMImageView jobBatchInviteScuessIcon,
      @NonNull LinearLayout jobBatchInviteScuessIconLayout,
      @NonNull IMTextView jobBatchInviteScuessInfo) {
    this.rootView = rootView;
    this.jobBatchInviteInfoScuessBottomFirst = jobBatchInviteInfoScuessBottomFirst;
    this.jobBatchInviteInfoScuessBottomSecond = jobBatchInviteInfoScuessBottomSecond;
    this.jobBatchInviteInfoScuessButton = jobBatchInviteInfoScuessButton;
    this.jobBatchInviteScuessHeadbar = jobBatchInviteScuessHeadbar;
    this.jobBatchInviteScuessIcon = jobBatchInviteScuessIcon;
    this.jobBatchInviteScuessIconLayout = jobBatchInviteScuessIconLayout;
    this.jobBatchInviteScuessInfo = jobBatchInviteScuessInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBatchInviteScuessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBatchInviteScuessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root even when a parent is
    // given, and bind needs that root. Adding it to parent is a separate step and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_batch_invite_scuess_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBatchInviteScuessActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id holding the first ID not
    // found in rootView or its descendants.
    missingId: {
      id = R.id.job_batch_invite_info_scuess_bottom_first;
      IMTextView jobBatchInviteInfoScuessBottomFirst = rootView.findViewById(id);
      if (jobBatchInviteInfoScuessBottomFirst == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_info_scuess_bottom_second;
      IMTextView jobBatchInviteInfoScuessBottomSecond = rootView.findViewById(id);
      if (jobBatchInviteInfoScuessBottomSecond == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_info_scuess_button;
      Button jobBatchInviteInfoScuessButton = rootView.findViewById(id);
      if (jobBatchInviteInfoScuessButton == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_scuess_headbar;
      IMHeadBar jobBatchInviteScuessHeadbar = rootView.findViewById(id);
      if (jobBatchInviteScuessHeadbar == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_scuess_icon;
      IMImageView jobBatchInviteScuessIcon = rootView.findViewById(id);
      if (jobBatchInviteScuessIcon == null) {
        break missingId;
      }

      // The icon's container is looked up on its own, so a layout that has the icon but lacks this
      // wrapper still fails to bind.
      id = R.id.job_batch_invite_scuess_icon_layout;
      LinearLayout jobBatchInviteScuessIconLayout = rootView.findViewById(id);
      if (jobBatchInviteScuessIconLayout == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_scuess_info;
      IMTextView jobBatchInviteScuessInfo = rootView.findViewById(id);
      if (jobBatchInviteScuessInfo == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout then
      // fails with ClassCastException.
      return new JobBatchInviteScuessActivityBinding((LinearLayout) rootView,
          jobBatchInviteInfoScuessBottomFirst, jobBatchInviteInfoScuessBottomSecond,
          jobBatchInviteInfoScuessButton, jobBatchInviteScuessHeadbar, jobBatchInviteScuessIcon,
          jobBatchInviteScuessIconLayout, jobBatchInviteScuessInfo);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // head bar gives a message ending in id/job_batch_invite_scuess_headbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
