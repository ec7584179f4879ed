/*
 * Binds the common_job_item_tag_right_title layout, a ConstraintLayout root with a
 * SimpleDraweeView and a TextView. inflate builds the tree and passes it to bind, which finds
 * ivHot, then tvContent, and fails on the first one absent. The root is reachable only through
 * getRoot(), since this binding has no separate root field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class CommonJobItemTagRightTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHot;

  @NonNull
  public final TextView tvContent;

  private CommonJobItemTagRightTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivHot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonJobItemTagRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonJobItemTagRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_job_item_tag_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonJobItemTagRightTitleBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.ivHot;
      SimpleDraweeView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to ConstraintLayout, so a root of
      // another type fails here with ClassCastException.
      return new CommonJobItemTagRightTitleBinding((ConstraintLayout) rootView, ivHot, tvContent);
    }
    // id holds the last ID assigned before the break, so the message always names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
