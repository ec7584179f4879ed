/*
 * Wraps the scan sub-layout, a LinearLayout with two TextViews and one IMCountNumberView between
 * them, as typed final fields. The ranking card binding builds one from its included root through
 * bind. It can also be inflated alone. bind checks the three children in order and throws a
 * NullPointerException naming the first one that is absent. A returned binding therefore always
 * has all its fields set.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMCountNumberView;
import com.dortefen.bangjob.R;

public final class LayoutCompetitiveAnalysisRankingScanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemBottom;

  /**
   * The view found by this id must be an IMCountNumberView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final IMCountNumberView tvItemNum;

  @NonNull
  public final TextView tvItemTop;

  private LayoutCompetitiveAnalysisRankingScanViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemBottom, @NonNull IMCountNumberView tvItemNum,
      @NonNull TextView tvItemTop) {
    this.rootView = rootView;
    this.tvItemBottom = tvItemBottom;
    this.tvItemNum = tvItemNum;
    this.tvItemTop = tvItemTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingScanViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingScanViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back, not the parent; parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.layout_competitive_analysis_ranking_scan_view, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingScanViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves id naming the first missing child
    // for the message below.
    missingId: {
      id = R.id.tv_item_bottom;
      TextView tvItemBottom = rootView.findViewById(id);
      if (tvItemBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      IMCountNumberView tvItemNum = rootView.findViewById(id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_item_top;
      TextView tvItemTop = rootView.findViewById(id);
      if (tvItemTop == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new LayoutCompetitiveAnalysisRankingScanViewBinding((LinearLayout) rootView,
          tvItemBottom, tvItemNum, tvItemTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
