/*
 * Binds the views of the edit-tag layout to typed fields: a ConstraintLayout root with a title bar
 * holding left and right text buttons, two job info rows, a description view, two guidelines and
 * two line views. Both inflate overloads end in bind, which resolves ten child views by id in a
 * fixed order and only then builds the binding. A missing view ends the chain, and the method
 * throws with that view's resource name. The root itself is cast rather than looked up, and
 * getRoot returns it. All fields are final and set once in the private constructor.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.widgets.JobItemDesView;
import com.dortefen.client.module.job.publish.view.widgets.JobItemInfoView;

/**
 * ViewBiding For Select Edit Tag Act
 * Description: This is CmJobpublishSelectEditTagActBinding
 */
public final class CmJobpublishSelectEditTagActBinding implements ViewBinding {

  /**
   * The inflated or passed-in root, cast to ConstraintLayout; getRoot hands it out unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final JobItemDesView itemInfoDes;

  /**
   * This field and itemInfoPositionType share the JobItemInfoView type and differ only by the id
   * bind uses, so the layout ids alone decide which row lands in which field.
   */
  @NonNull
  public final JobItemInfoView itemInfoPositionName;

  @NonNull
  public final JobItemInfoView itemInfoPositionType;

  @NonNull
  public final LinearLayout llTitleControlBar;

  @NonNull
  public final TextView tvTitleLeftBtn;

  @NonNull
  public final TextView tvTitleRightBtn;

  @NonNull
  public final View vTypeBtmLine;

  @NonNull
  public final View vTypeBtmLineMargin;

  private CmJobpublishSelectEditTagActBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull JobItemDesView itemInfoDes, @NonNull JobItemInfoView itemInfoPositionName,
      @NonNull JobItemInfoView itemInfoPositionType, @NonNull LinearLayout llTitleControlBar,
      @NonNull TextView tvTitleLeftBtn, @NonNull TextView tvTitleRightBtn,
      @NonNull View vTypeBtmLine, @NonNull View vTypeBtmLineMargin) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.itemInfoDes = itemInfoDes;
    this.itemInfoPositionName = itemInfoPositionName;
    this.itemInfoPositionType = itemInfoPositionType;
    this.llTitleControlBar = llTitleControlBar;
    this.tvTitleLeftBtn = tvTitleLeftBtn;
    this.tvTitleRightBtn = tvTitleRightBtn;
    this.vTypeBtmLine = vTypeBtmLine;
    this.vTypeBtmLineMargin = vTypeBtmLineMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishSelectEditTagActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishSelectEditTagActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; inflate never attaches here, and the addView below is
    // the only path that puts the root into the parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_select_edit_tag_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishSelectEditTagActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Order of checks: both guidelines, description, name row, type row, title bar, left and right
    // buttons, bottom line, then its margin view; if several are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.guide_line_v_left;
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.item_info_des;
      JobItemDesView itemInfoDes = rootView.findViewById(id);
      if (itemInfoDes == null) {
        break missingId;
      }

      id = R.id.item_info_position_name;
      JobItemInfoView itemInfoPositionName = rootView.findViewById(id);
      if (itemInfoPositionName == null) {
        break missingId;
      }

      id = R.id.item_info_position_type;
      JobItemInfoView itemInfoPositionType = rootView.findViewById(id);
      if (itemInfoPositionType == null) {
        break missingId;
      }

      id = R.id.ll_title_control_bar;
      LinearLayout llTitleControlBar = rootView.findViewById(id);
      if (llTitleControlBar == null) {
        break missingId;
      }

      id = R.id.tv_title_left_btn;
      TextView tvTitleLeftBtn = rootView.findViewById(id);
      if (tvTitleLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_title_right_btn;
      TextView tvTitleRightBtn = rootView.findViewById(id);
      if (tvTitleRightBtn == null) {
        break missingId;
      }

      id = R.id.v_type_btm_line;
      View vTypeBtmLine = rootView.findViewById(id);
      if (vTypeBtmLine == null) {
        break missingId;
      }

      id = R.id.v_type_btm_line_margin;
      View vTypeBtmLineMargin = rootView.findViewById(id);
      if (vTypeBtmLineMargin == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups, so a root of the wrong type passes every lookup
      // and then fails here with ClassCastException.
      return new CmJobpublishSelectEditTagActBinding((ConstraintLayout) rootView, guideLineVLeft,
          guideLineVRight, itemInfoDes, itemInfoPositionName, itemInfoPositionType,
          llTitleControlBar, tvTitleLeftBtn, tvTitleRightBtn, vTypeBtmLine, vTypeBtmLineMargin);
    }
    // For example, a missing description view yields "Missing required view with ID: " followed by
    // a resource name that ends in "id/item_info_des".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with some fields unset; every field of a
    // returned binding holds a found view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
