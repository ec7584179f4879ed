/*
 * Holds typed references to the eight ID'd views of the job_multi_resume_list_item layout, whose
 * root is a RelativeLayout. The inflate overloads create the tree and pass its root to bind. bind
 * looks up each ID under that root, in alphabetical order of the ID names, and only then calls the
 * private constructor, so no public field is ever null. The first ID found missing is named in a
 * NullPointerException, and a view of the wrong class fails with ClassCastException at its lookup.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMultiResumeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobMultiResumeItemCloseDescTv;

  @NonNull
  public final IMTextView jobMultiResumeItemNameTv;

  @NonNull
  public final IMTextView jobMultiResumeItemNormalDescTv;

  @NonNull
  public final LinearLayout jobMultiResumeItemNormalPositionContainer;

  @NonNull
  public final IMTextView jobMultiResumeItemNormalPositionTv;

  @NonNull
  public final IMTextView jobMultiResumeItemWeixinDescTv;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMImageView userSex;

  private JobMultiResumeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobMultiResumeItemCloseDescTv, @NonNull IMTextView jobMultiResumeItemNameTv,
      @NonNull IMTextView jobMultiResumeItemNormalDescTv,
      @NonNull LinearLayout jobMultiResumeItemNormalPositionContainer,
      @NonNull IMTextView jobMultiResumeItemNormalPositionTv,
      @NonNull IMTextView jobMultiResumeItemWeixinDescTv, @NonNull SimpleDraweeView userIcon,
      @NonNull IMImageView userSex) {
    this.rootView = rootView;
    this.jobMultiResumeItemCloseDescTv = jobMultiResumeItemCloseDescTv;
    this.jobMultiResumeItemNameTv = jobMultiResumeItemNameTv;
    this.jobMultiResumeItemNormalDescTv = jobMultiResumeItemNormalDescTv;
    this.jobMultiResumeItemNormalPositionContainer = jobMultiResumeItemNormalPositionContainer;
    this.jobMultiResumeItemNormalPositionTv = jobMultiResumeItemNormalPositionTv;
    this.jobMultiResumeItemWeixinDescTv = jobMultiResumeItemWeixinDescTv;
    this.userIcon = userIcon;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMultiResumeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout params for the root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiResumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; false keeps inflate returning the item's
    // own root, which bind and getRoot rely on.
    View root = inflater.inflate(R.layout.job_multi_resume_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here; with false the caller decides where
      // the root goes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiResumeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.job_multi_resume_item_close_desc_tv;
      // findViewById searches rootView and its descendants, so the view may sit at any depth; the
      // assignment casts the result to IMTextView.
      IMTextView jobMultiResumeItemCloseDescTv = rootView.findViewById(id);
      if (jobMultiResumeItemCloseDescTv == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_item_name_tv;
      IMTextView jobMultiResumeItemNameTv = rootView.findViewById(id);
      if (jobMultiResumeItemNameTv == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_item_normal_desc_tv;
      IMTextView jobMultiResumeItemNormalDescTv = rootView.findViewById(id);
      if (jobMultiResumeItemNormalDescTv == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_item_normal_position_container;
      LinearLayout jobMultiResumeItemNormalPositionContainer = rootView.findViewById(id);
      if (jobMultiResumeItemNormalPositionContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_item_normal_position_tv;
      IMTextView jobMultiResumeItemNormalPositionTv = rootView.findViewById(id);
      if (jobMultiResumeItemNormalPositionTv == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_item_weixin_desc_tv;
      IMTextView jobMultiResumeItemWeixinDescTv = rootView.findViewById(id);
      if (jobMultiResumeItemWeixinDescTv == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // Assigned as a Fresco SimpleDraweeView, so the view with ID user_icon must be that class or
      // a subclass, else the assignment throws ClassCastException before the null check.
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs the layout's root to
      // be a RelativeLayout.
      return new JobMultiResumeListItemBinding((RelativeLayout) rootView,
          jobMultiResumeItemCloseDescTv, jobMultiResumeItemNameTv, jobMultiResumeItemNormalDescTv,
          jobMultiResumeItemNormalPositionContainer, jobMultiResumeItemNormalPositionTv,
          jobMultiResumeItemWeixinDescTv, userIcon, userSex);
    }
    // getResourceName turns the failed ID into its full resource name; with only user_sex missing,
    // for example, the seven earlier lookups pass and the message ends in id/user_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
