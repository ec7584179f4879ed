/*
 * Inflates a layout with a FrameLayout root and resolves five descendant views by id: a
 * FrameLayout, two PercentFrameLayout views and two WRTCSurfaceView views, with one pair named
 * local and one remote. Both inflate overloads pass their root to bind, which can also wrap an
 * existing tree. The constructor is private and reached only after every lookup is checked, so
 * each public field is non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.android.wrtckit.view.PercentFrameLayout;
import com.dortefen.wsrtc.api.WRTCSurfaceView;

public final class ImWrtcMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PercentFrameLayout localVideoLayout;

  @NonNull
  public final WRTCSurfaceView localVideoView;

  @NonNull
  public final PercentFrameLayout remoteVideoLayout;

  @NonNull
  public final WRTCSurfaceView remoteVideoView;

  private ImWrtcMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull PercentFrameLayout localVideoLayout, @NonNull WRTCSurfaceView localVideoView,
      @NonNull PercentFrameLayout remoteVideoLayout, @NonNull WRTCSurfaceView remoteVideoView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.localVideoLayout = localVideoLayout;
    this.localVideoView = localVideoView;
    this.remoteVideoLayout = remoteVideoLayout;
    this.remoteVideoView = remoteVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWrtcMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root without container-derived layout params and
    // unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The parent is used only for layout params, and the
    // explicit addView does the attach, which fails if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.im_wrtc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in order, and a null result breaks out with id still holding that
    // view's id. For instance, if local_video_layout is missing, fragment_container was already
    // found, the three later lookups are skipped, and the exception names local_video_layout.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.local_video_layout;
      PercentFrameLayout localVideoLayout = rootView.findViewById(id);
      if (localVideoLayout == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      WRTCSurfaceView localVideoView = rootView.findViewById(id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.remote_video_layout;
      PercentFrameLayout remoteVideoLayout = rootView.findViewById(id);
      if (remoteVideoLayout == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      WRTCSurfaceView remoteVideoView = rootView.findViewById(id);
      if (remoteVideoView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ImWrtcMainBinding((FrameLayout) rootView, fragmentContainer, localVideoLayout,
          localVideoView, remoteVideoLayout, remoteVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
