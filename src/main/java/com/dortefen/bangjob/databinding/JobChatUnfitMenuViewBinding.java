/*
 * Binds the job_chat_unfit_menu_view layout, whose LinearLayout root holds a RecyclerView, a plain
 * View and an IMTextView. inflate creates the view tree and passes it to bind, which resolves the
 * three children in order and returns a binding only when all of them are present.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobChatUnfitMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final View shadowArea;

  @NonNull
  public final IMTextView tvTitle;

  private JobChatUnfitMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull View shadowArea, @NonNull IMTextView tvTitle) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.shadowArea = shadowArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobChatUnfitMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobChatUnfitMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached. addView below attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_chat_unfit_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobChatUnfitMenuViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.recycle_view;
      // Lookups run in this order, and the first one that returns null decides which id is
      // reported.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.shadow_area;
      // shadowArea is typed as plain View, so any widget carrying the shadow_area id satisfies
      // this lookup.
      View shadowArea = rootView.findViewById(id);
      if (shadowArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      IMTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of the
      // wrong class surfaces here as ClassCastException.
      return new JobChatUnfitMenuViewBinding((LinearLayout) rootView, recycleView, shadowArea,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
