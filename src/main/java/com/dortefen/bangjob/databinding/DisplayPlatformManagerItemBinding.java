/*
 * Binds one display_platform_manager_item row, whose root is an IMLinearLayout, to its name text,
 * prompt text, toggle button, icon, dividing line and inner layouts. inflate creates the view tree
 * and passes its root to bind. Unlike the other lookups, the container field is not found by ID:
 * bind casts the root itself, so container and getRoot return the same object. The remaining six
 * views are found by ID in a fixed order, and the first one missing stops binding with a
 * NullPointerException naming that ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;

public final class DisplayPlatformManagerItemBinding implements ViewBinding {
  @NonNull
  private final IMLinearLayout rootView;

  /**
   * The same object as rootView; it is the cast root, not a separate child, so changes made
   * through container apply to the whole row.
   */
  @NonNull
  public final IMLinearLayout container;

  @NonNull
  public final IMLinearLayout displayPlatformLinear;

  @NonNull
  public final IMTextView displayPlatformListName;

  @NonNull
  public final IMToggleButton displayPlatformListToggleButton;

  @NonNull
  public final SimpleDraweeView displayPlatformManagerIcon;

  @NonNull
  public final IMTextView displayPlatformPromptText;

  @NonNull
  public final IMRelativeLayout platformItemRelativeLayout;

  @NonNull
  public final IMView settingListDividingLine;

  private DisplayPlatformManagerItemBinding(@NonNull IMLinearLayout rootView,
      @NonNull IMLinearLayout container, @NonNull IMLinearLayout displayPlatformLinear,
      @NonNull IMTextView displayPlatformListName,
      @NonNull IMToggleButton displayPlatformListToggleButton,
      @NonNull SimpleDraweeView displayPlatformManagerIcon,
      @NonNull IMTextView displayPlatformPromptText,
      @NonNull IMRelativeLayout platformItemRelativeLayout, @NonNull IMView settingListDividingLine) {
    this.rootView = rootView;
    this.container = container;
    this.displayPlatformLinear = displayPlatformLinear;
    this.displayPlatformListName = displayPlatformListName;
    this.displayPlatformListToggleButton = displayPlatformListToggleButton;
    this.displayPlatformManagerIcon = displayPlatformManagerIcon;
    this.displayPlatformPromptText = displayPlatformPromptText;
    this.platformItemRelativeLayout = platformItemRelativeLayout;
    this.settingListDividingLine = settingListDividingLine;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayPlatformManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayPlatformManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because the inflater is told not to attach; bind
    // therefore gets the row's own root.
    View root = inflater.inflate(R.layout.display_platform_manager_item, parent, false);
    // A null parent here with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayPlatformManagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not an IMLinearLayout throws
      // ClassCastException before any missing-ID check. No ID is recorded for it, because it
      // cannot be missing.
      IMLinearLayout container = (IMLinearLayout) rootView;

      id = R.id.display_platform_linear;
      IMLinearLayout displayPlatformLinear = rootView.findViewById(R.id.display_platform_linear);
      if (displayPlatformLinear == null) {
        break missingId;
      }

      id = R.id.display_platform_list_name;
      IMTextView displayPlatformListName = rootView.findViewById(R.id.display_platform_list_name);
      if (displayPlatformListName == null) {
        break missingId;
      }

      // The ID name mixes cases (toggleButton), so it must match the layout exactly, including
      // case.
      id = R.id.display_platform_list_toggleButton;
      IMToggleButton displayPlatformListToggleButton = rootView.findViewById(R.id.display_platform_list_toggleButton);
      if (displayPlatformListToggleButton == null) {
        break missingId;
      }

      id = R.id.display_platform_manager_icon;
      // SimpleDraweeView comes from the Fresco image library rather than the IM component set, so
      // image loading for this icon goes through that library's API.
      SimpleDraweeView displayPlatformManagerIcon = rootView.findViewById(R.id.display_platform_manager_icon);
      if (displayPlatformManagerIcon == null) {
        break missingId;
      }

      id = R.id.display_platform_prompt_text;
      IMTextView displayPlatformPromptText = rootView.findViewById(R.id.display_platform_prompt_text);
      if (displayPlatformPromptText == null) {
        break missingId;
      }

      // Like the other lookups, findViewById searches the whole tree below the root, so this inner
      // layout may sit at any depth.
      id = R.id.platform_item_RelativeLayout;
      IMRelativeLayout platformItemRelativeLayout = rootView.findViewById(R.id.platform_item_RelativeLayout);
      if (platformItemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.setting_list_dividing_line;
      IMView settingListDividingLine = rootView.findViewById(R.id.setting_list_dividing_line);
      if (settingListDividingLine == null) {
        break missingId;
      }

      // Both rootView and container are passed as the same object, one for getRoot and one for the
      // public field.
      return new DisplayPlatformManagerItemBinding((IMLinearLayout) rootView, container,
          displayPlatformLinear, displayPlatformListName, displayPlatformListToggleButton,
          displayPlatformManagerIcon, displayPlatformPromptText, platformItemRelativeLayout,
          settingListDividingLine);
    }
    // Example: with only setting_list_dividing_line missing, five lookups pass, the sixth breaks
    // out, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
