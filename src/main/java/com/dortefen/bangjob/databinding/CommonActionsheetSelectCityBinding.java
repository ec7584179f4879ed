/*
 * Binds the common_actionsheet_select_city layout, rooted in a LinearLayout, to a locate-city
 * Button and an IMLetterSortView. The inflate overloads inflate the tree and optionally attach it
 * before handing it to bind. bind looks up the button first and then the list view. It throws a
 * NullPointerException naming the first id that resolves to no view, so a binding exists only when
 * both children are present.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.custom.lettersortlist.IMLetterSortView;
import com.dortefen.bangjob.R;

public final class CommonActionsheetSelectCityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button commonSelectCityActivityLocateCity;

  public final IMLetterSortView commonSelectCityActivityLv;

  private CommonActionsheetSelectCityBinding(LinearLayout rootView,
      Button commonSelectCityActivityLocateCity, IMLetterSortView commonSelectCityActivityLv) {
    this.rootView = rootView;
    this.commonSelectCityActivityLocateCity = commonSelectCityActivityLocateCity;
    this.commonSelectCityActivityLv = commonSelectCityActivityLv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonActionsheetSelectCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonActionsheetSelectCityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only shapes layout params. addView attaches
    // afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_actionsheet_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonActionsheetSelectCityBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.common_select_city_activity_locate_city;
      Button commonSelectCityActivityLocateCity = rootView.findViewById(id);
      if (commonSelectCityActivityLocateCity == null) {
        break missingId;
      }

      // The list view is reached only after the button lookup succeeds, so when both are missing
      // the error names the button.
      id = R.id.common_select_city_activity_lv;
      IMLetterSortView commonSelectCityActivityLv = rootView.findViewById(id);
      if (commonSelectCityActivityLv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups succeed.
      return new CommonActionsheetSelectCityBinding((LinearLayout) rootView,
          commonSelectCityActivityLocateCity, commonSelectCityActivityLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
