/*
 * Inflates a layout with a RelativeLayout root and resolves nine descendant views by id: two
 * ImageViews, a RelativeLayout, three Buttons and three TextViews. Either inflate overload, or
 * bind on an existing tree, produces an instance. Bind checks each lookup before calling the
 * private constructor, so every public field is non-null once an instance exists. Callers reach
 * the root through getRoot and the children through the fields.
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

public final class ImWrtcFragmentAudioConnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final Button disconnect;

  @NonNull
  public final Button handsFree;

  @NonNull
  public final ImageView minimize;

  @NonNull
  public final Button mute;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView networkStatus;

  @NonNull
  public final TextView time;

  private ImWrtcFragmentAudioConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull RelativeLayout buttonsContainer,
      @NonNull Button disconnect, @NonNull Button handsFree, @NonNull ImageView minimize,
      @NonNull Button mute, @NonNull TextView name, @NonNull TextView networkStatus,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonsContainer = buttonsContainer;
    this.disconnect = disconnect;
    this.handsFree = handsFree;
    this.minimize = minimize;
    this.mute = mute;
    this.name = name;
    this.networkStatus = networkStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWrtcFragmentAudioConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root keeps no parent-derived
    // layout params and stays detached. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcFragmentAudioConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through the
    // explicit addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_wrtc_fragment_audio_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcFragmentAudioConnectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All nine lookups search under rootView in the order written, and a null result ends the
    // block at once. For example, if network_status is missing, avatar through name have already
    // been found, time is never searched for, and the exception reports network_status.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.hands_free;
      Button handsFree = rootView.findViewById(id);
      if (handsFree == null) {
        break missingId;
      }

      id = R.id.minimize;
      ImageView minimize = rootView.findViewById(id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.mute;
      Button mute = rootView.findViewById(id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.network_status;
      TextView networkStatus = rootView.findViewById(id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // All nine views were found at this point. Casting rootView throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ImWrtcFragmentAudioConnectedBinding((RelativeLayout) rootView, avatar,
          buttonsContainer, disconnect, handsFree, minimize, mute, name, networkStatus, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the first id that was not
    // found, turning a missing view into an immediate failure instead of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
