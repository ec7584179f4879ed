/*
 * Inflates dialog_job_poster_awand and binds a LinearLayout root to two inner LinearLayouts, an
 * ImageView and a Button. Calls go from inflate to bind to the private constructor; bind checks
 * the four ids in a fixed order and refuses to build a partial object, throwing a
 * NullPointerException that names the first id not found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogJobPosterAwandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout under id background; findViewById also matches rootView itself, so this is the
   * root only if the layout gives the root that id.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView imAlertNegative;

  /**
   * Typed as Button, so bind's assignment throws ClassCastException if the view under
   * im_alert_positive is not a Button.
   */
  @NonNull
  public final Button imAlertPositive;

  @NonNull
  public final LinearLayout layoutMsg;

  private DialogJobPosterAwandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull ImageView imAlertNegative,
      @NonNull Button imAlertPositive, @NonNull LinearLayout layoutMsg) {
    this.rootView = rootView;
    this.background = background;
    this.imAlertNegative = imAlertNegative;
    this.imAlertPositive = imAlertPositive;
    this.layoutMsg = layoutMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobPosterAwandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobPosterAwandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned value is the inflated root; that root, not parent,
    // goes to bind.
    View root = inflater.inflate(R.layout.dialog_job_poster_awand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobPosterAwandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      LinearLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.im_alert_negative;
      ImageView imAlertNegative = rootView.findViewById(id);
      if (imAlertNegative == null) {
        break missingId;
      }

      id = R.id.im_alert_positive;
      Button imAlertPositive = rootView.findViewById(id);
      if (imAlertPositive == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = rootView.findViewById(id);
      if (layoutMsg == null) {
        break missingId;
      }

      // All four children resolved; the cast still requires rootView to be a LinearLayout.
      return new DialogJobPosterAwandBinding((LinearLayout) rootView, background, imAlertNegative,
          imAlertPositive, layoutMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
