/*
 * Wraps the job_b_select_no_use_item_layout layout, a RelativeLayout root with a content text and
 * a title text. inflate builds the tree and calls bind, which finds both texts in order. bind
 * throws, naming the first one that is missing, so a returned holder always has both references
 * set.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobBSelectNoUseItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobSelectNoUseContentTv;

  @NonNull
  public final TextView jobSelectNoUseTitleTv;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private JobBSelectNoUseItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jobSelectNoUseContentTv, @NonNull TextView jobSelectNoUseTitleTv) {
    this.rootView = rootView;
    this.jobSelectNoUseContentTv = jobSelectNoUseContentTv;
    this.jobSelectNoUseTitleTv = jobSelectNoUseTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBSelectNoUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBSelectNoUseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent being true adds
    // the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.job_b_select_no_use_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBSelectNoUseItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The content text is checked before the title, so if both are missing the error names
      // job_select_no_use_content_tv.
      id = R.id.job_select_no_use_content_tv;
      TextView jobSelectNoUseContentTv = (TextView) rootView.findViewById(id);
      if (jobSelectNoUseContentTv == null) {
        break missingId;
      }

      id = R.id.job_select_no_use_title_tv;
      TextView jobSelectNoUseTitleTv = (TextView) rootView.findViewById(id);
      if (jobSelectNoUseTitleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both texts are found. A different root type
      // throws ClassCastException.
      return new JobBSelectNoUseItemLayoutBinding((RelativeLayout) rootView,
          jobSelectNoUseContentTv, jobSelectNoUseTitleTv);
    }
    // Converts the failing id into its resource name so the error identifies which text is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
