/*
 * Inflates a layout with a RelativeLayout root and resolves seven descendant views by id: a
 * RelativeLayout, three Buttons, an ImageView and two TextViews. Inflation and lookup are separate
 * steps: either inflate overload produces the root, and bind, also usable on an existing tree,
 * turns it into an instance. Because the private constructor is called only after every lookup is
 * checked, no field is null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ImWrtcFragmentVideoConnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final Button disconnect;

  @NonNull
  public final ImageView minimize;

  @NonNull
  public final TextView networkStatus;

  @NonNull
  public final Button switchCamera;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button toAudio;

  private ImWrtcFragmentVideoConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonsContainer, @NonNull Button disconnect,
      @NonNull ImageView minimize, @NonNull TextView networkStatus, @NonNull Button switchCamera,
      @NonNull TextView time, @NonNull Button toAudio) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.disconnect = disconnect;
    this.minimize = minimize;
    this.networkStatus = networkStatus;
    this.switchCamera = switchCamera;
    this.time = time;
    this.toAudio = toAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWrtcFragmentVideoConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root keeps none of the layout params a container
    // would supply, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcFragmentVideoConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The separate addView performs the
    // attach, so attachToParent must be false when parent is null.
    View root = inflater.inflate(R.layout.im_wrtc_fragment_video_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcFragmentVideoConnectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is followed by a null check that breaks out with id still naming that view, so
    // only the first gap in the order written is reported. For example, a missing switch_camera
    // leaves the time and to_audio lookups unrun and puts switch_camera's resource name in the
    // message.
    missingId: {
      id = R.id.buttons_container;
      RelativeLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.disconnect;
      Button disconnect = rootView.findViewById(id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.minimize;
      ImageView minimize = rootView.findViewById(id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.network_status;
      TextView networkStatus = rootView.findViewById(id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      Button switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_audio;
      Button toAudio = rootView.findViewById(id);
      if (toAudio == null) {
        break missingId;
      }

      // At this point all seven views are non-null. The cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new ImWrtcFragmentVideoConnectedBinding((RelativeLayout) rootView, buttonsContainer,
          disconnect, minimize, networkStatus, switchCamera, time, toAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
