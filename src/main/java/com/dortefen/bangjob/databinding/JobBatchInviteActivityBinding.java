/*
 * Binds the job_batch_invite_activity layout to typed fields: a head bar, a list, a bottom
 * container, a check-all row with icon and label, an amount label and an invite button. inflate
 * creates the view tree and hands its root to bind. bind resolves the eight children in a fixed
 * order and calls the private constructor only when all are found. Either path therefore gives
 * callers a complete, unchanging set of view references, or throws.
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
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobBatchInviteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobBatchInviteAmountLabel;

  @NonNull
  public final LinearLayout jobBatchInviteBottom;

  @NonNull
  public final LinearLayout jobBatchInviteCheckall;

  @NonNull
  public final IMImageView jobBatchInviteCheckallIcon;

  @NonNull
  public final IMTextView jobBatchInviteCheckallLabel;

  @NonNull
  public final IMHeadBar jobBatchInviteHeadbar;

  @NonNull
  public final Button jobBatchInviteInviteBtn;

  @NonNull
  public final IMListView jobBatchInviteList;

  private JobBatchInviteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobBatchInviteAmountLabel, @NonNull LinearLayout jobBatchInviteBottom,
      @NonNull LinearLayout jobBatchInviteCheckall, @NonNull IMImageView jobBatchInviteCheckallIcon,
      @NonNull IMTextView jobBatchInviteCheckallLabel, @NonNull IMHeadBar jobBatchInviteHeadbar,
      @NonNull Button jobBatchInviteInviteBtn, @NonNull IMListView jobBatchInviteList) {
    this.rootView = rootView;
    this.jobBatchInviteAmountLabel = jobBatchInviteAmountLabel;
    this.jobBatchInviteBottom = jobBatchInviteBottom;
    this.jobBatchInviteCheckall = jobBatchInviteCheckall;
    this.jobBatchInviteCheckallIcon = jobBatchInviteCheckallIcon;
    this.jobBatchInviteCheckallLabel = jobBatchInviteCheckallLabel;
    this.jobBatchInviteHeadbar = jobBatchInviteHeadbar;
    this.jobBatchInviteInviteBtn = jobBatchInviteInviteBtn;
    this.jobBatchInviteList = jobBatchInviteList;
  }

  /**
   * Returns the same root instance on every call, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBatchInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBatchInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. The root is then added by hand, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_batch_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBatchInviteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view that was missing,
    // and so skips the constructor.
    missingId: {
      id = R.id.job_batch_invite_amount_label;
      IMTextView jobBatchInviteAmountLabel = rootView.findViewById(id);
      if (jobBatchInviteAmountLabel == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_bottom;
      LinearLayout jobBatchInviteBottom = rootView.findViewById(id);
      if (jobBatchInviteBottom == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_checkall;
      LinearLayout jobBatchInviteCheckall = rootView.findViewById(id);
      if (jobBatchInviteCheckall == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_checkall_icon;
      IMImageView jobBatchInviteCheckallIcon = rootView.findViewById(id);
      if (jobBatchInviteCheckallIcon == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_checkall_label;
      IMTextView jobBatchInviteCheckallLabel = rootView.findViewById(id);
      if (jobBatchInviteCheckallLabel == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_headbar;
      IMHeadBar jobBatchInviteHeadbar = rootView.findViewById(id);
      if (jobBatchInviteHeadbar == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_invite_btn;
      Button jobBatchInviteInviteBtn = rootView.findViewById(id);
      if (jobBatchInviteInviteBtn == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_list;
      IMListView jobBatchInviteList = rootView.findViewById(id);
      if (jobBatchInviteList == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new JobBatchInviteActivityBinding((LinearLayout) rootView, jobBatchInviteAmountLabel,
          jobBatchInviteBottom, jobBatchInviteCheckall, jobBatchInviteCheckallIcon,
          jobBatchInviteCheckallLabel, jobBatchInviteHeadbar, jobBatchInviteInviteBtn,
          jobBatchInviteList);
    }
    // For example, if the invite button is absent, the six earlier lookups succeed and id holds
    // job_batch_invite_invite_btn. The message names that resource, and the list is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
