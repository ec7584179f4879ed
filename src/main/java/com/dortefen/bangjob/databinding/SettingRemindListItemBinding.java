/*
 * Wraps the setting_remind_list_item layout so callers reach its container, toggle and two text
 * views through final fields. Both inflate methods end in bind, which can also be called on an
 * existing tree. bind resolves every required child by ID and throws naming the first one missing,
 * so a returned binding never holds a null view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;

public final class SettingRemindListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLinear;

  @NonNull
  public final IMToggleButton remindCheck;

  @NonNull
  public final IMTextView remindLeftTitle;

  @NonNull
  public final IMTextView remindLeftTitleSmall;

  private SettingRemindListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLinear, @NonNull IMToggleButton remindCheck,
      @NonNull IMTextView remindLeftTitle, @NonNull IMTextView remindLeftTitleSmall) {
    this.rootView = rootView;
    this.containerLinear = containerLinear;
    this.remindCheck = remindCheck;
    this.remindLeftTitle = remindLeftTitle;
    this.remindLeftTitleSmall = remindLeftTitleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRemindListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRemindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // done separately below, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_remind_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRemindListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. A layout lacking remind_check, for example, exits with id set to
    // R.id.remind_check.
    missingId: {
      id = R.id.containerLinear;
      LinearLayout containerLinear = rootView.findViewById(id);
      if (containerLinear == null) {
        break missingId;
      }

      id = R.id.remind_check;
      IMToggleButton remindCheck = rootView.findViewById(id);
      if (remindCheck == null) {
        break missingId;
      }

      id = R.id.remind_left_title;
      IMTextView remindLeftTitle = rootView.findViewById(id);
      if (remindLeftTitle == null) {
        break missingId;
      }

      id = R.id.remind_left_title_small;
      IMTextView remindLeftTitleSmall = rootView.findViewById(id);
      if (remindLeftTitleSmall == null) {
        break missingId;
      }

      // Assumes the root itself is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new SettingRemindListItemBinding((LinearLayout) rootView, containerLinear,
          remindCheck, remindLeftTitle, remindLeftTitleSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
