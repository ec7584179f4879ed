/*
 * Gives typed access to a list-footer layout whose root is a LinearLayout holding one ImageView
 * and one TextView. Both inflate overloads end in bind, which looks each child up by id, so a
 * returned binding always has both fields non-null.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkRecyclerItemListMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final TextView txtMore;

  private ClientFrameworkRecyclerItemListMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProgress, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkRecyclerItemListMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkRecyclerItemListMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // params. Attaching is done below, and only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.client_framework_recycler_item_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkRecyclerItemListMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this block. That skips the return and reaches the throw with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.img_progress;
      ImageView imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new ClientFrameworkRecyclerItemListMoreBinding((LinearLayout) rootView, imgProgress,
          txtMore);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
