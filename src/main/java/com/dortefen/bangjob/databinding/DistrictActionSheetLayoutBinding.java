/*
 * Binds the district_action_sheet_layout views: a Button, two IMListView lists and a LinearLayout
 * group under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks
 * up the four IDs in order and builds the binding only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;

public final class DistrictActionSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button districtLocalBtn;

  @NonNull
  public final IMListView jobAreaSelectorList;

  @NonNull
  public final IMListView jobDistrictSelectorList;

  @NonNull
  public final LinearLayout myLocalGroup;

  /**
   * Private, and reached only through bind, which has already checked each argument for null.
   */
  private DistrictActionSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button districtLocalBtn, @NonNull IMListView jobAreaSelectorList,
      @NonNull IMListView jobDistrictSelectorList, @NonNull LinearLayout myLocalGroup) {
    this.rootView = rootView;
    this.districtLocalBtn = districtLocalBtn;
    this.jobAreaSelectorList = jobAreaSelectorList;
    this.jobDistrictSelectorList = jobDistrictSelectorList;
    this.myLocalGroup = myLocalGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistrictActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistrictActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; a given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.district_action_sheet_layout, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistrictActionSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that ID. For example, a missing
    // job_district_selector_list is reported even if my_local_group is also absent.
    missingId: {
      id = R.id.district_local_btn;
      Button districtLocalBtn = (Button) rootView.findViewById(id);
      if (districtLocalBtn == null) {
        break missingId;
      }

      id = R.id.job_area_selector_list;
      IMListView jobAreaSelectorList = (IMListView) rootView.findViewById(id);
      if (jobAreaSelectorList == null) {
        break missingId;
      }

      id = R.id.job_district_selector_list;
      IMListView jobDistrictSelectorList = (IMListView) rootView.findViewById(id);
      if (jobDistrictSelectorList == null) {
        break missingId;
      }

      id = R.id.my_local_group;
      LinearLayout myLocalGroup = (LinearLayout) rootView.findViewById(id);
      if (myLocalGroup == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another class.
      return new DistrictActionSheetLayoutBinding((LinearLayout) rootView, districtLocalBtn,
          jobAreaSelectorList, jobDistrictSelectorList, myLocalGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
