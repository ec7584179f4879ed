/*
 * Gives typed references to the platform-manager screen's list, explanatory text and head bar.
 * Either inflate overload builds the layout and hands its root to bind. bind finds the three
 * children by id and builds the holder only when all exist; otherwise it throws a
 * NullPointerException naming the missing id. getRoot returns the top view, which bind requires to
 * be an IMLinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityDisplayPlatformManagerBinding implements ViewBinding {
  @NonNull
  private final IMLinearLayout rootView;

  @NonNull
  public final RecyclerView displayPlatformList;

  @NonNull
  public final IMTextView displayPlatformManagerIllustrate;

  @NonNull
  public final IMHeadBar headerDisplayPlatformManager;

  private ActivityDisplayPlatformManagerBinding(@NonNull IMLinearLayout rootView,
      @NonNull RecyclerView displayPlatformList,
      @NonNull IMTextView displayPlatformManagerIllustrate,
      @NonNull IMHeadBar headerDisplayPlatformManager) {
    this.rootView = rootView;
    this.displayPlatformList = displayPlatformList;
    this.displayPlatformManagerIllustrate = displayPlatformManagerIllustrate;
    this.headerDisplayPlatformManager = headerDisplayPlatformManager;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityDisplayPlatformManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and attached by hand, so attachToParent true with a
   * null parent throws NullPointerException in addView.
   */
  @NonNull
  public static ActivityDisplayPlatformManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_platform_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view; with the list present but the text missing, id holds
   * display_platform_manager_illustrate when the block is left, and that name goes into the
   * message.
   */
  @NonNull
  public static ActivityDisplayPlatformManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.display_platform_list;
      RecyclerView displayPlatformList = rootView.findViewById(id);
      if (displayPlatformList == null) {
        break missingId;
      }

      id = R.id.display_platform_manager_illustrate;
      IMTextView displayPlatformManagerIllustrate = rootView.findViewById(id);
      if (displayPlatformManagerIllustrate == null) {
        break missingId;
      }

      id = R.id.header_display_platform_manager;
      IMHeadBar headerDisplayPlatformManager = rootView.findViewById(id);
      if (headerDisplayPlatformManager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not an IMLinearLayout.
      return new ActivityDisplayPlatformManagerBinding((IMLinearLayout) rootView, displayPlatformList,
          displayPlatformManagerIllustrate, headerDisplayPlatformManager);
    }
    // Reached only through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
