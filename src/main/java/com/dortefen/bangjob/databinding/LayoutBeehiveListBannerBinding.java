/*
 * Binds layout_beehive_list_banner: a RelativeLayout root with a Banner and an IMImageView close
 * icon, both required. inflate builds the tree detached and attaches it only when asked, then bind
 * looks up banner and banner_close and either returns the binding or throws a NullPointerException
 * naming the absent ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.banner.Banner;
import com.dortefen.bangjob.R;

public final class LayoutBeehiveListBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup under R.id.banner must find this Banner type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final IMImageView bannerClose;

  private LayoutBeehiveListBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull IMImageView bannerClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerClose = bannerClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeehiveListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeehiveListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_beehive_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeehiveListBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.banner is also used by the workbench banner layout; findViewById here searches only
      // this root's subtree, so the two layouts do not clash.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_close;
      IMImageView bannerClose = rootView.findViewById(id);
      if (bannerClose == null) {
        break missingId;
      }

      return new LayoutBeehiveListBannerBinding((RelativeLayout) rootView, banner, bannerClose);
    }
    // id still holds whichever of the two IDs failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
