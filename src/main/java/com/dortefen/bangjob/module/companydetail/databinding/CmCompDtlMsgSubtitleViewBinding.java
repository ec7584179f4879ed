/*
 * Binds one inflated cm_comp_dtl_msg_subtitle_view layout: a LinearLayout root and one required
 * text view, compSubtitleTv. inflate builds the tree and passes it to bind. bind either returns a
 * binding with the view set or throws with that id's resource name.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMsgSubtitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView compSubtitleTv;

  private CmCompDtlMsgSubtitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView compSubtitleTv) {
    this.rootView = rootView;
    this.compSubtitleTv = compSubtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlMsgSubtitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlMsgSubtitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cm_comp_dtl_msg_subtitle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlMsgSubtitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comp_subtitle_tv;
      IMTextView compSubtitleTv = rootView.findViewById(id);
      if (compSubtitleTv == null) {
        break missingId;
      }

      // Only reached with compSubtitleTv found, and the root must be a LinearLayout for this cast
      // to pass.
      return new CmCompDtlMsgSubtitleViewBinding((LinearLayout) rootView, compSubtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
