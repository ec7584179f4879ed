/*
 * Binds one inflated cm_comp_dtl_msg_video_item_view layout: a FrameLayout root and one required
 * SimpleDraweeView, compDtlVideoItemView. inflate builds the view tree and passes its root to
 * bind. bind returns the binding if that view is found, and otherwise throws an exception carrying
 * the id's resource name.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMsgVideoItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView compDtlVideoItemView;

  private CmCompDtlMsgVideoItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView compDtlVideoItemView) {
    this.rootView = rootView;
    this.compDtlVideoItemView = compDtlVideoItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout root rather than parent, and parent
    // only lends layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_video_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgVideoItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comp_dtl_video_item_view;
      SimpleDraweeView compDtlVideoItemView = rootView.findViewById(id);
      if (compDtlVideoItemView == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds, and the root must actually be a FrameLayout for
      // this cast to hold.
      return new CmCompDtlMsgVideoItemViewBinding((FrameLayout) rootView, compDtlVideoItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
