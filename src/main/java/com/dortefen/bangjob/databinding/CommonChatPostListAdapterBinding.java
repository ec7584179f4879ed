/*
 * Binds a row of a job post list in chat: a check box, salary, time and title texts, and a welfare
 * container plus a cell view group. inflate creates the row from its layout and then calls bind.
 * bind looks up the six children by id under the root and returns a new holder, or throws naming
 * the first id not found. The root itself is only cast to LinearLayout and is exposed only through
 * getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.R;

public final class CommonChatPostListAdapterBinding implements ViewBinding {
  /**
   * Row root. bind casts the view it is given, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox commonChatPostListCheckBox;

  @NonNull
  public final IMTextView commonChatPostListSalary;

  @NonNull
  public final IMTextView commonChatPostListTime;

  @NonNull
  public final IMTextView commonChatPostListTitle;

  /**
   * Found from the root by id, independently of commonChatPostListWelfareViewGroup. findViewById
   * searches the whole subtree, so nesting between the two does not affect either lookup.
   */
  @NonNull
  public final LinearLayout commonChatPostListWelfareContainerLayout;

  @NonNull
  public final CellViewGroup commonChatPostListWelfareViewGroup;

  private CommonChatPostListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox commonChatPostListCheckBox,
      @NonNull IMTextView commonChatPostListSalary, @NonNull IMTextView commonChatPostListTime,
      @NonNull IMTextView commonChatPostListTitle,
      @NonNull LinearLayout commonChatPostListWelfareContainerLayout,
      @NonNull CellViewGroup commonChatPostListWelfareViewGroup) {
    this.rootView = rootView;
    this.commonChatPostListCheckBox = commonChatPostListCheckBox;
    this.commonChatPostListSalary = commonChatPostListSalary;
    this.commonChatPostListTime = commonChatPostListTime;
    this.commonChatPostListTitle = commonChatPostListTitle;
    this.commonChatPostListWelfareContainerLayout = commonChatPostListWelfareContainerLayout;
    this.commonChatPostListWelfareViewGroup = commonChatPostListWelfareViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatPostListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatPostListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives layout params from the parent without attaching. addView
    // then attaches when asked, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.common_chat_post_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatPostListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break skips the return and falls through to the error path, with id still
    // set to the lookup that returned null.
    missingId: {
      id = R.id.common_chat_post_list_check_box;
      CheckBox commonChatPostListCheckBox = rootView.findViewById(id);
      if (commonChatPostListCheckBox == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_salary;
      IMTextView commonChatPostListSalary = rootView.findViewById(id);
      if (commonChatPostListSalary == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_time;
      IMTextView commonChatPostListTime = rootView.findViewById(id);
      if (commonChatPostListTime == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_title;
      IMTextView commonChatPostListTitle = rootView.findViewById(id);
      if (commonChatPostListTitle == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_welfare_container_layout;
      LinearLayout commonChatPostListWelfareContainerLayout = rootView.findViewById(id);
      if (commonChatPostListWelfareContainerLayout == null) {
        break missingId;
      }

      id = R.id.common_chat_post_list_welfare_view_group;
      CellViewGroup commonChatPostListWelfareViewGroup = rootView.findViewById(id);
      if (commonChatPostListWelfareViewGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the holder receives them unchanged.
      return new CommonChatPostListAdapterBinding((LinearLayout) rootView,
          commonChatPostListCheckBox, commonChatPostListSalary, commonChatPostListTime,
          commonChatPostListTitle, commonChatPostListWelfareContainerLayout,
          commonChatPostListWelfareViewGroup);
    }
    // getResourceName turns the int id into a readable name. For example, the check box id becomes
    // a name ending in id/common_chat_post_list_check_box, so the message shows which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
