/*
 * Binds the frag_job_mgr_child_temp_layout views under a RelativeLayout root: a ShapeTextView, an
 * ImageView and a TextView. inflate creates the tree and hands its root to bind. bind checks the
 * three IDs in order and constructs the binding only once all of them are found. A missing view
 * ends in a NullPointerException naming its resource.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class FragJobMgrChildTempLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView jobMgrChildTempBtn;

  @NonNull
  public final ImageView jobMgrChildTempImg;

  @NonNull
  public final TextView jobMgrChildTempTv;

  private FragJobMgrChildTempLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView jobMgrChildTempBtn, @NonNull ImageView jobMgrChildTempImg,
      @NonNull TextView jobMgrChildTempTv) {
    this.rootView = rootView;
    this.jobMgrChildTempBtn = jobMgrChildTempBtn;
    this.jobMgrChildTempImg = jobMgrChildTempImg;
    this.jobMgrChildTempTv = jobMgrChildTempTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragJobMgrChildTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragJobMgrChildTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, while a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.frag_job_mgr_child_temp_layout, parent, false);
    // addView is called on parent directly, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragJobMgrChildTempLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the ID that failed. For
    // example, if the image is missing, the button has already been found and the message names
    // job_mgr_child_temp_img.
    missingId: {
      id = R.id.job_mgr_child_temp_btn;
      // findViewById returns the first match in the root's tree; if that view is not a
      // ShapeTextView, the cast throws ClassCastException.
      ShapeTextView jobMgrChildTempBtn = (ShapeTextView) rootView.findViewById(id);
      if (jobMgrChildTempBtn == null) {
        break missingId;
      }

      id = R.id.job_mgr_child_temp_img;
      ImageView jobMgrChildTempImg = (ImageView) rootView.findViewById(id);
      if (jobMgrChildTempImg == null) {
        break missingId;
      }

      id = R.id.job_mgr_child_temp_tv;
      TextView jobMgrChildTempTv = (TextView) rootView.findViewById(id);
      if (jobMgrChildTempTv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for a layout with any
      // other root class.
      return new FragJobMgrChildTempLayoutBinding((RelativeLayout) rootView, jobMgrChildTempBtn,
          jobMgrChildTempImg, jobMgrChildTempTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
