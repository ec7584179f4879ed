/*
 * Binds the common_introduce_function_list_item layout, a RelativeLayout root holding one
 * IMImageView that is found by its ID. inflate creates the view tree and hands it to bind, which
 * finds the child and builds a holder whose fields never change; bind can also wrap a view
 * inflated elsewhere.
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
import com.dortefen.bangjob.R;

public final class CommonIntroduceFunctionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView commonIntroFunctionLvItem;

  private CommonIntroduceFunctionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView commonIntroFunctionLvItem) {
    this.rootView = rootView;
    this.commonIntroFunctionLvItem = commonIntroFunctionLvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIntroduceFunctionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIntroduceFunctionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag stays false lets the inflater give the root layout
    // params from the parent; attaching is left to the explicit addView below, where
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.common_introduce_function_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIntroduceFunctionListItemBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.common_intro_function_lv_item;
      IMImageView commonIntroFunctionLvItem = rootView.findViewById(id);
      if (commonIntroFunctionLvItem == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CommonIntroduceFunctionListItemBinding((RelativeLayout) rootView,
          commonIntroFunctionLvItem);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
