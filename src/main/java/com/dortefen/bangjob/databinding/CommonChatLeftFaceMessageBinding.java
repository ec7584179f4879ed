/*
 * Binds the views of the common_chat_left_face_message layout: a Fresco SimpleDraweeView for the
 * face, an IMTextView for the time and a SimpleDraweeView under head_portrait. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the three ids in order and
 * builds the instance through the private constructor. messageItemBackground and getRoot give the
 * same root LinearLayout. If any of the three views is absent, bind throws a NullPointerException
 * naming the first absent id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatLeftFaceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView commonChatMessageListMessageFace;

  @NonNull
  public final IMTextView commonChatMessageListTimeText;

  @NonNull
  public final SimpleDraweeView headPortrait;

  /**
   * Same object as rootView; bind does not search for it.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private CommonChatLeftFaceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView commonChatMessageListMessageFace,
      @NonNull IMTextView commonChatMessageListTimeText, @NonNull SimpleDraweeView headPortrait,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonChatMessageListMessageFace = commonChatMessageListMessageFace;
    this.commonChatMessageListTimeText = commonChatMessageListTimeText;
    this.headPortrait = headPortrait;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChatLeftFaceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChatLeftFaceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the parent only lends layout parameters; attaching happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_chat_left_face_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChatLeftFaceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // No content container is looked up for this layout. The face image is checked first, so its
    // id is the one reported when it and head_portrait are both missing.
    missingId: {
      id = R.id.common_chat_message_list_message_face;
      SimpleDraweeView commonChatMessageListMessageFace = rootView.findViewById(id);
      if (commonChatMessageListMessageFace == null) {
        break missingId;
      }

      id = R.id.common_chat_message_list_time_text;
      IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
      if (commonChatMessageListTimeText == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      SimpleDraweeView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new CommonChatLeftFaceMessageBinding((LinearLayout) rootView,
          commonChatMessageListMessageFace, commonChatMessageListTimeText, headPortrait,
          messageItemBackground);
    }
    // The message carries the resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
