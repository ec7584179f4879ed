/*
 * Binds the common_notification_and_weixin_layout layout, a FrameLayout root that holds an
 * ImageView. The root also serves as commonChatNetworkPromptView, so that field and getRoot()
 * return one object. bind looks up only img_close, so that is the one child whose absence throws.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class CommonNotificationAndWeixinLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same instance as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout commonChatNetworkPromptView;

  @NonNull
  public final ImageView imgClose;

  private CommonNotificationAndWeixinLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonChatNetworkPromptView, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.commonChatNetworkPromptView = commonChatNetworkPromptView;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNotificationAndWeixinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNotificationAndWeixinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, so the binding wraps
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.common_notification_and_weixin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNotificationAndWeixinLayoutBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its ID.
    int id;
    missingId: {
      // This cast runs before any ID is assigned and cannot break out of the block, so id is
      // always set by the time the failure path reads it.
      FrameLayout commonChatNetworkPromptView = (FrameLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      return new CommonNotificationAndWeixinLayoutBinding((FrameLayout) rootView,
          commonChatNetworkPromptView, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
