/*
 * Binds the job_invite_list_fragment_layout tree: a LinearLayout root that holds a
 * PullToRefreshListView, a filter expand row, a bottom layout, and the empty and no-data layouts
 * with their text views and a ShapeTextView button. The inflate overloads build the tree and pass
 * it to bind, and bind alone can wrap a tree inflated elsewhere. bind resolves the nine children
 * one at a time, in the same order as the fields. It builds the object only once all nine are
 * found; otherwise it throws with the name of the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class JobInviteListFragmentLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout emptyBusinessLayout;

  @NonNull
  public final LinearLayout filterExpandLayout;

  @NonNull
  public final IMTextView filterExpandText;

  @NonNull
  public final RelativeLayout jobTalentFragmentNoDataLayout;

  @NonNull
  public final TextView jobTalentFragmentNoDataTxt;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final TextView tvNoDataContent;

  @NonNull
  public final ShapeTextView tvNoDataStvBtn;

  /**
   * Only bind calls this, after each child has been found, and the final fields are never
   * reassigned afterwards.
   */
  private JobInviteListFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout emptyBusinessLayout,
      @NonNull LinearLayout filterExpandLayout, @NonNull IMTextView filterExpandText,
      @NonNull RelativeLayout jobTalentFragmentNoDataLayout,
      @NonNull TextView jobTalentFragmentNoDataTxt, @NonNull PullToRefreshListView listview,
      @NonNull TextView tvNoDataContent, @NonNull ShapeTextView tvNoDataStvBtn) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.emptyBusinessLayout = emptyBusinessLayout;
    this.filterExpandLayout = filterExpandLayout;
    this.filterExpandText = filterExpandText;
    this.jobTalentFragmentNoDataLayout = jobTalentFragmentNoDataLayout;
    this.jobTalentFragmentNoDataTxt = jobTalentFragmentNoDataTxt;
    this.listview = listview;
    this.tvNoDataContent = tvNoDataContent;
    this.tvNoDataStvBtn = tvNoDataStvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not handed to the inflater; inflating with false and then calling addView
    // means bind always receives the root itself, not the parent that the inflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.job_invite_list_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on break the variable already holds the id
    // that failed. For example, if listview is absent, id equals R.id.listview and the six lookups
    // before it have succeeded.
    missingId: {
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

      id = R.id.filter_expand_layout;
      LinearLayout filterExpandLayout = rootView.findViewById(id);
      if (filterExpandLayout == null) {
        break missingId;
      }

      id = R.id.filter_expand_text;
      IMTextView filterExpandText = rootView.findViewById(id);
      if (filterExpandText == null) {
        break missingId;
      }

      id = R.id.job_talent_fragment_no_data_layout;
      RelativeLayout jobTalentFragmentNoDataLayout = rootView.findViewById(id);
      if (jobTalentFragmentNoDataLayout == null) {
        break missingId;
      }

      id = R.id.job_talent_fragment_no_data_txt;
      TextView jobTalentFragmentNoDataTxt = rootView.findViewById(id);
      if (jobTalentFragmentNoDataTxt == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_no_data_content;
      TextView tvNoDataContent = rootView.findViewById(id);
      if (tvNoDataContent == null) {
        break missingId;
      }

      id = R.id.tv_no_data_stv_btn;
      ShapeTextView tvNoDataStvBtn = rootView.findViewById(id);
      if (tvNoDataStvBtn == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other view type fails
      // with ClassCastException even after all nine children were found.
      return new JobInviteListFragmentLayoutBinding((LinearLayout) rootView, bottomLayout,
          emptyBusinessLayout, filterExpandLayout, filterExpandText, jobTalentFragmentNoDataLayout,
          jobTalentFragmentNoDataTxt, listview, tvNoDataContent, tvNoDataStvBtn);
    }
    // Reached only through a break, so id names a missing view; getResourceName turns the integer
    // into a readable package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
