/*
 * Inflates dialog_job_position_selection and wraps its RelativeLayout root with references to an
 * ImageView, a FrameLayout, a RecyclerView and a TextView. The two inflate overloads funnel into
 * bind, which resolves the four ids one by one and builds the object only when none is null,
 * otherwise throwing a NullPointerException with the missing id's name. The class keeps no state
 * beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogJobPositionSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Only the view reference is held; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogJobPositionSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull FrameLayout layoutLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is not in any container until a caller adds
    // getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_position_selection, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobPositionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogJobPositionSelectionBinding((RelativeLayout) rootView, imgClose,
          layoutLoading, recyclerView, title);
    }
    // id names the lookup that failed; for instance if img_close and layout_loading resolve but
    // recycler_view does not, recycler_view is reported and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
