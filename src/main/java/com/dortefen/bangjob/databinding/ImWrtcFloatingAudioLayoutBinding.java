/*
 * Inflates a layout whose root is a FrameLayout and resolves three descendant views by id into
 * public final fields, so callers get typed references without doing their own lookups. Both
 * inflate overloads end in bind, and bind can also wrap a view tree that already exists. The
 * constructor is private and only bind calls it, so each instance holds views that were all found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ImWrtcFloatingAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout audioContainer;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final TextView chatTimeText;

  private ImWrtcFloatingAudioLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout audioContainer, @NonNull ImageView audioIcon,
      @NonNull TextView chatTimeText) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.audioIcon = audioIcon;
    this.chatTimeText = chatTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImWrtcFloatingAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImWrtcFloatingAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from it. Attaching is left to
    // the addView below, so calling with attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.im_wrtc_floating_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImWrtcFloatingAudioLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and the first null result leaves this block with id still holding that
    // view's id, so the exception names only the first missing view. For example, if audio_icon is
    // absent, chat_time_text is never looked up.
    missingId: {
      id = R.id.audio_container;
      RelativeLayout audioContainer = rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.chat_time_text;
      TextView chatTimeText = rootView.findViewById(id);
      if (chatTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new ImWrtcFloatingAudioLayoutBinding((FrameLayout) rootView, audioContainer,
          audioIcon, chatTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
