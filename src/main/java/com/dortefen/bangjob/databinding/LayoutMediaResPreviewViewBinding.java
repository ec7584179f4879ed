/*
 * Binds the views of the layout_media_res_preview_view layout to typed fields. The inflate
 * overloads create the tree and pass its root to bind; a caller can also call bind directly on a
 * tree it already has. bind resolves four child views by ID in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find. Unlike some sibling
 * bindings, no field here aliases the root.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;

public final class LayoutMediaResPreviewViewBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type when it builds the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mediaResClose;

  @NonNull
  public final FrameLayout mediaResContainerFl;

  @NonNull
  public final ZLottieView mediaResLottie;

  @NonNull
  public final SimpleDraweeView mediaResSdv;

  /**
   * Private; bind constructs the binding once all four lookups have returned non-null views.
   */
  private LayoutMediaResPreviewViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mediaResClose, @NonNull FrameLayout mediaResContainerFl,
      @NonNull ZLottieView mediaResLottie, @NonNull SimpleDraweeView mediaResSdv) {
    this.rootView = rootView;
    this.mediaResClose = mediaResClose;
    this.mediaResContainerFl = mediaResContainerFl;
    this.mediaResLottie = mediaResLottie;
    this.mediaResSdv = mediaResSdv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaResPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaResPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; a true flag
    // would return the parent.
    View root = inflater.inflate(R.layout.layout_media_res_preview_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaResPreviewViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.media_res_close;
      // The search includes rootView itself, and a view under this ID of the wrong type throws
      // ClassCastException at the assignment.
      ImageView mediaResClose = rootView.findViewById(id);
      if (mediaResClose == null) {
        break missingId;
      }

      id = R.id.media_res_container_fl;
      FrameLayout mediaResContainerFl = rootView.findViewById(id);
      if (mediaResContainerFl == null) {
        break missingId;
      }

      id = R.id.media_res_lottie;
      ZLottieView mediaResLottie = rootView.findViewById(id);
      if (mediaResLottie == null) {
        break missingId;
      }

      id = R.id.media_res_sdv;
      SimpleDraweeView mediaResSdv = rootView.findViewById(id);
      if (mediaResSdv == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child is found.
      return new LayoutMediaResPreviewViewBinding((RelativeLayout) rootView, mediaResClose,
          mediaResContainerFl, mediaResLottie, mediaResSdv);
    }
    // For example, if media_res_lottie is the first absent ID, the earlier lookups succeed, id
    // holds media_res_lottie, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
