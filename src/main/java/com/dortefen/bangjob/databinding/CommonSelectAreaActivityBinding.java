/*
 * Binds the common_select_area_activity layout, a RelativeLayout root holding an IMHeadBar, two
 * IMListView lists and a FrameLayout. inflate creates the view tree and passes it to bind, which
 * looks up the four children in field order and stops at the first one missing. Every reference is
 * final and set once in the private constructor, so a binding always reflects the tree it was
 * built from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;

public final class CommonSelectAreaActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  /**
   * The two lists have separate IDs and are checked one at a time, so bind fails if either is
   * absent.
   */
  @NonNull
  public final IMListView jobAreaSelectorList;

  @NonNull
  public final IMListView jobDistrictSelectorList;

  @NonNull
  public final FrameLayout loadingContainer;

  private CommonSelectAreaActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar headBar, @NonNull IMListView jobAreaSelectorList,
      @NonNull IMListView jobDistrictSelectorList, @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.jobAreaSelectorList = jobAreaSelectorList;
    this.jobDistrictSelectorList = jobDistrictSelectorList;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with default layout params; callers add getRoot() to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView does the attaching, so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.common_select_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectAreaActivityBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.job_area_selector_list;
      IMListView jobAreaSelectorList = rootView.findViewById(id);
      if (jobAreaSelectorList == null) {
        break missingId;
      }

      id = R.id.job_district_selector_list;
      IMListView jobDistrictSelectorList = rootView.findViewById(id);
      if (jobDistrictSelectorList == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast requires the root element to
      // be a RelativeLayout.
      return new CommonSelectAreaActivityBinding((RelativeLayout) rootView, headBar,
          jobAreaSelectorList, jobDistrictSelectorList, loadingContainer);
    }
    // With loading_container missing, say, the first three checks pass, id ends as
    // R.id.loading_container, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
