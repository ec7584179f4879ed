/*
 * Inflates dialog_job_manager_guide_wx and keeps references to its ConstraintLayout root and seven
 * descendants: a plain View, an ImageView, two SimpleDraweeViews and three TextViews. Control runs
 * from either inflate overload through bind to the private constructor; bind fetches each id in
 * turn and returns an instance only after all seven are non-null. A missing id is reported by
 * resource name through a NullPointerException, and the final fields never change after
 * construction.
 */
package com.dortefen.bangjob.databinding;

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
import com.dortefen.bangjob.R;

public final class DialogJobManagerGuideWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers reach only View methods on it unless they cast.
   */
  @NonNull
  public final View bottomActionBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView simBtnIcon;

  @NonNull
  public final SimpleDraweeView simTop;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvGuideDesc;

  private DialogJobManagerGuideWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomActionBtn, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView simBtnIcon, @NonNull SimpleDraweeView simTop,
      @NonNull TextView tvBottomCancel, @NonNull TextView tvBottomContent,
      @NonNull TextView tvGuideDesc) {
    this.rootView = rootView;
    this.bottomActionBtn = bottomActionBtn;
    this.ivClose = ivClose;
    this.simBtnIcon = simBtnIcon;
    this.simTop = simTop;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomContent = tvBottomContent;
    this.tvGuideDesc = tvGuideDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobManagerGuideWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobManagerGuideWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_manager_guide_wx, parent, false);
    // addView runs only after inflation, so the root is attached with the layout params the parent
    // produced during inflate; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root itself, since it is cast at the end; findViewById
   * searches rootView and all its descendants.
   */
  @NonNull
  public static DialogJobManagerGuideWxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_action_btn;
      View bottomActionBtn = rootView.findViewById(id);
      if (bottomActionBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sim_btn_icon;
      SimpleDraweeView simBtnIcon = rootView.findViewById(id);
      if (simBtnIcon == null) {
        break missingId;
      }

      id = R.id.sim_top;
      SimpleDraweeView simTop = rootView.findViewById(id);
      if (simTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = rootView.findViewById(id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = rootView.findViewById(id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = rootView.findViewById(id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      return new DialogJobManagerGuideWxBinding((ConstraintLayout) rootView, bottomActionBtn,
          ivClose, simBtnIcon, simTop, tvBottomCancel, tvBottomContent, tvGuideDesc);
    }
    // Only reached through a break; id is the one whose lookup failed, e.g. if bottom_action_btn
    // through sim_top resolve but tv_bottom_cancel does not, tv_bottom_cancel is named and the
    // last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
