/*
 * Maps the job_secret_phone_list_item layout onto five typed view fields for a single list row.
 * inflate builds the row from the layout resource, optionally adds it to a parent, and always
 * finishes in bind. bind resolves each child by id and builds the object only if all five exist,
 * so callers never see a partly filled binding. getRoot hands back the row's LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSecretPhoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView phoneItemDelete;

  @NonNull
  public final View phoneItemDivider;

  @NonNull
  public final IMImageView phoneItemModify;

  @NonNull
  public final IMTextView phoneItemName;

  @NonNull
  public final IMTextView phoneItemNum;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private JobSecretPhoneListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView phoneItemDelete, @NonNull View phoneItemDivider,
      @NonNull IMImageView phoneItemModify, @NonNull IMTextView phoneItemName,
      @NonNull IMTextView phoneItemNum) {
    this.rootView = rootView;
    this.phoneItemDelete = phoneItemDelete;
    this.phoneItemDivider = phoneItemDivider;
    this.phoneItemModify = phoneItemModify;
    this.phoneItemName = phoneItemName;
    this.phoneItemNum = phoneItemNum;
  }

  /**
   * Returns the concrete LinearLayout type instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSecretPhoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; the caller, such as a list adapter, decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static JobSecretPhoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is left to the step below, so the
    // value handed to bind is the row root, not the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.job_secret_phone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSecretPhoneListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.phone_item_delete;
      IMImageView phoneItemDelete = rootView.findViewById(id);
      if (phoneItemDelete == null) {
        break missingId;
      }

      id = R.id.phone_item_divider;
      // Typed as a plain View, so a view of any class under this id passes the check.
      View phoneItemDivider = rootView.findViewById(id);
      if (phoneItemDivider == null) {
        break missingId;
      }

      id = R.id.phone_item_modify;
      IMImageView phoneItemModify = rootView.findViewById(id);
      if (phoneItemModify == null) {
        break missingId;
      }

      id = R.id.phone_item_name;
      IMTextView phoneItemName = rootView.findViewById(id);
      if (phoneItemName == null) {
        break missingId;
      }

      id = R.id.phone_item_num;
      IMTextView phoneItemNum = rootView.findViewById(id);
      if (phoneItemNum == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new JobSecretPhoneListItemBinding((LinearLayout) rootView, phoneItemDelete,
          phoneItemDivider, phoneItemModify, phoneItemName, phoneItemNum);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a missing
    // phone_item_modify stops the scan after two successful lookups, and the message names that
    // id, while phone_item_name and phone_item_num are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
