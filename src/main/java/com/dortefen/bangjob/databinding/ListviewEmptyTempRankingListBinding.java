/*
 * Binds a ranking list empty state that adds a Button to the same image, text and container views
 * used by the error variant. inflate creates the tree and calls bind. bind finds four children in
 * order and throws naming the first one missing, then casts the root, which also serves as
 * rlItemRanking. Because the ids match the error variant, code that reads only the shared fields
 * can use either binding's fields alike.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ListviewEmptyTempRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actimgRankingListNodata;

  @NonNull
  public final AppCompatTextView acttvRankingListNodata;

  /**
   * Found by id, so it is an inner container, unlike rlItemRanking, which is the root itself.
   */
  @NonNull
  public final RelativeLayout llRankingListEmptyContainer;

  /**
   * Required: bind fails if the layout lacks ranking_list_empty_button, so this field is never
   * null on a built binding.
   */
  @NonNull
  public final Button rankingListEmptyBtn;

  /**
   * The same object as getRoot(), set by a cast in bind.
   */
  @NonNull
  public final RelativeLayout rlItemRanking;

  private ListviewEmptyTempRankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actimgRankingListNodata,
      @NonNull AppCompatTextView acttvRankingListNodata,
      @NonNull RelativeLayout llRankingListEmptyContainer,
      @NonNull Button rankingListEmptyBtn, @NonNull RelativeLayout rlItemRanking) {
    this.rootView = rootView;
    this.actimgRankingListNodata = actimgRankingListNodata;
    this.acttvRankingListNodata = acttvRankingListNodata;
    this.llRankingListEmptyContainer = llRankingListEmptyContainer;
    this.rankingListEmptyBtn = rankingListEmptyBtn;
    this.rlItemRanking = rlItemRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyTempRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyTempRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added afterwards, so the result wraps the inflated
    // layout whether or not it is attached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_empty_temp_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyTempRankingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides the error reported. For example, with the image, text and
    // container present but the button absent, id ends at R.id.ranking_list_empty_btn.
    missingId: {
      id = R.id.actimg_ranking_list_nodata;
      ImageView actimgRankingListNodata = rootView.findViewById(id);
      if (actimgRankingListNodata == null) {
        break missingId;
      }

      id = R.id.acttv_ranking_list_nodata;
      AppCompatTextView acttvRankingListNodata = rootView.findViewById(id);
      if (acttvRankingListNodata == null) {
        break missingId;
      }

      id = R.id.ll_ranking_list_empty_container;
      RelativeLayout llRankingListEmptyContainer = rootView.findViewById(id);
      if (llRankingListEmptyContainer == null) {
        break missingId;
      }

      id = R.id.ranking_list_empty_btn;
      Button rankingListEmptyBtn = rootView.findViewById(id);
      if (rankingListEmptyBtn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all four
      // lookups pass.
      RelativeLayout rlItemRanking = (RelativeLayout) rootView;

      return new ListviewEmptyTempRankingListBinding((RelativeLayout) rootView,
          actimgRankingListNodata, acttvRankingListNodata, llRankingListEmptyContainer,
          rankingListEmptyBtn, rlItemRanking);
    }
    // The name comes from the id left by the last check attempted, which is the first view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
