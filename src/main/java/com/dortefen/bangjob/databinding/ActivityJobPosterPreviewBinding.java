/*
 * Holds typed references to the views of the poster preview layout, found once and kept in public
 * final fields. inflate builds the tree from R.layout.activity_job_poster_preview and hands its
 * root to bind. bind finds each required child by id. It either returns a binding holding all of
 * them or throws, naming the first id it did not find. The references are set only in the
 * constructor, so a binding stays tied to the one tree it was created from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobPosterPreviewBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final SimpleDraweeView imgPoster;

  @NonNull
  public final FrameLayout layoutJobPosterJob0;

  @NonNull
  public final FrameLayout layoutJobPosterJob1;

  @NonNull
  public final FrameLayout layoutPosterBottom;

  @NonNull
  public final LinearLayout layoutPosterJobs;

  /**
   * Private, so instances come only from bind, after every view has been checked for presence.
   */
  private ActivityJobPosterPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull IMHeadBar headBar, @NonNull SimpleDraweeView imgPoster,
      @NonNull FrameLayout layoutJobPosterJob0, @NonNull FrameLayout layoutJobPosterJob1,
      @NonNull FrameLayout layoutPosterBottom, @NonNull LinearLayout layoutPosterJobs) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.imgPoster = imgPoster;
    this.layoutJobPosterJob0 = layoutJobPosterJob0;
    this.layoutJobPosterJob1 = layoutJobPosterJob1;
    this.layoutPosterBottom = layoutPosterBottom;
    this.layoutPosterJobs = layoutPosterJobs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPosterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params
   * suited to that parent without being added yet. When attachToParent is true, parent must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityJobPosterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_poster_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPosterPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.layout_poster_bottom;
      FrameLayout layoutPosterBottom = rootView.findViewById(id);
      if (layoutPosterBottom == null) {
        break missingId;
      }

      id = R.id.layout_poster_jobs;
      LinearLayout layoutPosterJobs = rootView.findViewById(id);
      if (layoutPosterJobs == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityJobPosterPreviewBinding((LinearLayout) rootView, headBar, imgPoster,
          layoutJobPosterJob0, layoutJobPosterJob1, layoutPosterBottom, layoutPosterJobs);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
