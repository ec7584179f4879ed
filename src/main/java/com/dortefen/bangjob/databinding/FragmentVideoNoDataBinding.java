/*
 * Binds the fragment_video_no_data layout, whose single exposed view is its LinearLayout root, so
 * bind does no id lookups and only casts.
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

public final class FragmentVideoNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final LinearLayout jobMultiWaitNoDataView;

  private FragmentVideoNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobMultiWaitNoDataView) {
    this.rootView = rootView;
    this.jobMultiWaitNoDataView = jobMultiWaitNoDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; addView below does, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoNoDataBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, giving a NullPointerException with the message
    // "rootView" for a null argument before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout jobMultiWaitNoDataView = (LinearLayout) rootView;

    return new FragmentVideoNoDataBinding((LinearLayout) rootView, jobMultiWaitNoDataView);
  }
}
