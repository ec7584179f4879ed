/*
 * Wraps the views of the job_inter_tab_item layout in one object. The inflate methods build the
 * layout and hand its root to bind, which looks up the image and text children by id and stores
 * them beside the root. The root must be a LinearLayout. It is held both as the private root and
 * as the public container field, so both refer to the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of finding a child by id.
   */
  @NonNull
  public final LinearLayout jobSelectInterTabContainer;

  @NonNull
  public final IMImageView jobSelectInterTabImg;

  @NonNull
  public final IMTextView jobSelectInterTabTv;

  private JobInterTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jobSelectInterTabContainer, @NonNull IMImageView jobSelectInterTabImg,
      @NonNull IMTextView jobSelectInterTabTv) {
    this.rootView = rootView;
    this.jobSelectInterTabContainer = jobSelectInterTabContainer;
    this.jobSelectInterTabImg = jobSelectInterTabImg;
    this.jobSelectInterTabTv = jobSelectInterTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When a parent is given, LayoutInflater still uses it to build
    // layout params for the root. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.job_inter_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterTabItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    LinearLayout jobSelectInterTabContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.job_select_inter_tab_img;
      IMImageView jobSelectInterTabImg = rootView.findViewById(id);
      if (jobSelectInterTabImg == null) {
        break missingId;
      }

      id = R.id.job_select_inter_tab_tv;
      IMTextView jobSelectInterTabTv = rootView.findViewById(id);
      if (jobSelectInterTabTv == null) {
        break missingId;
      }

      return new JobInterTabItemBinding((LinearLayout) rootView, jobSelectInterTabContainer,
          jobSelectInterTabImg, jobSelectInterTabTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
