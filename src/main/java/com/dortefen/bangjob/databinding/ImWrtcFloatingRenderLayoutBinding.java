/*
 * Inflates a layout with a FrameLayout root and resolves four descendant views by id: two
 * PercentFrameLayout views and two WRTCSurfaceView views, with one pair named local and the other
 * remote. Every path to an instance goes through bind, because both inflate overloads call it and
 * the constructor is private. As a result, no field of a built instance is null, and a missing
 * view surfaces as an exception at bind time rather than later.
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

public final class ImWrtcFloatingRenderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PercentFrameLayout localVideoLayout;

  @NonNull
  public final WRTCSurfaceView localVideoView;

  @NonNull
  public final PercentFrameLayout remoteVideoLayout;

  @NonNull
  public final WRTCSurfaceView remoteVideoView;

  private ImWrtcFloatingRenderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PercentFrameLayout localVideoLayout, @NonNull WRTCSurfaceView localVideoView,
      @NonNull PercentFrameLayout remoteVideoLayout, @NonNull WRTCSurfaceView remoteVideoView) {
    this.rootView = rootView;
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
  public static ImWrtcFloatingRenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcFloatingRenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately lets bind run on the
    // layout's own root whether or not it is attached. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.im_wrtc_floating_render_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcFloatingRenderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before each lookup so that, after a break, it still names the
    // view that was not found. For example, if local_video_view is missing, local_video_layout has
    // already been found, the two remote lookups are skipped, and the message carries
    // local_video_view's resource name.
    missingId: {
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

      // Reaching this line means all four lookups returned non-null views. The root cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new ImWrtcFloatingRenderLayoutBinding((FrameLayout) rootView, localVideoLayout,
          localVideoView, remoteVideoLayout, remoteVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
