/*
 * Holds the views of the cm_jobpublish_item_des_view layout under a ConstraintLayout root. These
 * are a title, an EditText value field, two text views named for current and maximum text size, a
 * warning icon with its text, a spacer view and two vertical Guidelines. Both inflate paths end in
 * bind, which resolves all nine ids in declaration order and passes them to the private
 * constructor. A missing id stops binding with a NullPointerException naming it, so every instance
 * has all fields set.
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

public final class CmJobpublishItemDesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * bound here like any other view.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final ImageView itemWarningIcon;

  @NonNull
  public final TextView tvDesCurrentTextSize;

  @NonNull
  public final TextView tvDesMaxTextSize;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Declared as EditText despite the tv prefix, so a layout with a plain TextView under
   * tv_item_value fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText tvItemValue;

  @NonNull
  public final TextView tvItemWarningValue;

  /**
   * Typed as plain View, so any widget under warning_item_top_margin satisfies the lookup.
   */
  @NonNull
  public final View warningItemTopMargin;

  private CmJobpublishItemDesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull ImageView itemWarningIcon, @NonNull TextView tvDesCurrentTextSize,
      @NonNull TextView tvDesMaxTextSize, @NonNull TextView tvItemTitle,
      @NonNull EditText tvItemValue, @NonNull TextView tvItemWarningValue,
      @NonNull View warningItemTopMargin) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.itemWarningIcon = itemWarningIcon;
    this.tvDesCurrentTextSize = tvDesCurrentTextSize;
    this.tvDesMaxTextSize = tvDesMaxTextSize;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
    this.tvItemWarningValue = tvItemWarningValue;
    this.warningItemTopMargin = warningItemTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishItemDesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root rather than parent. When attaching
   * is asked for, it happens afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static CmJobpublishItemDesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobpublish_item_des_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses findViewById, which also matches rootView itself, not only its descendants.
   */
  @NonNull
  public static CmJobpublishItemDesViewBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_des_current_text_size;
      TextView tvDesCurrentTextSize = rootView.findViewById(id);
      if (tvDesCurrentTextSize == null) {
        break missingId;
      }

      id = R.id.tv_des_max_text_size;
      TextView tvDesMaxTextSize = rootView.findViewById(id);
      if (tvDesMaxTextSize == null) {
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

      id = R.id.warning_item_top_margin;
      View warningItemTopMargin = rootView.findViewById(id);
      if (warningItemTopMargin == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The ConstraintLayout cast of the root comes
      // last, so a wrong root type shows up as ClassCastException rather than as the missing-view
      // error.
      return new CmJobpublishItemDesViewBinding((ConstraintLayout) rootView, guideLineVLeft,
          guideLineVRight, itemWarningIcon, tvDesCurrentTextSize, tvDesMaxTextSize, tvItemTitle,
          tvItemValue, tvItemWarningValue, warningItemTopMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
