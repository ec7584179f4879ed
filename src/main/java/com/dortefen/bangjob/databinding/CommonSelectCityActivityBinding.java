/*
 * Binds the common_select_city_activity layout, a LinearLayout root with eight required children:
 * an IMHeadBar, an IMTextView, an IMLetterSortView, an IMImageView, an EditText, an IMListView and
 * two LinearLayouts. inflate builds the tree and hands it to bind, which finds the children one by
 * one and throws at the first absent one, naming its resource. The private constructor stores each
 * reference in a final field, so callers read the views straight off the binding with no further
 * lookups.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.IMLetterSortView;
import com.dortefen.bangjob.R;

public final class CommonSelectCityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final IMHeadBar commonSelectCityActivityHeader;

  @NonNull
  public final IMTextView commonSelectCityActivityLocateCity;

  @NonNull
  public final IMLetterSortView commonSelectCityActivityLv;

  @NonNull
  public final IMImageView jobLocalNameClean;

  @NonNull
  public final EditText jobLocalNameTxt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final IMListView searchLocaionList;

  /**
   * Takes the root and eight children in the same order bind finds them. bind passes the arguments
   * by position, so reordering these parameters would still compile but would swap views of the
   * same type, such as bottomLayout and searchLayout.
   */
  private CommonSelectCityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull IMHeadBar commonSelectCityActivityHeader,
      @NonNull IMTextView commonSelectCityActivityLocateCity,
      @NonNull IMLetterSortView commonSelectCityActivityLv, @NonNull IMImageView jobLocalNameClean,
      @NonNull EditText jobLocalNameTxt, @NonNull LinearLayout searchLayout,
      @NonNull IMListView searchLocaionList) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commonSelectCityActivityHeader = commonSelectCityActivityHeader;
    this.commonSelectCityActivityLocateCity = commonSelectCityActivityLocateCity;
    this.commonSelectCityActivityLv = commonSelectCityActivityLv;
    this.jobLocalNameClean = jobLocalNameClean;
    this.jobLocalNameTxt = jobLocalNameTxt;
    this.searchLayout = searchLayout;
    this.searchLocaionList = searchLocaionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; addView attaches the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_select_city_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectCityActivityBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing several views reports only the first one,
      // for example bottom_layout before search_layout.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_select_city_activity_header;
      IMHeadBar commonSelectCityActivityHeader = rootView.findViewById(id);
      if (commonSelectCityActivityHeader == null) {
        break missingId;
      }

      id = R.id.common_select_city_activity_locate_city;
      IMTextView commonSelectCityActivityLocateCity = rootView.findViewById(id);
      if (commonSelectCityActivityLocateCity == null) {
        break missingId;
      }

      id = R.id.common_select_city_activity_lv;
      IMLetterSortView commonSelectCityActivityLv = rootView.findViewById(id);
      if (commonSelectCityActivityLv == null) {
        break missingId;
      }

      id = R.id.job_local_name_clean;
      IMImageView jobLocalNameClean = rootView.findViewById(id);
      if (jobLocalNameClean == null) {
        break missingId;
      }

      // Found like any other view; a view with this ID but of another class fails the cast of
      // findViewById's generic result with ClassCastException.
      id = R.id.job_local_name_txt;
      EditText jobLocalNameTxt = rootView.findViewById(id);
      if (jobLocalNameTxt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_locaion_list;
      IMListView searchLocaionList = rootView.findViewById(id);
      if (searchLocaionList == null) {
        break missingId;
      }

      // All eight references are non-null here; the root cast requires a LinearLayout at the top
      // of the layout.
      return new CommonSelectCityActivityBinding((LinearLayout) rootView, bottomLayout,
          commonSelectCityActivityHeader, commonSelectCityActivityLocateCity,
          commonSelectCityActivityLv, jobLocalNameClean, jobLocalNameTxt, searchLayout,
          searchLocaionList);
    }
    // id is the ID of the lookup that failed; with search_locaion_list absent, seven checks pass
    // and the message names that last resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
