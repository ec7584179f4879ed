/*
 * Binds an empty-state layout: a LinearLayout root with an icon, a title and a description.
 * inflate produces the tree and may attach it to a parent. bind then resolves the three children
 * by id. It returns a fully populated binding or throws a NullPointerException that names the
 * first missing child.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobAiReplyListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView aiJobEmptyDesc;

  @NonNull
  public final IMImageView aiJobEmptyIcon;

  @NonNull
  public final IMTextView aiJobEmptyTitle;

  private JobAiReplyListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView aiJobEmptyDesc, @NonNull IMImageView aiJobEmptyIcon,
      @NonNull IMTextView aiJobEmptyTitle) {
    this.rootView = rootView;
    this.aiJobEmptyDesc = aiJobEmptyDesc;
    this.aiJobEmptyIcon = aiJobEmptyIcon;
    this.aiJobEmptyTitle = aiJobEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobAiReplyListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobAiReplyListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps inflation from adding the root. The parent only supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.job_ai_reply_list_empty_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobAiReplyListEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ai_job_empty_desc;
      IMTextView aiJobEmptyDesc = rootView.findViewById(id);
      if (aiJobEmptyDesc == null) {
        break missingId;
      }

      id = R.id.ai_job_empty_icon;
      IMImageView aiJobEmptyIcon = rootView.findViewById(id);
      if (aiJobEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ai_job_empty_title;
      IMTextView aiJobEmptyTitle = rootView.findViewById(id);
      if (aiJobEmptyTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The cast requires the root element to be a
      // LinearLayout.
      return new JobAiReplyListEmptyViewBinding((LinearLayout) rootView, aiJobEmptyDesc,
          aiJobEmptyIcon, aiJobEmptyTitle);
    }
    // The description is checked first, then the icon, then the title, so a tree missing all three
    // reports ai_job_empty_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
