/*
 * Holds direct references to the views of layout_resume_toast_item, a LinearLayout root with a
 * content TextView and an ImageView icon. inflate creates the tree and passes its root to bind.
 * bind looks up both ids in order and either builds the holder or throws naming the missing one.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class LayoutResumeToastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resumeToastContentTv;

  @NonNull
  public final ImageView resumeToastIcon;

  private LayoutResumeToastItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resumeToastContentTv, @NonNull ImageView resumeToastIcon) {
    this.rootView = rootView;
    this.resumeToastContentTv = resumeToastContentTv;
    this.resumeToastIcon = resumeToastIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResumeToastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so whoever
    // later adds the view to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResumeToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_resume_toast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResumeToastItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The content text is checked before the icon, so if both are missing the error names
    // resume_toast_content_tv only.
    missingId: {
      id = R.id.resume_toast_content_tv;
      TextView resumeToastContentTv = rootView.findViewById(id);
      if (resumeToastContentTv == null) {
        break missingId;
      }

      id = R.id.resume_toast_icon;
      ImageView resumeToastIcon = rootView.findViewById(id);
      if (resumeToastIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException after
      // both lookups pass.
      return new LayoutResumeToastItemBinding((LinearLayout) rootView, resumeToastContentTv,
          resumeToastIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
