/*
 * Inflates dialog_job_management_promotioninfo and binds its RelativeLayout root to six child
 * views: an IMImageView, a LinearLayout and four TextViews. The inflate overloads create the view
 * tree and pass it to bind, which runs six findViewById lookups in a fixed order and builds the
 * object only when each returns a view. The first lookup that fails ends bind with a
 * NullPointerException carrying that id's resource name, so no partly filled instance can be
 * returned.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class DialogJobManagementPromotioninfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IMImageView, so bind's assignment from findViewById throws ClassCastException if the
   * view under btn_close is of an incompatible type.
   */
  @NonNull
  public final IMImageView btnClose;

  @NonNull
  public final TextView dialogBtmBtn;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvDialogContentBottom;

  @NonNull
  public final TextView tvDialogContentMiddle;

  @NonNull
  public final TextView tvDialogContentTop;

  private DialogJobManagementPromotioninfoBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView btnClose, @NonNull TextView dialogBtmBtn,
      @NonNull LinearLayout tipLayout, @NonNull TextView tvDialogContentBottom,
      @NonNull TextView tvDialogContentMiddle, @NonNull TextView tvDialogContentTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogBtmBtn = dialogBtmBtn;
    this.tipLayout = tipLayout;
    this.tvDialogContentBottom = tvDialogContentBottom;
    this.tvDialogContentMiddle = tvDialogContentMiddle;
    this.tvDialogContentTop = tvDialogContentTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobManagementPromotioninfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobManagementPromotioninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself rather than the
    // parent; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.dialog_job_management_promotioninfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobManagementPromotioninfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the exception below.
    missingId: {
      id = R.id.btn_close;
      IMImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_btm_btn;
      TextView dialogBtmBtn = rootView.findViewById(id);
      if (dialogBtmBtn == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_bottom;
      TextView tvDialogContentBottom = rootView.findViewById(id);
      if (tvDialogContentBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_middle;
      TextView tvDialogContentMiddle = rootView.findViewById(id);
      if (tvDialogContentMiddle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content_top;
      TextView tvDialogContentTop = rootView.findViewById(id);
      if (tvDialogContentTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException here
      // even when all six children were found.
      return new DialogJobManagementPromotioninfoBinding((RelativeLayout) rootView, btnClose,
          dialogBtmBtn, tipLayout, tvDialogContentBottom, tvDialogContentMiddle, tvDialogContentTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
