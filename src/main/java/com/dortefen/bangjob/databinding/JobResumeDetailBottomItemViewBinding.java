/*
 * Binds the job_resume_detail_bottom_item_view layout, whose root is a RelativeLayout, to typed
 * fields for the root, an icon and a title. inflate leads to bind, which finds the icon and title
 * by id and otherwise throws a NullPointerException naming the missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobResumeDetailBottomItemViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by an id lookup,
   * so it never triggers the missing-view path.
   */
  public final RelativeLayout itemContent;

  public final IMImageView ivIcon;

  public final IMTextView tvTitle;

  private JobResumeDetailBottomItemViewBinding(RelativeLayout rootView, RelativeLayout itemContent,
      IMImageView ivIcon, IMTextView tvTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static JobResumeDetailBottomItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JobResumeDetailBottomItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.job_resume_detail_bottom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JobResumeDetailBottomItemViewBinding bind(View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException before the ids are checked.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      IMImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobResumeDetailBottomItemViewBinding((RelativeLayout) rootView, itemContent,
          ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
