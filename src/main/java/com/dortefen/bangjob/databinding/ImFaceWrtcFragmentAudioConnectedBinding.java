/*
 * Binds the im_face_wrtc_fragment_audio_connected layout, whose root is a RelativeLayout, to an
 * avatar image, name and time texts, and three buttons held in a button container. inflate builds
 * the view tree and hands its root to bind. bind finds each of the seven views by ID in
 * declaration order and returns the binding only if every lookup succeeds; the first missing ID
 * ends binding with a NullPointerException that names it. The views are standard Android widgets,
 * so they can be used directly through the framework's View, TextView, Button and ImageView APIs.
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

public final class ImFaceWrtcFragmentAudioConnectedBinding implements ViewBinding {
  /**
   * Typed as a plain RelativeLayout, so getRoot returns that type and callers need no cast to use
   * it as a layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView faceAudioConnectedAvatar;

  /**
   * Looked up separately from the buttons, even though it appears to contain them; all four
   * references point into the same tree.
   */
  @NonNull
  public final RelativeLayout faceAudioConnectedButtonsContainer;

  @NonNull
  public final Button faceAudioConnectedDisconnect;

  @NonNull
  public final Button faceAudioConnectedHandsFree;

  @NonNull
  public final Button faceAudioConnectedLookResume;

  @NonNull
  public final TextView faceAudioConnectedName;

  @NonNull
  public final TextView faceAudioConnectedTime;

  private ImFaceWrtcFragmentAudioConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faceAudioConnectedAvatar,
      @NonNull RelativeLayout faceAudioConnectedButtonsContainer,
      @NonNull Button faceAudioConnectedDisconnect, @NonNull Button faceAudioConnectedHandsFree,
      @NonNull Button faceAudioConnectedLookResume, @NonNull TextView faceAudioConnectedName,
      @NonNull TextView faceAudioConnectedTime) {
    this.rootView = rootView;
    this.faceAudioConnectedAvatar = faceAudioConnectedAvatar;
    this.faceAudioConnectedButtonsContainer = faceAudioConnectedButtonsContainer;
    this.faceAudioConnectedDisconnect = faceAudioConnectedDisconnect;
    this.faceAudioConnectedHandsFree = faceAudioConnectedHandsFree;
    this.faceAudioConnectedLookResume = faceAudioConnectedLookResume;
    this.faceAudioConnectedName = faceAudioConnectedName;
    this.faceAudioConnectedTime = faceAudioConnectedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFaceWrtcFragmentAudioConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFaceWrtcFragmentAudioConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added below so
    // the return value is still the binding for this layout's root.
    View root = inflater.inflate(R.layout.im_face_wrtc_fragment_audio_connected, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFaceWrtcFragmentAudioConnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The avatar is checked first, so when several IDs are missing, the one reported is
      // whichever comes earliest in this sequence.
      id = R.id.face_audio_connected_avatar;
      ImageView faceAudioConnectedAvatar = rootView.findViewById(R.id.face_audio_connected_avatar);
      if (faceAudioConnectedAvatar == null) {
        break missingId;
      }

      id = R.id.face_audio_connected_buttons_container;
      RelativeLayout faceAudioConnectedButtonsContainer = rootView.findViewById(R.id.face_audio_connected_buttons_container);
      if (faceAudioConnectedButtonsContainer == null) {
        break missingId;
      }

      id = R.id.face_audio_connected_disconnect;
      Button faceAudioConnectedDisconnect = rootView.findViewById(R.id.face_audio_connected_disconnect);
      if (faceAudioConnectedDisconnect == null) {
        break missingId;
      }

      id = R.id.face_audio_connected_hands_free;
      Button faceAudioConnectedHandsFree = rootView.findViewById(R.id.face_audio_connected_hands_free);
      if (faceAudioConnectedHandsFree == null) {
        break missingId;
      }

      // This ID uses mixed case (lookResume), unlike the others in this file, and must match the
      // layout's ID exactly.
      id = R.id.face_audio_connected_lookResume;
      Button faceAudioConnectedLookResume = rootView.findViewById(R.id.face_audio_connected_lookResume);
      if (faceAudioConnectedLookResume == null) {
        break missingId;
      }

      id = R.id.face_audio_connected_name;
      TextView faceAudioConnectedName = rootView.findViewById(R.id.face_audio_connected_name);
      if (faceAudioConnectedName == null) {
        break missingId;
      }

      id = R.id.face_audio_connected_time;
      TextView faceAudioConnectedTime = rootView.findViewById(R.id.face_audio_connected_time);
      if (faceAudioConnectedTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass; another root class
      // throws ClassCastException here rather than the missing-view error.
      return new ImFaceWrtcFragmentAudioConnectedBinding((RelativeLayout) rootView,
          faceAudioConnectedAvatar, faceAudioConnectedButtonsContainer,
          faceAudioConnectedDisconnect, faceAudioConnectedHandsFree, faceAudioConnectedLookResume,
          faceAudioConnectedName, faceAudioConnectedTime);
    }
    // By this point id holds the ID of the lookup that broke out, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
