/*
 * Binds the layout_job_poster_bottom layout: a LinearLayout root with one ImageView looked up by
 * id. The inflate overloads create the tree and delegate to bind. bind returns the binding, or
 * throws a NullPointerException naming img_poster_qr when that view is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutJobPosterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPosterQr;

  private LayoutJobPosterBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPosterQr) {
    this.rootView = rootView;
    this.imgPosterQr = imgPosterQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobPosterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobPosterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_job_poster_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobPosterBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_poster_qr;
      // findViewById searches the root and its descendants. Any view with this id that is not an
      // ImageView fails the cast.
      ImageView imgPosterQr = (ImageView) rootView.findViewById(id);
      if (imgPosterQr == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a LinearLayout.
      return new LayoutJobPosterBottomBinding((LinearLayout) rootView, imgPosterQr);
    }
    // Only one lookup precedes this line, so the reported name is always that of img_poster_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
