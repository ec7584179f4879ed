/*
 * Gives typed access to the views of the item_ranking_list_my_second layout, so callers avoid
 * their own ID lookups. Callers either use an inflate method, which builds the view tree and then
 * calls bind, or call bind on a tree that is already inflated. bind looks up each required child
 * by ID in a fixed order and builds an instance only when every lookup succeeds. Otherwise it
 * throws, naming the first ID it failed to find. The root must be a LinearLayout, and that same
 * object also fills llFirstItemRankingListMy.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class ItemRankingListMySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgItemRankingListMy;

  @NonNull
  public final ImageView imgItemRankingListMyIcon;

  @NonNull
  public final TextView indexItemRankingListMy;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFirstItemRankingListMy;

  @NonNull
  public final LinearLayout llItemRankingListMy;

  @NonNull
  public final TextView tvItemRankingListBrowser;

  @NonNull
  public final TextView tvItemRankingListBussiness;

  @NonNull
  public final TextView tvItemRankingListContent;

  @NonNull
  public final TextView tvItemRankingListDesc;

  @NonNull
  public final TextView tvItemRankingListInteresting;

  @NonNull
  public final TextView tvItemRankingListResume;

  @NonNull
  public final TextView tvItemRankingListTitle;

  private ItemRankingListMySecondBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgItemRankingListMy, @NonNull ImageView imgItemRankingListMyIcon,
      @NonNull TextView indexItemRankingListMy, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFirstItemRankingListMy, @NonNull LinearLayout llItemRankingListMy,
      @NonNull TextView tvItemRankingListBrowser, @NonNull TextView tvItemRankingListBussiness,
      @NonNull TextView tvItemRankingListContent, @NonNull TextView tvItemRankingListDesc,
      @NonNull TextView tvItemRankingListInteresting, @NonNull TextView tvItemRankingListResume,
      @NonNull TextView tvItemRankingListTitle) {
    this.rootView = rootView;
    this.imgItemRankingListMy = imgItemRankingListMy;
    this.imgItemRankingListMyIcon = imgItemRankingListMyIcon;
    this.indexItemRankingListMy = indexItemRankingListMy;
    this.llContainer = llContainer;
    this.llFirstItemRankingListMy = llFirstItemRankingListMy;
    this.llItemRankingListMy = llItemRankingListMy;
    this.tvItemRankingListBrowser = tvItemRankingListBrowser;
    this.tvItemRankingListBussiness = tvItemRankingListBussiness;
    this.tvItemRankingListContent = tvItemRankingListContent;
    this.tvItemRankingListDesc = tvItemRankingListDesc;
    this.tvItemRankingListInteresting = tvItemRankingListInteresting;
    this.tvItemRankingListResume = tvItemRankingListResume;
    this.tvItemRankingListTitle = tvItemRankingListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListMySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container; the caller
    // must add the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListMySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params suit that container;
    // attaching is always false here and done by addView below, so the view is added once. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ranking_list_my_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListMySecondBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception;
    // reaching the return needs every lookup to succeed.
    missingId: {
      id = R.id.img_item_ranking_list_my;
      SimpleDraweeView imgItemRankingListMy = rootView.findViewById(id);
      if (imgItemRankingListMy == null) {
        break missingId;
      }

      id = R.id.img_item_ranking_list_my_icon;
      ImageView imgItemRankingListMyIcon = rootView.findViewById(id);
      if (imgItemRankingListMyIcon == null) {
        break missingId;
      }

      id = R.id.index__item_ranking_list_my;
      TextView indexItemRankingListMy = rootView.findViewById(id);
      if (indexItemRankingListMy == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // This cast runs midway through the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before the remaining IDs are checked.
      LinearLayout llFirstItemRankingListMy = (LinearLayout) rootView;

      id = R.id.ll_item_ranking_list_my;
      LinearLayout llItemRankingListMy = rootView.findViewById(id);
      if (llItemRankingListMy == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_browser;
      TextView tvItemRankingListBrowser = rootView.findViewById(id);
      if (tvItemRankingListBrowser == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_bussiness;
      TextView tvItemRankingListBussiness = rootView.findViewById(id);
      if (tvItemRankingListBussiness == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_content;
      TextView tvItemRankingListContent = rootView.findViewById(id);
      if (tvItemRankingListContent == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_desc;
      TextView tvItemRankingListDesc = rootView.findViewById(id);
      if (tvItemRankingListDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_interesting;
      TextView tvItemRankingListInteresting = rootView.findViewById(id);
      if (tvItemRankingListInteresting == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_resume;
      TextView tvItemRankingListResume = rootView.findViewById(id);
      if (tvItemRankingListResume == null) {
        break missingId;
      }

      id = R.id.tv_item_ranking_list_title;
      TextView tvItemRankingListTitle = rootView.findViewById(id);
      if (tvItemRankingListTitle == null) {
        break missingId;
      }

      return new ItemRankingListMySecondBinding((LinearLayout) rootView, imgItemRankingListMy,
          imgItemRankingListMyIcon, indexItemRankingListMy, llContainer, llFirstItemRankingListMy,
          llItemRankingListMy, tvItemRankingListBrowser, tvItemRankingListBussiness,
          tvItemRankingListContent, tvItemRankingListDesc, tvItemRankingListInteresting,
          tvItemRankingListResume, tvItemRankingListTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name, so a missing title
    // view is reported by the name tv_item_ranking_list_title rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
