/*
 * Binds the job_inter_detail_resume_item layout, rooted at a RelativeLayout, to typed fields for a
 * SimpleDraweeView, an IMImageView and three IMTextView views. inflate builds the tree and
 * delegates to bind. bind resolves the five children by id in a fixed order and stops with a
 * NullPointerException naming the first absent one. Fields are final and set once by the private
 * constructor, so every returned binding carries all five views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterDetailResumeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobInterResumeItemCloseDescTv;

  /**
   * The lookup casts to IMImageView, so a view of another type under this id throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final IMImageView jobInterResumeItemImTv;

  @NonNull
  public final IMTextView jobInterResumeItemNameTv;

  @NonNull
  public final IMTextView jobInterResumeItemNormalDescTv;

  @NonNull
  public final SimpleDraweeView userIcon;

  private JobInterDetailResumeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobInterResumeItemCloseDescTv,
      @NonNull IMImageView jobInterResumeItemImTv, @NonNull IMTextView jobInterResumeItemNameTv,
      @NonNull IMTextView jobInterResumeItemNormalDescTv, @NonNull SimpleDraweeView userIcon) {
    this.rootView = rootView;
    this.jobInterResumeItemCloseDescTv = jobInterResumeItemCloseDescTv;
    this.jobInterResumeItemImTv = jobInterResumeItemImTv;
    this.jobInterResumeItemNameTv = jobInterResumeItemNameTv;
    this.jobInterResumeItemNormalDescTv = jobInterResumeItemNormalDescTv;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterDetailResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterDetailResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it only when attachToParent is true, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.job_inter_detail_resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterDetailResumeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Five lookups run in order. id is set first at each step, so breaking out reports the failing
    // one.
    missingId: {
      id = R.id.job_inter_resume_item_close_desc_tv;
      IMTextView jobInterResumeItemCloseDescTv = rootView.findViewById(id);
      if (jobInterResumeItemCloseDescTv == null) {
        break missingId;
      }

      id = R.id.job_inter_resume_item_im_tv;
      IMImageView jobInterResumeItemImTv = rootView.findViewById(id);
      if (jobInterResumeItemImTv == null) {
        break missingId;
      }

      id = R.id.job_inter_resume_item_name_tv;
      IMTextView jobInterResumeItemNameTv = rootView.findViewById(id);
      if (jobInterResumeItemNameTv == null) {
        break missingId;
      }

      id = R.id.job_inter_resume_item_normal_desc_tv;
      IMTextView jobInterResumeItemNormalDescTv = rootView.findViewById(id);
      if (jobInterResumeItemNormalDescTv == null) {
        break missingId;
      }

      // user_icon is checked last, so it is reported only when all four earlier views exist.
      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all five are non-null; the cast needs the root to be a RelativeLayout.
      return new JobInterDetailResumeItemBinding((RelativeLayout) rootView,
          jobInterResumeItemCloseDescTv, jobInterResumeItemImTv, jobInterResumeItemNameTv,
          jobInterResumeItemNormalDescTv, userIcon);
    }
    // For example, a missing user_icon yields the fixed message prefix followed by its
    // package:id/user_icon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
