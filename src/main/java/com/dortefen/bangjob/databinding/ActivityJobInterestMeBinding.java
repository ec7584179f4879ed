/*
 * Binds the activity_job_interest_me layout into typed fields: a ViewStub, a head bar, a
 * PullToRefreshListView, two LinearLayouts, an IMTextView and a RelativeLayout area. Either
 * inflate overload builds the tree from that layout and passes it to bind. bind looks up all seven
 * children by id in a fixed order and throws with the name of the first one it cannot find. The
 * root must be a LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class ActivityJobInterestMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub itself, not whatever it later inflates; inflating a ViewStub removes it from
   * its parent, so after that this field points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub boHasTopView;

  @NonNull
  public final IMHeadBar headbar;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout noInterestView;

  @NonNull
  public final LinearLayout noJobView;

  @NonNull
  public final IMTextView numbers;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Called only from bind, once all seven lookups have returned non-null.
   */
  private ActivityJobInterestMeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub boHasTopView, @NonNull IMHeadBar headbar,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout noInterestView,
      @NonNull LinearLayout noJobView, @NonNull IMTextView numbers,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.boHasTopView = boHasTopView;
    this.headbar = headbar;
    this.listView = listView;
    this.noInterestView = noInterestView;
    this.noJobView = noJobView;
    this.numbers = numbers;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobInterestMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobInterestMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_job_interest_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobInterestMeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was missing.
    int id;
    missingId: {
      // The stub is found only while it is still in the hierarchy, because ViewStub.inflate
      // removes it; bind therefore has to run before the stub is inflated.
      id = R.id.bo_has_top_view;
      ViewStub boHasTopView = rootView.findViewById(id);
      if (boHasTopView == null) {
        break missingId;
      }

      id = R.id.headbar;
      IMHeadBar headbar = rootView.findViewById(id);
      if (headbar == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_interest_view;
      LinearLayout noInterestView = rootView.findViewById(id);
      if (noInterestView == null) {
        break missingId;
      }

      id = R.id.no_job_view;
      LinearLayout noJobView = rootView.findViewById(id);
      if (noJobView == null) {
        break missingId;
      }

      id = R.id.numbers;
      IMTextView numbers = rootView.findViewById(id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityJobInterestMeBinding((LinearLayout) rootView, boHasTopView, headbar,
          listView, noInterestView, noJobView, numbers, topView);
    }
    // Converts the saved id to its resource name so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
