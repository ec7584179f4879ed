/*
 * Wraps the common_select_list_with_letter_activity layout, whose root is a LinearLayout holding a
 * text view, a head bar, a side index bar and a list, each exposed as a final field. Both inflate
 * overloads build the view tree and hand its root to bind. bind is the only path to the private
 * constructor. Because bind resolves every view before constructing, a binding that exists never
 * holds a null field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.sortlist.IMSideBar;
import com.dortefen.bangjob.R;

public final class CommonSelectListWithLetterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonSelectListWithLetterDialogTv;

  @NonNull
  public final IMHeadBar commonSelectListWithLetterHeader;

  @NonNull
  public final IMSideBar commonSelectListWithLetterIndex;

  @NonNull
  public final IMListView commonSelectListWithLetterLv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private CommonSelectListWithLetterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonSelectListWithLetterDialogTv,
      @NonNull IMHeadBar commonSelectListWithLetterHeader,
      @NonNull IMSideBar commonSelectListWithLetterIndex,
      @NonNull IMListView commonSelectListWithLetterLv) {
    this.rootView = rootView;
    this.commonSelectListWithLetterDialogTv = commonSelectListWithLetterDialogTv;
    this.commonSelectListWithLetterHeader = commonSelectListWithLetterHeader;
    this.commonSelectListWithLetterIndex = commonSelectListWithLetterIndex;
    this.commonSelectListWithLetterLv = commonSelectListWithLetterLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectListWithLetterActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no parent to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectListWithLetterActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use the parent for layout params without adding the
    // view; adding happens below only when asked. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_select_list_with_letter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectListWithLetterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a lookup returns null and breaks out of
    // the labeled block, id still names the view that was missing, and the checks after it are
    // skipped.
    missingId: {
      id = R.id.common_select_list_with_letter_dialog_tv;
      IMTextView commonSelectListWithLetterDialogTv = rootView.findViewById(id);
      if (commonSelectListWithLetterDialogTv == null) {
        break missingId;
      }

      id = R.id.common_select_list_with_letter_header;
      IMHeadBar commonSelectListWithLetterHeader = rootView.findViewById(id);
      if (commonSelectListWithLetterHeader == null) {
        break missingId;
      }

      id = R.id.common_select_list_with_letter_index;
      IMSideBar commonSelectListWithLetterIndex = rootView.findViewById(id);
      if (commonSelectListWithLetterIndex == null) {
        break missingId;
      }

      id = R.id.common_select_list_with_letter_lv;
      IMListView commonSelectListWithLetterLv = rootView.findViewById(id);
      if (commonSelectListWithLetterLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even after
      // all four lookups pass.
      return new CommonSelectListWithLetterActivityBinding((LinearLayout) rootView,
          commonSelectListWithLetterDialogTv, commonSelectListWithLetterHeader,
          commonSelectListWithLetterIndex, commonSelectListWithLetterLv);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing header
    // gives a message ending in id/common_select_list_with_letter_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
