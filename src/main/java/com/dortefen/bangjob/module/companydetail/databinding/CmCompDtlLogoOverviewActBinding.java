/*
 * Gives direct access to seven views of a LinearLayout-rooted layout: five TextViews, a
 * SimpleDraweeView and a plain View. inflate and bind share one path: inflate only creates the
 * tree and bind does the lookups. bind tries the seven IDs in a fixed order and builds the object
 * only if none is missing. The fields are final and non-null once construction succeeds, and no
 * method changes them.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlLogoOverviewActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTitleCancel;

  @NonNull
  public final TextView btnTitleSave;

  @NonNull
  public final SimpleDraweeView sdvLogoIcon;

  /**
   * Kept as a plain View, so this ID can belong to any view type without failing the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDesContent;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvUploadBtn;

  /**
   * Private, so instances exist only after bind has checked all seven views.
   */
  private CmCompDtlLogoOverviewActBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTitleCancel, @NonNull TextView btnTitleSave,
      @NonNull SimpleDraweeView sdvLogoIcon, @NonNull View statusBar,
      @NonNull TextView tvDesContent, @NonNull TextView tvDesTitle, @NonNull TextView tvUploadBtn) {
    this.rootView = rootView;
    this.btnTitleCancel = btnTitleCancel;
    this.btnTitleSave = btnTitleSave;
    this.sdvLogoIcon = sdvLogoIcon;
    this.statusBar = statusBar;
    this.tvDesContent = tvDesContent;
    this.tvDesTitle = tvDesTitle;
    this.tvUploadBtn = tvUploadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlLogoOverviewActBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlLogoOverviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind expects.
    // The parent, if any, only shapes layout params unless attachToParent asks for addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_comp_dtl_logo_overview_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlLogoOverviewActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run from btn_title_cancel to tv_upload_btn. If sdv_logo_icon and tv_des_title were
      // both absent, id would hold the sdv_logo_icon ID when the block is left, and only that one
      // would be reported.
      id = R.id.btn_title_cancel;
      TextView btnTitleCancel = rootView.findViewById(id);
      if (btnTitleCancel == null) {
        break missingId;
      }

      id = R.id.btn_title_save;
      TextView btnTitleSave = rootView.findViewById(id);
      if (btnTitleSave == null) {
        break missingId;
      }

      id = R.id.sdv_logo_icon;
      SimpleDraweeView sdvLogoIcon = rootView.findViewById(id);
      if (sdvLogoIcon == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_des_content;
      TextView tvDesContent = rootView.findViewById(id);
      if (tvDesContent == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = rootView.findViewById(id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_btn;
      TextView tvUploadBtn = rootView.findViewById(id);
      if (tvUploadBtn == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a view other than
      // this layout's root.
      return new CmCompDtlLogoOverviewActBinding((LinearLayout) rootView, btnTitleCancel,
          btnTitleSave, sdvLogoIcon, statusBar, tvDesContent, tvDesTitle, tvUploadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
