/*
 * Builds typed references to the views of the job_chat_unfit_item_view layout. Both inflate
 * overloads end in the three-argument one, which inflates the layout and hands its root to bind.
 * bind finds each required child once and then either constructs the binding or throws, so callers
 * read the final fields instead of calling findViewById again.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobChatUnfitItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final IMImageView ivIcon;

  @NonNull
  public final IMImageView ivUnfitMark;

  @NonNull
  public final IMTextView tvTitle;

  private JobChatUnfitItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContent, @NonNull IMImageView ivIcon,
      @NonNull IMImageView ivUnfitMark, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivIcon = ivIcon;
    this.ivUnfitMark = ivUnfitMark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobChatUnfitItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobChatUnfitItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.job_chat_unfit_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobChatUnfitItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // itemContent is the root itself rather than a found child, so it and getRoot return the
      // same RelativeLayout. A root of another class fails this cast with ClassCastException
      // before any lookup runs.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      IMImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_unfit_mark;
      IMImageView ivUnfitMark = rootView.findViewById(id);
      if (ivUnfitMark == null) {
        // For example, if iv_icon is found but iv_unfit_mark is not, id still holds
        // R.id.iv_unfit_mark at the break, so the message names that view and tv_title is never
        // looked up.
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobChatUnfitItemViewBinding((RelativeLayout) rootView, itemContent, ivIcon,
          ivUnfitMark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
