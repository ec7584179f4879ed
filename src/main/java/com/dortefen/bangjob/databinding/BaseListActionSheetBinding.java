/*
 * Binds the base_list_action_sheet layout to typed references for its title, list, cancel entry
 * and the two divider views. The inflate overloads inflate the layout and optionally attach it;
 * then, like a direct call to bind, they resolve every child by id. bind requires all five
 * children and a LinearLayout root. It throws before any binding is built if a child is absent.
 * The resulting object only hands back the views it was built with.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.ListItemView;
import com.dortefen.bangjob.R;

public final class BaseListActionSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IMTextView actionSheetCancel;

  public final View actionSheetCancelDivider;

  public final ListItemView actionSheetList;

  public final IMTextView actionSheetTitle;

  public final View actionSheetTitleDivider;

  private BaseListActionSheetBinding(LinearLayout rootView, IMTextView actionSheetCancel,
      View actionSheetCancelDivider, ListItemView actionSheetList, IMTextView actionSheetTitle,
      View actionSheetTitleDivider) {
    this.rootView = rootView;
    this.actionSheetCancel = actionSheetCancel;
    this.actionSheetCancelDivider = actionSheetCancelDivider;
    this.actionSheetList = actionSheetList;
    this.actionSheetTitle = actionSheetTitle;
    this.actionSheetTitleDivider = actionSheetTitleDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseListActionSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseListActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the parent contributes layout params only. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.base_list_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseListActionSheetBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order: cancel, cancel divider, list, title, title divider. The first
      // lookup that returns null ends the search, so a layout missing both dividers reports only
      // the cancel divider.
      id = R.id.action_sheet_cancel;
      IMTextView actionSheetCancel = rootView.findViewById(id);
      if (actionSheetCancel == null) {
        break missingId;
      }

      id = R.id.action_sheet_cancel_divider;
      View actionSheetCancelDivider = rootView.findViewById(id);
      if (actionSheetCancelDivider == null) {
        break missingId;
      }

      id = R.id.action_sheet_list;
      ListItemView actionSheetList = rootView.findViewById(id);
      if (actionSheetList == null) {
        break missingId;
      }

      id = R.id.action_sheet_title;
      IMTextView actionSheetTitle = rootView.findViewById(id);
      if (actionSheetTitle == null) {
        break missingId;
      }

      id = R.id.action_sheet_title_divider;
      View actionSheetTitleDivider = rootView.findViewById(id);
      if (actionSheetTitleDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout means a root of another type throws ClassCastException after all
      // five lookups pass.
      return new BaseListActionSheetBinding((LinearLayout) rootView, actionSheetCancel,
          actionSheetCancelDivider, actionSheetList, actionSheetTitle, actionSheetTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
