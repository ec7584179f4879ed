/*
 * Binds the common_setting_list_item row layout: a LinearLayout whose two titles, left drawable,
 * left icon, dividing line, right arrow and toggle button are looked up by id and kept in final
 * fields. inflate builds the view tree and passes it to bind. bind checks the seven child ids in
 * order and throws an exception naming the first one that is missing. The container field is not
 * looked up: it is the root LinearLayout itself, so container and getRoot() return the same
 * object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;

public final class CommonSettingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonListLeftTitle;

  @NonNull
  public final IMTextView commonListRightTitle;

  /**
   * Same instance as rootView, so changes made through either show in both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IMImageView settingLeftDrawable;

  @NonNull
  public final IMImageView settingLeftIcon;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View settingListDividingLine;

  @NonNull
  public final IMImageView settingRightArrow;

  @NonNull
  public final IMToggleButton wifitoggleButton;

  private CommonSettingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonListLeftTitle, @NonNull IMTextView commonListRightTitle,
      @NonNull LinearLayout container, @NonNull IMImageView settingLeftDrawable,
      @NonNull IMImageView settingLeftIcon, @NonNull View settingListDividingLine,
      @NonNull IMImageView settingRightArrow, @NonNull IMToggleButton wifitoggleButton) {
    this.rootView = rootView;
    this.commonListLeftTitle = commonListLeftTitle;
    this.commonListRightTitle = commonListRightTitle;
    this.container = container;
    this.settingLeftDrawable = settingLeftDrawable;
    this.settingLeftIcon = settingLeftIcon;
    this.settingListDividingLine = settingListDividingLine;
    this.settingRightArrow = settingRightArrow;
    this.wifitoggleButton = wifitoggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, and the row is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the root itself. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.common_setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the id that failed, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.common_list_left_title;
      IMTextView commonListLeftTitle = rootView.findViewById(id);
      if (commonListLeftTitle == null) {
        break missingId;
      }

      id = R.id.common_list_right_title;
      IMTextView commonListRightTitle = rootView.findViewById(id);
      if (commonListRightTitle == null) {
        break missingId;
      }

      // No lookup and no change to id. The cast happens before the remaining checks, so a root
      // that is not a LinearLayout throws ClassCastException here, even when the later views
      // exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.setting_left_drawable;
      IMImageView settingLeftDrawable = rootView.findViewById(id);
      if (settingLeftDrawable == null) {
        break missingId;
      }

      id = R.id.setting_left_icon;
      IMImageView settingLeftIcon = rootView.findViewById(id);
      if (settingLeftIcon == null) {
        break missingId;
      }

      id = R.id.setting_list_dividing_line;
      View settingListDividingLine = rootView.findViewById(id);
      if (settingListDividingLine == null) {
        break missingId;
      }

      id = R.id.setting_right_arrow;
      IMImageView settingRightArrow = rootView.findViewById(id);
      if (settingRightArrow == null) {
        break missingId;
      }

      // Last of the seven checks. Only after all of them succeed is the binding built.
      id = R.id.wifitoggleButton;
      IMToggleButton wifitoggleButton = rootView.findViewById(id);
      if (wifitoggleButton == null) {
        break missingId;
      }

      return new CommonSettingListItemBinding((LinearLayout) rootView, commonListLeftTitle,
          commonListRightTitle, container, settingLeftDrawable, settingLeftIcon,
          settingListDividingLine, settingRightArrow, wifitoggleButton);
    }
    // Reached only through a break, so id is the first missing view, for example
    // id/setting_right_arrow if only the arrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
