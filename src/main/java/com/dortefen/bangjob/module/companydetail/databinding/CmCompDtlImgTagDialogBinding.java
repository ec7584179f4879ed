/*
 * Holds typed references to the root LinearLayout of cm_comp_dtl_img_tag_dialog and four of its
 * children: a TextView close button, a plain View, an OK Button and a TagFlowLayout. inflate
 * builds the tree from the layout resource and passes it to bind. bind finds each child by ID in a
 * fixed order (close button, empty view, OK button, tag flow) and throws on the first one it
 * cannot find.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.flowabletaglayout.TagFlowLayout;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlImgTagDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogImgTipCloseBtn;

  /**
   * Typed only as View, so bind does no cast for it and accepts any view class with this ID.
   */
  @NonNull
  public final View dialogImgTipEmptyView;

  @NonNull
  public final Button dialogImgTipOkBtn;

  @NonNull
  public final TagFlowLayout imgTipTagFlow;

  private CmCompDtlImgTagDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogImgTipCloseBtn, @NonNull View dialogImgTipEmptyView,
      @NonNull Button dialogImgTipOkBtn, @NonNull TagFlowLayout imgTipTagFlow) {
    this.rootView = rootView;
    this.dialogImgTipCloseBtn = dialogImgTipCloseBtn;
    this.dialogImgTipEmptyView = dialogImgTipEmptyView;
    this.dialogImgTipOkBtn = dialogImgTipOkBtn;
    this.imgTipTagFlow = imgTipTagFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlImgTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root. When attachToParent is true, the
    // root is added to parent on the next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgTagDialogBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup is null, control jumps past the return to the exception below, with id
    // holding that view's ID. For example, when only img_tip_tag_flow is absent, the first three
    // lookups succeed and its ID ends up in the message.
    missingId: {
      id = R.id.dialog_img_tip_close_btn;
      TextView dialogImgTipCloseBtn = (TextView) rootView.findViewById(id);
      if (dialogImgTipCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_img_tip_empty_view;
      View dialogImgTipEmptyView = rootView.findViewById(id);
      if (dialogImgTipEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_img_tip_ok_btn;
      Button dialogImgTipOkBtn = (Button) rootView.findViewById(id);
      if (dialogImgTipOkBtn == null) {
        break missingId;
      }

      id = R.id.img_tip_tag_flow;
      TagFlowLayout imgTipTagFlow = (TagFlowLayout) rootView.findViewById(id);
      if (imgTipTagFlow == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a LinearLayout.
      return new CmCompDtlImgTagDialogBinding((LinearLayout) rootView, dialogImgTipCloseBtn,
          dialogImgTipEmptyView, dialogImgTipOkBtn, imgTipTagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
