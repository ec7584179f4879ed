/*
 * Wraps the interested-me message page layout, whose root is a LinearLayout, and keeps direct
 * references to eight of its child views so callers avoid repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required id in a fixed order and
 * calls the private constructor only when every view is found. The first absent id ends binding
 * with a NullPointerException naming that resource. The fields are final, so a recreated root
 * needs a new binding.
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

import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.MsgTabTipView;

public final class FragmentMainMsgIntentInterestedMePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ViewStub itself, and a stub removes itself from the hierarchy when it is inflated,
   * so this reference never points to the content the stub inflates.
   */
  @NonNull
  public final ViewStub boHasTopView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout emptyBusinessLayout;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout noBusinessPromoteView;

  @NonNull
  public final LinearLayout noInterestView;

  @NonNull
  public final LinearLayout noJobView;

  @NonNull
  public final MsgTabTipView topView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMainMsgIntentInterestedMePageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub boHasTopView, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout emptyBusinessLayout, @NonNull PullToRefreshListView listView,
      @NonNull LinearLayout noBusinessPromoteView, @NonNull LinearLayout noInterestView,
      @NonNull LinearLayout noJobView, @NonNull MsgTabTipView topView) {
    this.rootView = rootView;
    this.boHasTopView = boHasTopView;
    this.bottomLayout = bottomLayout;
    this.emptyBusinessLayout = emptyBusinessLayout;
    this.listView = listView;
    this.noBusinessPromoteView = noBusinessPromoteView;
    this.noInterestView = noInterestView;
    this.noJobView = noJobView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root element are not turned into
   * layout params until the caller attaches the root.
   */
  @NonNull
  public static FragmentMainMsgIntentInterestedMePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgIntentInterestedMePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built; attachment happens separately
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_msg_intent_interested_me_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgIntentInterestedMePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // Checks run in field order, so only the earliest absent view is reported. For example, if
    // both bottom_layout and top_view are missing, the block exits at bottom_layout and top_view
    // is never looked up.
    missingId: {
      id = R.id.bo_has_top_view;
      ViewStub boHasTopView = rootView.findViewById(id);
      if (boHasTopView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_business_layout;
      RelativeLayout emptyBusinessLayout = rootView.findViewById(id);
      if (emptyBusinessLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_business_promote_view;
      LinearLayout noBusinessPromoteView = rootView.findViewById(id);
      if (noBusinessPromoteView == null) {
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

      id = R.id.top_view;
      MsgTabTipView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMainMsgIntentInterestedMePageBinding((LinearLayout) rootView,
          boHasTopView, bottomLayout, emptyBusinessLayout, listView, noBusinessPromoteView,
          noInterestView, noJobView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
