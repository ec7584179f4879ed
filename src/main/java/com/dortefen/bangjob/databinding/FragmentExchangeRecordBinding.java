/*
 * Binds the fragment_exchange_record layout, a FrameLayout root, to a holder of eight required
 * child views, among them a pull-to-refresh list, a grid, a scroll view, and text and image views.
 * Creation always goes through bind, either directly or via the two inflate overloads. bind fills
 * the holder only when every child is present under the root. Lookups happen in a fixed order, and
 * the first missing view ends the search with a NullPointerException carrying its resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.R;

public final class FragmentExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyTip;

  @NonNull
  public final IMScrollView exchangeRecordEmptyView;

  @NonNull
  public final IMTextView firstLine;

  @NonNull
  public final IMImageView noDataIv;

  @NonNull
  public final IMGridView productList;

  @NonNull
  public final LinearLayout recommendTitle;

  @NonNull
  public final PullToRefreshListView recordList;

  @NonNull
  public final IMTextView secondLine;

  /**
   * Private. bind passes in views it has already verified, so every field of a constructed holder
   * refers to a found view.
   */
  private FragmentExchangeRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout emptyTip, @NonNull IMScrollView exchangeRecordEmptyView,
      @NonNull IMTextView firstLine, @NonNull IMImageView noDataIv, @NonNull IMGridView productList,
      @NonNull LinearLayout recommendTitle, @NonNull PullToRefreshListView recordList,
      @NonNull IMTextView secondLine) {
    this.rootView = rootView;
    this.emptyTip = emptyTip;
    this.exchangeRecordEmptyView = exchangeRecordEmptyView;
    this.firstLine = firstLine;
    this.noDataIv = noDataIv;
    this.productList = productList;
    this.recommendTitle = recommendTitle;
    this.recordList = recordList;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call so that attaching happens only through
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeRecordBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so a view anywhere in the tree counts.
    // If, say, product_list is missing, the four earlier lookups succeed, id stays at
    // R.id.product_list, and recommend_title, record_list and second_line are not searched.
    missingId: {
      id = R.id.empty_tip;
      RelativeLayout emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.exchange_record_empty_view;
      IMScrollView exchangeRecordEmptyView = rootView.findViewById(id);
      if (exchangeRecordEmptyView == null) {
        break missingId;
      }

      id = R.id.first_line;
      IMTextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      IMImageView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.product_list;
      IMGridView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      LinearLayout recommendTitle = rootView.findViewById(id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.record_list;
      PullToRefreshListView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.second_line;
      IMTextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      return new FragmentExchangeRecordBinding((FrameLayout) rootView, emptyTip,
          exchangeRecordEmptyView, firstLine, noDataIv, productList, recommendTitle, recordList,
          secondLine);
    }
    // This is reached only by a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
