package com.dortefen.bangjob.module.location.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.location.map.R;

/**
 * Binds the cm_map_location_activity layout: a head bar over the map container.
 */
public final class CmMapLocationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar mapLocationHeadBar;

  @NonNull
  public final FrameLayout mapLocationContainer;

  private CmMapLocationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar mapLocationHeadBar, @NonNull FrameLayout mapLocationContainer) {
    this.rootView = rootView;
    this.mapLocationHeadBar = mapLocationHeadBar;
    this.mapLocationContainer = mapLocationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmMapLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmMapLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_map_location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmMapLocationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      IMHeadBar mapLocationHeadBar = rootView.findViewById(R.id.map_location_head_bar);
      if (mapLocationHeadBar == null) {
        id = R.id.map_location_head_bar;
        break missingId;
      }
      FrameLayout mapLocationContainer = rootView.findViewById(R.id.map_location_container);
      if (mapLocationContainer == null) {
        id = R.id.map_location_container;
        break missingId;
      }
      return new CmMapLocationActivityBinding((LinearLayout) rootView, mapLocationHeadBar, mapLocationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
