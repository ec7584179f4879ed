/*
 * Attaches the AI HR notice layout into a required parent and exposes its AdapterViewFlipper.
 * Unlike the other wrappers, there is no standalone inflate: the layout is always added into
 * parent, and parent itself becomes the root.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

/**
 * ai_hr_notify
 **/
public final class AiHrNotifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterViewFlipper flipperView;

  private AiHrNotifyBinding(@NonNull View rootView, @NonNull AdapterViewFlipper flipperView) {
    this.rootView = rootView;
    this.flipperView = flipperView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHrNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it; a null parent is
    // rejected here with its name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches to parent, so the flipper ends up inside parent's subtree,
    // where bind searches.
    inflater.inflate(R.layout.ai_hr_notify, parent);
    return bind(parent);
  }

  @NonNull
  public static AiHrNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flipper_view;
      AdapterViewFlipper flipperView = rootView.findViewById(id);
      if (flipperView == null) {
        break missingId;
      }

      // rootView is stored uncast, so it may be any View, here the parent passed to inflate.
      return new AiHrNotifyBinding(rootView, flipperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
