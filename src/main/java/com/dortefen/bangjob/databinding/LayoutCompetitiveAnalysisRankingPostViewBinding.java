/*
 * Wraps the post sub-layout, a LinearLayout holding three TextViews and one IMCountNumberView, and
 * exposes each of them as a final field. Callers can inflate it on its own, or pass an existing
 * root to bind, as the ranking card binding does. Either path checks the four children by id in a
 * fixed order. The first one it cannot find ends the call with a NullPointerException that names
 * its resource, so a binding object exists only when every field is non-null.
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

public final class LayoutCompetitiveAnalysisRankingPostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPostBottom;

  /**
   * Typed as IMCountNumberView, so the view with this id in the layout must be that class, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final IMCountNumberView tvItemPostNum;

  @NonNull
  public final TextView tvItemPostTop;

  @NonNull
  public final TextView tvPostPercent;

  private LayoutCompetitiveAnalysisRankingPostViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemPostBottom, @NonNull IMCountNumberView tvItemPostNum,
      @NonNull TextView tvItemPostTop, @NonNull TextView tvPostPercent) {
    this.rootView = rootView;
    this.tvItemPostBottom = tvItemPostBottom;
    this.tvItemPostNum = tvItemPostNum;
    this.tvItemPostTop = tvItemPostTop;
    this.tvPostPercent = tvPostPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingPostViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingPostViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; parent, if given, supplies only the
    // layout params.
    View root = inflater.inflate(R.layout.layout_competitive_analysis_ranking_post_view, parent, false);
    if (attachToParent) {
      // A null parent combined with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingPostViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names exactly the first child that
    // was not found.
    missingId: {
      id = R.id.tv_item_post_bottom;
      TextView tvItemPostBottom = rootView.findViewById(id);
      if (tvItemPostBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_post_num;
      // findViewById searches the whole subtree under rootView, so these children need not be
      // direct children of the LinearLayout.
      IMCountNumberView tvItemPostNum = rootView.findViewById(id);
      if (tvItemPostNum == null) {
        break missingId;
      }

      id = R.id.tv_item_post_top;
      TextView tvItemPostTop = rootView.findViewById(id);
      if (tvItemPostTop == null) {
        break missingId;
      }

      id = R.id.tv_post_percent;
      TextView tvPostPercent = rootView.findViewById(id);
      if (tvPostPercent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException after all
      // four lookups succeed.
      return new LayoutCompetitiveAnalysisRankingPostViewBinding((LinearLayout) rootView,
          tvItemPostBottom, tvItemPostNum, tvItemPostTop, tvPostPercent);
    }
    // getResourceName turns the int id back into its full resource name so the error shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
