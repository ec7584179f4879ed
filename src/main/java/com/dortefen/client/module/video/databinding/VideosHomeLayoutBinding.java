/*
 * Turns the videos_home_layout layout into an object that exposes its root and seven child views
 * as typed final fields, among them a RecyclerView, a header bar and an AutoScrollGuideView. The
 * inflate overloads inflate the layout and hand it to bind. bind resolves the ids in a fixed order
 * and either returns a binding with all seven fields non-null or throws a NullPointerException
 * naming the first missing id. The cast in bind requires the root to be an IMRelativeLayout.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.commonview.AutoScrollGuideView;

public final class VideosHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMHeadBar compHeader;

  /**
   * Typed as a plain View, so any widget class under guide_mask satisfies the lookup; bind checks
   * only that the view is present.
   */
  @NonNull
  public final View guideMask;

  @NonNull
  public final IMImageView guideView;

  @NonNull
  public final IMFrameLayout layoutLoading;

  @NonNull
  public final IMButton publishViedeoBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view at scroll_view must be an AutoScrollGuideView or a subclass, or the typed assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final AutoScrollGuideView scrollView;

  private VideosHomeLayoutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMHeadBar compHeader, @NonNull View guideMask, @NonNull IMImageView guideView,
      @NonNull IMFrameLayout layoutLoading, @NonNull IMButton publishViedeoBtn,
      @NonNull RecyclerView recyclerView, @NonNull AutoScrollGuideView scrollView) {
    this.rootView = rootView;
    this.compHeader = compHeader;
    this.guideMask = guideMask;
    this.guideView = guideView;
    this.layoutLoading = layoutLoading;
    this.publishViedeoBtn = publishViedeoBtn;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, leaving the caller to add getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at attachToRoot false so that inflate returns the new root rather than the parent,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.videos_home_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosHomeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with compHeader present and guide_mask absent,
      // the block exits with id equal to R.id.guide_mask.
      id = R.id.compHeader;
      IMHeadBar compHeader = rootView.findViewById(id);
      if (compHeader == null) {
        break missingId;
      }

      id = R.id.guide_mask;
      View guideMask = rootView.findViewById(id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.guide_view;
      IMImageView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      IMFrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.publish_viedeo_btn;
      IMButton publishViedeoBtn = rootView.findViewById(id);
      if (publishViedeoBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      AutoScrollGuideView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new VideosHomeLayoutBinding((IMRelativeLayout) rootView, compHeader, guideMask,
          guideView, layoutLoading, publishViedeoBtn, recyclerView, scrollView);
    }
    // getResourceName turns id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
