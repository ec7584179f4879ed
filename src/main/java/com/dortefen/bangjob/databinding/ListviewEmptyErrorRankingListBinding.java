/*
 * Binds an empty or error state for a ranking list: a RelativeLayout root with an image, an
 * AppCompatTextView and an inner RelativeLayout container. inflate creates the view tree and hands
 * it to bind. bind looks up the three children by id in a fixed order and throws with the first
 * missing one's name. It then casts the root to serve as rlItemRanking, so that field and
 * getRoot() share one object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ListviewEmptyErrorRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actimgRankingListNodata;

  @NonNull
  public final AppCompatTextView acttvRankingListNodata;

  /**
   * Found by id, unlike rlItemRanking, which is the cast root.
   */
  @NonNull
  public final RelativeLayout llRankingListEmptyContainer;

  /**
   * The same object as rootView; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlItemRanking;

  private ListviewEmptyErrorRankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actimgRankingListNodata,
      @NonNull AppCompatTextView acttvRankingListNodata,
      @NonNull RelativeLayout llRankingListEmptyContainer,
      @NonNull RelativeLayout rlItemRanking) {
    this.rootView = rootView;
    this.actimgRankingListNodata = actimgRankingListNodata;
    this.acttvRankingListNodata = acttvRankingListNodata;
    this.llRankingListEmptyContainer = llRankingListEmptyContainer;
    this.rlItemRanking = rlItemRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyErrorRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyErrorRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and addView is called manually, so the returned binding wraps the inflated
    // root rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.listview_empty_error_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyErrorRankingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so a break leaves id naming the failed view. For
    // example, if only ll_ranking_list_empty_container is absent, the first two checks pass and
    // that id is reported.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout, after all three
      // lookups have succeeded.
      RelativeLayout rlItemRanking = (RelativeLayout) rootView;

      return new ListviewEmptyErrorRankingListBinding((RelativeLayout) rootView,
          actimgRankingListNodata, acttvRankingListNodata, llRankingListEmptyContainer,
          rlItemRanking);
    }
    // getResourceName gives the readable resource name for the id; an id with no matching resource
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
