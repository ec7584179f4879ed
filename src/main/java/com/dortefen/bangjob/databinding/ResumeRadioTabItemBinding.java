package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * The generated ViewBinding class for the 'resume_radio_tab_item' layout file.
 *
 * <p>This class provides compile-time type safety, asserting that all {@code  id} views
 * are non-null and of the proper type. This allows for directly accessing views without
 * additional casts or Resources#findViewById(int) lookups.
 */
public final class ResumeRadioTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView resumeRadioItemName;

  /**
   * Only bind calls this, after confirming the name view exists, so resumeRadioItemName is never
   * null.
   */
  private ResumeRadioTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView resumeRadioItemName) {
    this.rootView = rootView;
    this.resumeRadioItemName = resumeRadioItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRadioTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeRadioTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. Attaching, when asked,
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_radio_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeRadioTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If the view is absent, id still holds this value and the message below names it.
      id = R.id.resume_radio_item_name;
      IMTextView resumeRadioItemName = rootView.findViewById(id);
      if (resumeRadioItemName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is this layout's LinearLayout root.
      return new ResumeRadioTabItemBinding((LinearLayout) rootView, resumeRadioItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
