/*
 * Collects the views of the job ranking list screen, whose root is a RelativeLayout. These include
 * navigationIcon and navigationTitle, a toolbar, an ObservableListView, a SlidingTabLayout, a
 * ViewPager and its wrapper, a VerticalBannerView, four ranking text views, another text view, an
 * overlay and a ViewStub. inflate builds R.layout.activity_job_ranking_list and passes the root to
 * bind. bind resolves sixteen child ids in a fixed order and exits on the first missing one. The
 * root is exposed twice, through getRoot and through the public root field, and both refer to the
 * same RelativeLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.observablesscrollview.ObservableListView;
import com.dortefen.bangjob.common.view.observablesscrollview.SlidingTabLayout;
import com.dortefen.bangjob.job.widgets.VerticalBannerView;

public final class ActivityJobRankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView. The view under img_item_ranking_list_foolter must be a TextView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgItemRankingListFoolter;

  @NonNull
  public final LinearLayout llActivityJobRankingListHeadview;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final AppCompatTextView navigationTitle;

  @NonNull
  public final View overlay;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerWrapper;

  /**
   * The same object as rootView. bind sets it by casting rather than by an id lookup, so it cannot
   * be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ObservableListView scroll;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvRankingList01;

  @NonNull
  public final AppCompatTextView tvRankingList02;

  @NonNull
  public final AppCompatTextView tvRankingList03;

  @NonNull
  public final AppCompatTextView tvRankingList04;

  @NonNull
  public final VerticalBannerView verticalBannerView;

  /**
   * A ViewStub removes itself from the hierarchy once inflated, yet this field keeps pointing at
   * the detached stub. A later bind on the same tree may no longer find viewstub_empty_layout, and
   * would then throw.
   */
  @NonNull
  public final ViewStub viewstubEmptyLayout;

  /**
   * Eighteen parameters in field order, passed positionally by bind. Five are AppCompatTextView
   * and three are RelativeLayout. Swapping two parameters of the same type would still compile but
   * would assign the wrong views.
   */
  private ActivityJobRankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgItemRankingListFoolter,
      @NonNull LinearLayout llActivityJobRankingListHeadview, @NonNull ImageView navigationIcon,
      @NonNull AppCompatTextView navigationTitle, @NonNull View overlay, @NonNull ViewPager pager,
      @NonNull FrameLayout pagerWrapper, @NonNull RelativeLayout root,
      @NonNull ObservableListView scroll, @NonNull SlidingTabLayout slidingTabs,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView tvRankingList01,
      @NonNull AppCompatTextView tvRankingList02, @NonNull AppCompatTextView tvRankingList03,
      @NonNull AppCompatTextView tvRankingList04,
      @NonNull VerticalBannerView verticalBannerView, @NonNull ViewStub viewstubEmptyLayout) {
    this.rootView = rootView;
    this.imgItemRankingListFoolter = imgItemRankingListFoolter;
    this.llActivityJobRankingListHeadview = llActivityJobRankingListHeadview;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
    this.overlay = overlay;
    this.pager = pager;
    this.pagerWrapper = pagerWrapper;
    this.root = root;
    this.scroll = scroll;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
    this.tvRankingList01 = tvRankingList01;
    this.tvRankingList02 = tvRankingList02;
    this.tvRankingList03 = tvRankingList03;
    this.tvRankingList04 = tvRankingList04;
    this.verticalBannerView = verticalBannerView;
    this.viewstubEmptyLayout = viewstubEmptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. addView then places the new root after
   * the parent's existing children.
   */
  @NonNull
  public static ActivityJobRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobRankingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of these lookups decides which id the exception names. For example, with both
    // overlay and toolbar absent, the break after overlay fires first and the message names
    // overlay.
    missingId: {
      id = R.id.img_item_ranking_list_foolter;
      TextView imgItemRankingListFoolter = rootView.findViewById(id);
      if (imgItemRankingListFoolter == null) {
        break missingId;
      }

      id = R.id.ll_activity_job_ranking_list_headview;
      LinearLayout llActivityJobRankingListHeadview = rootView.findViewById(id);
      if (llActivityJobRankingListHeadview == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = rootView.findViewById(id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      AppCompatTextView navigationTitle = rootView.findViewById(id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_wrapper;
      FrameLayout pagerWrapper = rootView.findViewById(id);
      if (pagerWrapper == null) {
        break missingId;
      }

      // root needs no lookup, so it sits between the checks. The cast runs only after the first
      // seven lookups succeed. So a root that is not a RelativeLayout, with pager_wrapper missing,
      // reports the missing id rather than a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll;
      ObservableListView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      SlidingTabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_01;
      AppCompatTextView tvRankingList01 = rootView.findViewById(id);
      if (tvRankingList01 == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_02;
      AppCompatTextView tvRankingList02 = rootView.findViewById(id);
      if (tvRankingList02 == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_03;
      AppCompatTextView tvRankingList03 = rootView.findViewById(id);
      if (tvRankingList03 == null) {
        break missingId;
      }

      id = R.id.tv_ranking_list_04;
      AppCompatTextView tvRankingList04 = rootView.findViewById(id);
      if (tvRankingList04 == null) {
        break missingId;
      }

      id = R.id.vertical_banner_view;
      VerticalBannerView verticalBannerView = rootView.findViewById(id);
      if (verticalBannerView == null) {
        break missingId;
      }

      id = R.id.viewstub_empty_layout;
      ViewStub viewstubEmptyLayout = rootView.findViewById(id);
      if (viewstubEmptyLayout == null) {
        break missingId;
      }

      return new ActivityJobRankingListBinding((RelativeLayout) rootView,
          imgItemRankingListFoolter, llActivityJobRankingListHeadview, navigationIcon,
          navigationTitle, overlay, pager, pagerWrapper, root, scroll, slidingTabs, toolbar,
          tvRankingList01, tvRankingList02, tvRankingList03, tvRankingList04, verticalBannerView,
          viewstubEmptyLayout);
    }
    // Each check assigns id before calling findViewById, so id holds whichever of the sixteen ids
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
