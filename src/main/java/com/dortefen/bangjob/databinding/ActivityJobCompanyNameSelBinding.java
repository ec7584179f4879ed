/*
 * Binds the activity_job_company_name_sel layout into typed fields for a head bar, an IMListView
 * and an RxSearchBar under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up headBar, listView and searchBar in that order; the first one missing stops the
 * lookups and is named in the thrown exception.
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
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.rx.view.RxSearchBar;

public final class ActivityJobCompanyNameSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final IMListView listView;

  @NonNull
  public final RxSearchBar searchBar;

  /**
   * Reached only from bind, after all three views have been found non-null.
   */
  private ActivityJobCompanyNameSelBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar headBar, @NonNull IMListView listView, @NonNull RxSearchBar searchBar) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.listView = listView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobCompanyNameSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobCompanyNameSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root that container's layout params even though attachToRoot is
    // false; when attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_job_company_name_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobCompanyNameSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path below can report exactly which
      // view was absent.
      id = R.id.headBar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.listView;
      IMListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RxSearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      return new ActivityJobCompanyNameSelBinding((LinearLayout) rootView, headBar, listView,
          searchBar);
    }
    // Reached only when a lookup returned null, with id set to that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
