/*
 * Gives typed access to the views of dialog_guide_att_wx_layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind. bind finds four children by id and treats the root as the
 * container before calling the private constructor, so an instance exists only when all of them
 * were found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGuideAttWxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobAddWxLeftTv;

  @NonNull
  public final IMTextView jobAddWxRightTv;

  /**
   * Same object as the root; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout jobAttWxContainer;

  @NonNull
  public final IMTextView jobAttWxContentTv;

  @NonNull
  public final IMTextView jobAttWxTitleTv;

  private DialogGuideAttWxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobAddWxLeftTv, @NonNull IMTextView jobAddWxRightTv,
      @NonNull LinearLayout jobAttWxContainer, @NonNull IMTextView jobAttWxContentTv,
      @NonNull IMTextView jobAttWxTitleTv) {
    this.rootView = rootView;
    this.jobAddWxLeftTv = jobAddWxLeftTv;
    this.jobAddWxRightTv = jobAddWxRightTv;
    this.jobAttWxContainer = jobAttWxContainer;
    this.jobAttWxContentTv = jobAttWxContentTv;
    this.jobAttWxTitleTv = jobAttWxTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideAttWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideAttWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching LayoutParams while still returning
    // the root; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_att_wx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideAttWxLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each id assignment comes before its lookup, so after a break id is the first id whose view
    // is absent.
    missingId: {
      id = R.id.job_add_wx_left_tv;
      IMTextView jobAddWxLeftTv = rootView.findViewById(id);
      if (jobAddWxLeftTv == null) {
        break missingId;
      }

      id = R.id.job_add_wx_right_tv;
      IMTextView jobAddWxRightTv = rootView.findViewById(id);
      if (jobAddWxRightTv == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout root is not a LinearLayout; this step
      // never breaks out of the block.
      LinearLayout jobAttWxContainer = (LinearLayout) rootView;

      id = R.id.job_att_wx_content_tv;
      IMTextView jobAttWxContentTv = rootView.findViewById(id);
      if (jobAttWxContentTv == null) {
        break missingId;
      }

      id = R.id.job_att_wx_title_tv;
      IMTextView jobAttWxTitleTv = rootView.findViewById(id);
      if (jobAttWxTitleTv == null) {
        break missingId;
      }

      return new DialogGuideAttWxLayoutBinding((LinearLayout) rootView, jobAddWxLeftTv,
          jobAddWxRightTv, jobAttWxContainer, jobAttWxContentTv, jobAttWxTitleTv);
    }
    // For a tree lacking job_att_wx_content_tv, the two lookups before it and the container cast
    // pass, the break leaves id at that view's id, and the message ends with the resource name
    // id/job_att_wx_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
