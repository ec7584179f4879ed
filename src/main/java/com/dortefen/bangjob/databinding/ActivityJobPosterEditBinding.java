/*
 * Binds a layout rooted in a RelativeLayout and exposes eighteen views by id: a head bar, a drawee
 * image, two RecyclerViews, a NestedScrollView, seven FrameLayouts, two LinearLayouts, three
 * TextViews and one plain View. The inflate overloads build the tree and pass it to bind. Bind
 * resolves the ids in a fixed order and throws on the first missing one, and the private
 * constructor runs only after every lookup succeeds, so no field is null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobPosterEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  /**
   * A SimpleDraweeView from the Fresco library, so the layout needs that class, or a subclass, at
   * R.id.img_poster.
   */
  @NonNull
  public final SimpleDraweeView imgPoster;

  /**
   * jobRecyclerView and templateRecyclerView share the RecyclerView type, so only their ids keep
   * them apart. Swapping the two lookups or constructor arguments still compiles.
   */
  @NonNull
  public final RecyclerView jobRecyclerView;

  @NonNull
  public final FrameLayout layoutJobList;

  @NonNull
  public final FrameLayout layoutJobPosterJob0;

  @NonNull
  public final FrameLayout layoutJobPosterJob1;

  @NonNull
  public final FrameLayout layoutPoster;

  @NonNull
  public final FrameLayout layoutPosterBottom;

  @NonNull
  public final FrameLayout layoutPosterImg;

  @NonNull
  public final LinearLayout layoutPosterJobs;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.line_bottom and never fails a
   * cast for it.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Views placed inside this scroll view are still reached by bind, because findViewById searches
   * the whole subtree of the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  @NonNull
  public final TextView txtPreview;

  @NonNull
  public final TextView txtReceiveAward;

  @NonNull
  public final TextView txtShare;

  private ActivityJobPosterEditBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar headBar, @NonNull SimpleDraweeView imgPoster,
      @NonNull RecyclerView jobRecyclerView, @NonNull FrameLayout layoutJobList,
      @NonNull FrameLayout layoutJobPosterJob0, @NonNull FrameLayout layoutJobPosterJob1,
      @NonNull FrameLayout layoutPoster, @NonNull FrameLayout layoutPosterBottom,
      @NonNull FrameLayout layoutPosterImg, @NonNull LinearLayout layoutPosterJobs,
      @NonNull LinearLayout layoutShare, @NonNull View lineBottom,
      @NonNull FrameLayout loadingContainer, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView templateRecyclerView, @NonNull TextView txtPreview,
      @NonNull TextView txtReceiveAward, @NonNull TextView txtShare) {
    // Arguments are positional with repeated types (seven FrameLayout, three TextView), so the
    // order in bind's constructor call must match this parameter list exactly.
    this.rootView = rootView;
    this.headBar = headBar;
    this.imgPoster = imgPoster;
    this.jobRecyclerView = jobRecyclerView;
    this.layoutJobList = layoutJobList;
    this.layoutJobPosterJob0 = layoutJobPosterJob0;
    this.layoutJobPosterJob1 = layoutJobPosterJob1;
    this.layoutPoster = layoutPoster;
    this.layoutPosterBottom = layoutPosterBottom;
    this.layoutPosterImg = layoutPosterImg;
    this.layoutPosterJobs = layoutPosterJobs;
    this.layoutShare = layoutShare;
    this.lineBottom = lineBottom;
    this.loadingContainer = loadingContainer;
    this.scrollView = scrollView;
    this.templateRecyclerView = templateRecyclerView;
    this.txtPreview = txtPreview;
    this.txtReceiveAward = txtReceiveAward;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, already typed, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityJobPosterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPosterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. The addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_poster_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPosterEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup skips to the throw with id on that view. A tree missing
    // R.id.layout_job_poster_job_1 but holding the five earlier ids ends with id there.
    missingId: {
      // R.id.head_bar is also looked up by ActivityJobPosterAddrBinding. Ids are app-wide
      // constants, but each search stays inside the tree passed to bind, so the two bindings do
      // not interfere.
      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.img_poster;
      SimpleDraweeView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.job_recycler_view;
      RecyclerView jobRecyclerView = rootView.findViewById(id);
      if (jobRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_job_list;
      FrameLayout layoutJobList = rootView.findViewById(id);
      if (layoutJobList == null) {
        break missingId;
      }

      id = R.id.layout_job_poster_job_0;
      FrameLayout layoutJobPosterJob0 = rootView.findViewById(id);
      if (layoutJobPosterJob0 == null) {
        break missingId;
      }

      id = R.id.layout_job_poster_job_1;
      FrameLayout layoutJobPosterJob1 = rootView.findViewById(id);
      if (layoutJobPosterJob1 == null) {
        break missingId;
      }

      id = R.id.layout_poster;
      FrameLayout layoutPoster = rootView.findViewById(id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = R.id.layout_poster_bottom;
      FrameLayout layoutPosterBottom = rootView.findViewById(id);
      if (layoutPosterBottom == null) {
        break missingId;
      }

      id = R.id.layout_poster_img;
      FrameLayout layoutPosterImg = rootView.findViewById(id);
      if (layoutPosterImg == null) {
        break missingId;
      }

      id = R.id.layout_poster_jobs;
      LinearLayout layoutPosterJobs = rootView.findViewById(id);
      if (layoutPosterJobs == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.template_recycler_view;
      RecyclerView templateRecyclerView = rootView.findViewById(id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_preview;
      TextView txtPreview = rootView.findViewById(id);
      if (txtPreview == null) {
        break missingId;
      }

      id = R.id.txt_receive_award;
      TextView txtReceiveAward = rootView.findViewById(id);
      if (txtReceiveAward == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, else ClassCastException; all eighteen views are non-null
      // at this point.
      return new ActivityJobPosterEditBinding((RelativeLayout) rootView, headBar, imgPoster,
          jobRecyclerView, layoutJobList, layoutJobPosterJob0, layoutJobPosterJob1, layoutPoster,
          layoutPosterBottom, layoutPosterImg, layoutPosterJobs, layoutShare, lineBottom,
          loadingContainer, scrollView, templateRecyclerView, txtPreview, txtReceiveAward, txtShare);
    }
    // getResourceName gives the package:type/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
