/*
 * Wraps the dialog_job_refresh_gudie layout, exposing its RelativeLayout root and six children as
 * fields: a button-style text view, a close image, three text views and a LinearLayout tip
 * container. inflate creates the tree and forwards the root to bind. bind finds each child by id
 * in a fixed order and throws at the first id it cannot find. Because the constructor is private,
 * every instance holds a complete set of non-null views.
 */
package com.dortefen.client.module.job.detail.databinding;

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
import com.dortefen.client.module.job.detail.R;

public final class DialogJobRefreshGudieBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobRefreshBtn;

  @NonNull
  public final IMImageView jobRefreshClose;

  @NonNull
  public final IMTextView jobRefreshCtonentTv;

  @NonNull
  public final IMTextView jobRefreshTitleOne;

  @NonNull
  public final IMTextView jobRefreshTitleTwo;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Only bind calls this, after all six lookups succeed.
   */
  private DialogJobRefreshGudieBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobRefreshBtn, @NonNull IMImageView jobRefreshClose,
      @NonNull IMTextView jobRefreshCtonentTv, @NonNull IMTextView jobRefreshTitleOne,
      @NonNull IMTextView jobRefreshTitleTwo, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.jobRefreshBtn = jobRefreshBtn;
    this.jobRefreshClose = jobRefreshClose;
    this.jobRefreshCtonentTv = jobRefreshCtonentTv;
    this.jobRefreshTitleOne = jobRefreshTitleOne;
    this.jobRefreshTitleTwo = jobRefreshTitleTwo;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobRefreshGudieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobRefreshGudieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached here; the addView below runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_job_refresh_gudie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobRefreshGudieBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.job_refresh_btn;
      // The lookup result is cast to IMTextView, so a view of another class under job_refresh_btn
      // fails with ClassCastException rather than a null check.
      IMTextView jobRefreshBtn = rootView.findViewById(id);
      if (jobRefreshBtn == null) {
        break missingId;
      }

      id = R.id.job_refresh_close;
      IMImageView jobRefreshClose = rootView.findViewById(id);
      if (jobRefreshClose == null) {
        break missingId;
      }

      // The field name follows this id's spelling, so renaming one without the other breaks the
      // lookup.
      id = R.id.job_refresh_ctonent_tv;
      IMTextView jobRefreshCtonentTv = rootView.findViewById(id);
      if (jobRefreshCtonentTv == null) {
        break missingId;
      }

      id = R.id.job_refresh_title_one;
      IMTextView jobRefreshTitleOne = rootView.findViewById(id);
      if (jobRefreshTitleOne == null) {
        break missingId;
      }

      id = R.id.job_refresh_title_two;
      IMTextView jobRefreshTitleTwo = rootView.findViewById(id);
      if (jobRefreshTitleTwo == null) {
        break missingId;
      }

      // Checked last: if only tip_layout is missing, the five lookups before it succeed, id holds
      // tip_layout at the break, and the exception names it.
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new DialogJobRefreshGudieBinding((RelativeLayout) rootView, jobRefreshBtn,
          jobRefreshClose, jobRefreshCtonentTv, jobRefreshTitleOne, jobRefreshTitleTwo, tipLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
