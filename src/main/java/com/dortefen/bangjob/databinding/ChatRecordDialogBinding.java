/*
 * Binds the chat_record_dialog layout, a LinearLayout root holding one IMImageView, to a typed
 * reference. Both inflate overloads end in bind. bind throws a NullPointerException naming
 * chat_voice_volume_img if that child is not found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class ChatRecordDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IMImageView chatVoiceVolumeImg;

  private ChatRecordDialogBinding(LinearLayout rootView, IMImageView chatVoiceVolumeImg) {
    this.rootView = rootView;
    this.chatVoiceVolumeImg = chatVoiceVolumeImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatRecordDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRecordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRecordDialogBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chat_voice_volume_img;
      IMImageView chatVoiceVolumeImg = rootView.findViewById(id);
      if (chatVoiceVolumeImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // though the image was found.
      return new ChatRecordDialogBinding((LinearLayout) rootView, chatVoiceVolumeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
