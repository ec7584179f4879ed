/*
 * View binding for the cm_jobpublish_auth_guide_act layout: a ConstraintLayout root with seven
 * required children. These are a bottom button, a tip icon, a close image, a result text, and tip
 * title, tip description and menu name texts. inflate creates the layout, optionally attaches it
 * to a parent and calls bind. bind finds every child by ID, in the order listed, and builds the
 * binding. The first missing child stops the lookup with a NullPointerException naming that
 * resource, so callers get either a complete binding or an exception.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishAuthGuideActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final SimpleDraweeView ivTipsIcon;

  @NonNull
  public final ImageView ivTitleRightClose;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTipDes;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitleMenuName;

  private CmJobpublishAuthGuideActBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBottom, @NonNull SimpleDraweeView ivTipsIcon,
      @NonNull ImageView ivTitleRightClose, @NonNull TextView tvResult,
      @NonNull TextView tvTipDes, @NonNull TextView tvTipTitle, @NonNull TextView tvTitleMenuName) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.ivTipsIcon = ivTipsIcon;
    this.ivTitleRightClose = ivTitleRightClose;
    this.tvResult = tvResult;
    this.tvTipDes = tvTipDes;
    this.tvTipTitle = tvTipTitle;
    this.tvTitleMenuName = tvTitleMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishAuthGuideActBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishAuthGuideActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root. Attaching, if asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.cm_jobpublish_auth_guide_act, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishAuthGuideActBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names exactly the
    // child that was not found.
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      // The tip icon is a Fresco SimpleDraweeView, so any view with this ID in the layout must be
      // of that type for the assignment to hold.
      SimpleDraweeView ivTipsIcon = rootView.findViewById(id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_right_close;
      ImageView ivTitleRightClose = rootView.findViewById(id);
      if (ivTitleRightClose == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = rootView.findViewById(id);
      if (tvTipDes == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_menu_name;
      TextView tvTitleMenuName = rootView.findViewById(id);
      if (tvTitleMenuName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new CmJobpublishAuthGuideActBinding((ConstraintLayout) rootView, btnBottom, ivTipsIcon,
          ivTitleRightClose, tvResult, tvTipDes, tvTipTitle, tvTitleMenuName);
    }
    // If several children are missing, only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
