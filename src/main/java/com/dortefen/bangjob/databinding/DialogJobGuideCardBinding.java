/*
 * Binds the job guide card dialog layout. inflate builds the view tree, then bind finds the close
 * image, the publish text and the tip container by id. If any of them is absent, bind throws with
 * that id's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobGuideCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView close;

  @NonNull
  public final IMTextView goPublish;

  @NonNull
  public final LinearLayout tipLayout;

  private DialogJobGuideCardBinding(@NonNull RelativeLayout rootView, @NonNull IMImageView close,
      @NonNull IMTextView goPublish, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.close = close;
    this.goPublish = goPublish;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_job_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobGuideCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first view that is not found, the block is left with id still holding that view's id.
    // Later lookups are skipped.
    missingId: {
      id = R.id.close;
      IMImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.go_publish;
      IMTextView goPublish = rootView.findViewById(id);
      if (goPublish == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout. Otherwise the cast throws ClassCastException.
      return new DialogJobGuideCardBinding((RelativeLayout) rootView, close, goPublish, tipLayout);
    }
    // Turns the last id tried into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
