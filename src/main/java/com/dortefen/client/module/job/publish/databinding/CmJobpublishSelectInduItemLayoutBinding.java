/*
 * Binds the cm_jobpublish_select_indu_item_layout layout, a FrameLayout root holding a
 * LinearLayout container with a title and a description TextView. inflate creates the views and
 * bind finds the three children by id, returning a binding or throwing with the name of the first
 * absent id.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishSelectInduItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private CmJobpublishSelectInduItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishSelectInduItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishSelectInduItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent even when not attaching gives the root layout params of the parent's
    // type, built from its layout attributes.
    View root = inflater.inflate(R.layout.cm_jobpublish_select_indu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishSelectInduItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_item_container;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      // A view found under this id but not a TextView throws ClassCastException at the assignment,
      // not the missing-view error.
      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // Checked last, so a layout missing both tv_des and tv_title reports only tv_des.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; the three children were only checked for
      // presence.
      return new CmJobpublishSelectInduItemLayoutBinding((FrameLayout) rootView, llItemContainer,
          tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
