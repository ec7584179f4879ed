/*
 * Binds the cm_comp_dtl_img_tip_dialog layout: its LinearLayout root plus an ImageView close
 * button, a plain View, an OK Button and a TagFlowLayout. The inflate overloads create the tree
 * and pass it to bind. bind finds the four children by ID, checks each for null in that order, and
 * either returns a binding holding them or throws NullPointerException naming the first missing
 * ID.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.flowabletaglayout.TagFlowLayout;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlImgTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so bind throws ClassCastException if the layout's view with this ID is of
   * another class.
   */
  @NonNull
  public final ImageView dialogImgTipCloseBtn;

  /**
   * No cast is applied to this one; any view carrying the ID satisfies bind.
   */
  @NonNull
  public final View dialogImgTipEmptyView;

  @NonNull
  public final Button dialogImgTipOkBtn;

  @NonNull
  public final TagFlowLayout imgTipTagFlow;

  private CmCompDtlImgTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogImgTipCloseBtn, @NonNull View dialogImgTipEmptyView,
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
  public static CmCompDtlImgTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlImgTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching, when requested, is the
    // explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_img_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlImgTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor call. Because id was overwritten just
    // before each lookup, it names the view that failed. For example, a layout lacking
    // dialog_img_tip_ok_btn passes two lookups and reports that button's ID.
    missingId: {
      id = R.id.dialog_img_tip_close_btn;
      ImageView dialogImgTipCloseBtn = (ImageView) rootView.findViewById(id);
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CmCompDtlImgTipDialogBinding((LinearLayout) rootView, dialogImgTipCloseBtn,
          dialogImgTipEmptyView, dialogImgTipOkBtn, imgTipTagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
