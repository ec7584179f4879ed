/*
 * Wraps the ranking card layout, whose root is a CardView, and gives typed access to a plain View
 * and to two nested sub-layouts. Both inflate overloads end in bind. bind looks up each required
 * child by id and builds the binding. The two nested children are passed to the post and scan
 * bindings' own bind methods. A required view missing inside either sub-layout therefore fails
 * there, before this class's later lookups run. Any missing view ends the call with a
 * NullPointerException that names the view's resource.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutCompetitiveAnalysisRankingCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutCompetitiveAnalysisRankingPostViewBinding vCopetitivePostRoot;

  @NonNull
  public final LayoutCompetitiveAnalysisRankingScanViewBinding vCopetitiveScanRoot;

  @NonNull
  public final View vMiddleSplash;

  private LayoutCompetitiveAnalysisRankingCardViewBinding(@NonNull CardView rootView,
      @NonNull LayoutCompetitiveAnalysisRankingPostViewBinding vCopetitivePostRoot,
      @NonNull LayoutCompetitiveAnalysisRankingScanViewBinding vCopetitiveScanRoot,
      @NonNull View vMiddleSplash) {
    this.rootView = rootView;
    this.vCopetitivePostRoot = vCopetitivePostRoot;
    this.vCopetitiveScanRoot = vCopetitiveScanRoot;
    this.vMiddleSplash = vMiddleSplash;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to resolve against, so the
    // caller must set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself and uses
    // parent only for layout params; attaching instead would return the parent, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.layout_competitive_analysis_ranking_card_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisRankingCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so breaking out leaves id holding the first id
    // that was not found. If the scan root is missing, id is still v_copetitive_scan_root when the
    // message is built.
    missingId: {
      id = R.id.v_copetitive_post_root;
      View vCopetitivePostRoot = rootView.findViewById(id);
      if (vCopetitivePostRoot == null) {
        break missingId;
      }
      // The post binding checks its own children here and throws if any is absent, even though
      // this card's later lookups have not run yet.
      LayoutCompetitiveAnalysisRankingPostViewBinding binding_vCopetitivePostRoot = LayoutCompetitiveAnalysisRankingPostViewBinding.bind(vCopetitivePostRoot);

      id = R.id.v_copetitive_scan_root;
      View vCopetitiveScanRoot = rootView.findViewById(id);
      if (vCopetitiveScanRoot == null) {
        break missingId;
      }
      LayoutCompetitiveAnalysisRankingScanViewBinding binding_vCopetitiveScanRoot = LayoutCompetitiveAnalysisRankingScanViewBinding.bind(vCopetitiveScanRoot);

      id = R.id.v_middle_splash;
      View vMiddleSplash = rootView.findViewById(id);
      if (vMiddleSplash == null) {
        break missingId;
      }

      // The cast assumes the bound root is a CardView; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new LayoutCompetitiveAnalysisRankingCardViewBinding((CardView) rootView,
          binding_vCopetitivePostRoot, binding_vCopetitiveScanRoot, vMiddleSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
