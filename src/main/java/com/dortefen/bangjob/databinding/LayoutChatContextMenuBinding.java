/*
 * Binds layout_chat_context_menu, a LinearLayout root with three LinearLayout rows, to final
 * fields. inflate builds the tree detached, optionally adds it to a parent, and hands it to bind;
 * bind looks up ll_greeting, ll_more_settings and ll_talent_mark in that order and throws a
 * NullPointerException naming the first ID not found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

/**
 * All three rows and the root share the LinearLayout type, so a swap of two row IDs in the layout
 * would still bind without error.
 */
public final class LayoutChatContextMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGreeting;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final LinearLayout llTalentMark;

  private LayoutChatContextMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGreeting, @NonNull LinearLayout llMoreSettings,
      @NonNull LinearLayout llTalentMark) {
    this.rootView = rootView;
    this.llGreeting = llGreeting;
    this.llMoreSettings = llMoreSettings;
    this.llTalentMark = llTalentMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no LayoutParams from XML until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the menu root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_chat_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatContextMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_greeting;
      LinearLayout llGreeting = rootView.findViewById(id);
      if (llGreeting == null) {
        break missingId;
      }

      id = R.id.ll_more_settings;
      LinearLayout llMoreSettings = rootView.findViewById(id);
      if (llMoreSettings == null) {
        break missingId;
      }

      id = R.id.ll_talent_mark;
      LinearLayout llTalentMark = rootView.findViewById(id);
      if (llTalentMark == null) {
        break missingId;
      }

      // Reached only after all three rows were found; the root must itself be a LinearLayout for
      // this cast to pass.
      return new LayoutChatContextMenuBinding((LinearLayout) rootView, llGreeting, llMoreSettings,
          llTalentMark);
    }
    // The stored ID is resolved to its package-qualified name, so a missing ll_more_settings
    // yields a message ending in id/ll_more_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
