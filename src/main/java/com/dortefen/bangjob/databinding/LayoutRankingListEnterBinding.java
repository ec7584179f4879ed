/*
 * Holds a reference to the views of layout_ranking_list_enter, a RelativeLayout root holding one
 * required title TextView. inflate turns the resource into views and passes the root to bind. bind
 * returns the holder, or throws if the title id is missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutRankingListEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemRankingListTitle;

  private LayoutRankingListEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemRankingListTitle) {
    this.rootView = rootView;
    this.tvItemRankingListTitle = tvItemRankingListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingListEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingListEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView when
    // attachToParent is set, so bind always sees the inflated root.
    View root = inflater.inflate(R.layout.layout_ranking_list_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingListEnterBinding bind(@NonNull View rootView) {
    TextView tvItemRankingListTitle = rootView.findViewById(R.id.tv_item_ranking_list_title);
    if (tvItemRankingListTitle == null) {
      // getResourceName yields the package:type/entry form of tv_item_ranking_list_title, so the
      // message names the missing entry.
      String missingId = rootView.getResources().getResourceName(R.id.tv_item_ranking_list_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException even though the
    // title was found.
    return new LayoutRankingListEnterBinding((RelativeLayout) rootView, tvItemRankingListTitle);
  }
}
