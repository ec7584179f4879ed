/*
 * Holds the seven child views of the cm_jobpublish_item_info_edit_view layout under a
 * ConstraintLayout root. They are two vertical Guidelines, a warning icon and warning text, a
 * description icon, a title and an EditText value. inflate creates the tree and calls bind, which
 * resolves every id in declared order. The private constructor then stores them as final fields. A
 * layout lacking any of the ids yields a NullPointerException naming the first missing one, and no
 * partial binding is returned.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishItemInfoEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final ImageView itemWarningIcon;

  @NonNull
  public final ImageView ivItemDesIcon;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * EditText rather than TextView, so the lookup in bind fails with ClassCastException if
   * tv_item_value is a plain TextView in the layout.
   */
  @NonNull
  public final EditText tvItemValue;

  @NonNull
  public final TextView tvItemWarningValue;

  private CmJobpublishItemInfoEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull ImageView itemWarningIcon, @NonNull ImageView ivItemDesIcon,
      @NonNull TextView tvItemTitle, @NonNull EditText tvItemValue,
      @NonNull TextView tvItemWarningValue) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.itemWarningIcon = itemWarningIcon;
    this.ivItemDesIcon = ivItemDesIcon;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
    this.tvItemWarningValue = tvItemWarningValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's XML layout_ params are not applied. Use
   * the three-argument overload when the destination container is known.
   */
  @NonNull
  public static CmJobpublishItemInfoEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishItemInfoEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobpublish_item_info_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishItemInfoEditViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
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

      id = R.id.item_warning_icon;
      ImageView itemWarningIcon = rootView.findViewById(id);
      if (itemWarningIcon == null) {
        break missingId;
      }

      // iv_item_des_icon is looked up after item_warning_icon, so when both are absent the error
      // names item_warning_icon.
      id = R.id.iv_item_des_icon;
      ImageView ivItemDesIcon = rootView.findViewById(id);
      if (ivItemDesIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      EditText tvItemValue = rootView.findViewById(id);
      if (tvItemValue == null) {
        break missingId;
      }

      id = R.id.tv_item_warning_value;
      TextView tvItemWarningValue = rootView.findViewById(id);
      if (tvItemWarningValue == null) {
        break missingId;
      }

      return new CmJobpublishItemInfoEditViewBinding((ConstraintLayout) rootView, guideLineVLeft,
          guideLineVRight, itemWarningIcon, ivItemDesIcon, tvItemTitle, tvItemValue,
          tvItemWarningValue);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: ...:id/tv_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
