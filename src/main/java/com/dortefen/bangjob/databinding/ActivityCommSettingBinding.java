/*
 * Binds the settings layout, a Button, a header bar and an IMListView under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind finds the three children in the
 * order button, header bar, list, and throws at the first one absent, so a returned binding has
 * all three. The constructor is private and called only from bind, and the fields are final, so
 * every instance comes from bind's lookups.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;

public final class ActivityCommSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mCommSettingBT;

  @NonNull
  public final IMHeadBar mCommSettingHB;

  @NonNull
  public final IMListView mCommSettingLV;

  private ActivityCommSettingBinding(@NonNull LinearLayout rootView, @NonNull Button mCommSettingBT,
      @NonNull IMHeadBar mCommSettingHB, @NonNull IMListView mCommSettingLV) {
    this.rootView = rootView;
    this.mCommSettingBT = mCommSettingBT;
    this.mCommSettingHB = mCommSettingHB;
    this.mCommSettingLV = mCommSettingLV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mCommSettingBT;
      // If the view with this id is not a Button, the assignment throws ClassCastException instead
      // of reaching the null check.
      Button mCommSettingBT = rootView.findViewById(id);
      if (mCommSettingBT == null) {
        break missingId;
      }

      id = R.id.mCommSettingHB;
      IMHeadBar mCommSettingHB = rootView.findViewById(id);
      if (mCommSettingHB == null) {
        break missingId;
      }

      id = R.id.mCommSettingLV;
      IMListView mCommSettingLV = rootView.findViewById(id);
      if (mCommSettingLV == null) {
        break missingId;
      }

      // The root cast requires the top element of the layout to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityCommSettingBinding((LinearLayout) rootView, mCommSettingBT, mCommSettingHB,
          mCommSettingLV);
    }
    // Turns the id left by the break into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
