/*
 * Binds a search-bar layout whose root is a FrameLayout to its clear button (an IMImageView) and
 * its RegularEditText. Inflating always goes through bind, which checks the children in order and
 * throws on the first absent one. Any binding it returns holds both views.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.client.framework.R;

public final class ClientFrameworkRxSearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMImageView clearText;

  @NonNull
  public final RegularEditText editText;

  private ClientFrameworkRxSearchBarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull IMImageView clearText, @NonNull RegularEditText editText) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkRxSearchBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkRxSearchBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent is used only for layout params.
    // Attachment happens in the next step when requested, and it calls addView on parent, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.client_framework_rx_search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkRxSearchBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in a fixed order, clear_text then editText. If both are absent, the message
    // names clear_text, because the first break exits at once.
    missingId: {
      id = R.id.clear_text;
      IMImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      // Reached only when clear_text was found; id is overwritten so that a failure here names
      // editText instead.
      id = R.id.editText;
      RegularEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root has another type.
      return new ClientFrameworkRxSearchBarLayoutBinding((FrameLayout) rootView, clearText,
          editText);
    }
    // Converts the recorded int id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
