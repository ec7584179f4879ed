/*
 * Turns the videos_home_layout_v3 layout into an object that exposes its root and seven child
 * views as typed final fields, including two RecyclerViews and two IMFrameLayouts. Both inflate
 * overloads feed the inflated root to bind. bind checks each id in a fixed order and either
 * returns a binding with every field non-null or throws a NullPointerException naming the first id
 * not found. The root is cast to IMRelativeLayout, so the layout must have one at the top.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideosHomeLayoutV3Binding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMHeadBar compHeader;

  @NonNull
  public final IMFrameLayout frRecyclerView;

  @NonNull
  public final IMFrameLayout layoutLoading;

  @NonNull
  public final IMLinearLayout llCommonAlbum;

  /**
   * recyclerView and rvCompanyAlbum share a type, so bind tells them apart only by their ids,
   * recycler_view and rv_company_album.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCompanyAlbum;

  @NonNull
  public final IMTextView tvMoveTip;

  private VideosHomeLayoutV3Binding(@NonNull IMRelativeLayout rootView,
      @NonNull IMHeadBar compHeader, @NonNull IMFrameLayout frRecyclerView,
      @NonNull IMFrameLayout layoutLoading, @NonNull IMLinearLayout llCommonAlbum,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvCompanyAlbum,
      @NonNull IMTextView tvMoveTip) {
    this.rootView = rootView;
    this.compHeader = compHeader;
    this.frRecyclerView = frRecyclerView;
    this.layoutLoading = layoutLoading;
    this.llCommonAlbum = llCommonAlbum;
    this.recyclerView = recyclerView;
    this.rvCompanyAlbum = rvCompanyAlbum;
    this.tvMoveTip = tvMoveTip;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosHomeLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent to supply layout params, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosHomeLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the new root for bind, while the
    // parent, if given, supplies its layout params.
    View root = inflater.inflate(R.layout.videos_home_layout_v3, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosHomeLayoutV3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Example: if compHeader, fr_recycler_view and layout_loading resolve but ll_common_album does
    // not, the remaining lookups are skipped and id stays R.id.ll_common_album.
    missingId: {
      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.fr_recycler_view;
      IMFrameLayout frRecyclerView = rootView.findViewById(id);
      if (frRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      IMFrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.ll_common_album;
      IMLinearLayout llCommonAlbum = rootView.findViewById(id);
      if (llCommonAlbum == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_company_album;
      RecyclerView rvCompanyAlbum = rootView.findViewById(id);
      if (rvCompanyAlbum == null) {
        break missingId;
      }

      id = R.id.tv_move_tip;
      IMTextView tvMoveTip = rootView.findViewById(id);
      if (tvMoveTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new VideosHomeLayoutV3Binding((IMRelativeLayout) rootView, compHeader, frRecyclerView,
          layoutLoading, llCommonAlbum, recyclerView, rvCompanyAlbum, tvMoveTip);
    }
    // The message carries the package:type/entry name from getResourceName rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
