/*
 * Binds the im_face_wrtc_fragment_video_connected layout, whose root is a RelativeLayout, to a
 * button container, three buttons and a time text. inflate creates the view tree and passes its
 * root to bind. bind looks up the five views by ID in declaration order; if all are found it
 * builds the binding, and otherwise it throws a NullPointerException naming the first ID that was
 * missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

/**
 * Each instance holds references into exactly one inflated tree; binding another tree needs
 * another call to bind.
 */
public final class ImFaceWrtcFragmentVideoConnectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout faceVideoConnectedButtonsContainer;

  @NonNull
  public final Button faceVideoConnectedDisconnect;

  @NonNull
  public final Button faceVideoConnectedLookResume;

  @NonNull
  public final TextView faceVideoConnectedTime;

  /**
   * Declared last, so if its lookup fails, all four earlier views were already found.
   */
  @NonNull
  public final Button faceVideoConnectedToAudio;

  private ImFaceWrtcFragmentVideoConnectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout faceVideoConnectedButtonsContainer,
      @NonNull Button faceVideoConnectedDisconnect, @NonNull Button faceVideoConnectedLookResume,
      @NonNull TextView faceVideoConnectedTime, @NonNull Button faceVideoConnectedToAudio) {
    this.rootView = rootView;
    this.faceVideoConnectedButtonsContainer = faceVideoConnectedButtonsContainer;
    this.faceVideoConnectedDisconnect = faceVideoConnectedDisconnect;
    this.faceVideoConnectedLookResume = faceVideoConnectedLookResume;
    this.faceVideoConnectedTime = faceVideoConnectedTime;
    this.faceVideoConnectedToAudio = faceVideoConnectedToAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFaceWrtcFragmentVideoConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFaceWrtcFragmentVideoConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which keeps the return value tied to this layout's
    // root; a null parent with attachToParent true throws at the addView call below.
    View root = inflater.inflate(R.layout.im_face_wrtc_fragment_video_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFaceWrtcFragmentVideoConnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is looked up first, so its absence is reported even if the buttons inside it
      // are also missing.
      id = R.id.face_video_connected_buttons_container;
      RelativeLayout faceVideoConnectedButtonsContainer = rootView.findViewById(R.id.face_video_connected_buttons_container);
      if (faceVideoConnectedButtonsContainer == null) {
        break missingId;
      }

      id = R.id.face_video_connected_disconnect;
      Button faceVideoConnectedDisconnect = rootView.findViewById(R.id.face_video_connected_disconnect);
      if (faceVideoConnectedDisconnect == null) {
        break missingId;
      }

      id = R.id.face_video_connected_lookResume;
      Button faceVideoConnectedLookResume = rootView.findViewById(R.id.face_video_connected_lookResume);
      if (faceVideoConnectedLookResume == null) {
        break missingId;
      }

      id = R.id.face_video_connected_time;
      TextView faceVideoConnectedTime = rootView.findViewById(R.id.face_video_connected_time);
      if (faceVideoConnectedTime == null) {
        break missingId;
      }

      // Example: if the layout lacks only face_video_connected_to_audio, four lookups succeed, id
      // is left set to this ID, and the break skips the constructor.
      id = R.id.face_video_connected_to_audio;
      Button faceVideoConnectedToAudio = rootView.findViewById(R.id.face_video_connected_to_audio);
      if (faceVideoConnectedToAudio == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ImFaceWrtcFragmentVideoConnectedBinding((RelativeLayout) rootView,
          faceVideoConnectedButtonsContainer, faceVideoConnectedDisconnect,
          faceVideoConnectedLookResume, faceVideoConnectedTime, faceVideoConnectedToAudio);
    }
    // Converts the failing numeric ID into its resource name so the exception names the ID rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
