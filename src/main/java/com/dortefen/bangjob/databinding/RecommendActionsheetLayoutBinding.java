/*
 * Binds the recommend_actionsheet_layout layout: a LinearLayout root with a cancel text view and
 * an IMListView. inflate builds the tree and bind finds both children by id. It returns a holder
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class RecommendActionsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView sheetCancel;

  @NonNull
  public final IMListView sheetRecommendSelectList;

  private RecommendActionsheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView sheetCancel, @NonNull IMListView sheetRecommendSelectList) {
    this.rootView = rootView;
    this.sheetCancel = sheetCancel;
    this.sheetRecommendSelectList = sheetRecommendSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendActionsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendActionsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params at this point. The root is added to it afterwards
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_actionsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendActionsheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sheet_cancel is looked up first. If it is missing the list is never searched, and the
      // message names sheet_cancel.
      id = R.id.sheet_cancel;
      IMTextView sheetCancel = rootView.findViewById(id);
      if (sheetCancel == null) {
        break missingId;
      }

      id = R.id.sheet_recommend_select_list;
      // The list view is fetched by its declared IMListView type; a different view type under this
      // id fails the cast.
      IMListView sheetRecommendSelectList = rootView.findViewById(id);
      if (sheetRecommendSelectList == null) {
        break missingId;
      }

      // Only built after both checks pass, so neither field is null.
      return new RecommendActionsheetLayoutBinding((LinearLayout) rootView, sheetCancel,
          sheetRecommendSelectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
