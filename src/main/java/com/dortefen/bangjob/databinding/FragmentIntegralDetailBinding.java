/*
 * Wraps the fragment_integral_detail layout so callers reach its views through typed final fields:
 * a pull-to-refresh list, a text line, an empty-state LinearLayout and an image, all under a
 * FrameLayout root. Both inflate methods build the view tree and pass it to bind. bind looks up
 * each child by ID and throws if one is absent, and it can also be called on a tree inflated
 * elsewhere.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class FragmentIntegralDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullToRefreshListView detailList;

  @NonNull
  public final IMTextView firstLine;

  @NonNull
  public final LinearLayout integralDetailEmptyView;

  @NonNull
  public final IMImageView noDataIv;

  private FragmentIntegralDetailBinding(@NonNull FrameLayout rootView,
      @NonNull PullToRefreshListView detailList, @NonNull IMTextView firstLine,
      @NonNull LinearLayout integralDetailEmptyView, @NonNull IMImageView noDataIv) {
    this.rootView = rootView;
    this.detailList = detailList;
    this.firstLine = firstLine;
    this.integralDetailEmptyView = integralDetailEmptyView;
    this.noDataIv = noDataIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached and returns the layout root itself; addView below attaches it only on request and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so breaking out of this labelled block leaves it holding
    // the first ID not found; if detail_list exists but first_line does not, the exception names
    // first_line and the later IDs are never checked.
    missingId: {
      id = R.id.detail_list;
      PullToRefreshListView detailList = rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.first_line;
      IMTextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.integral_detail_empty_view;
      LinearLayout integralDetailEmptyView = rootView.findViewById(id);
      if (integralDetailEmptyView == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      IMImageView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentIntegralDetailBinding((FrameLayout) rootView, detailList, firstLine,
          integralDetailEmptyView, noDataIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
