/*
 * Binds one item of the job_msgflow_item_nsys layout. inflate builds it, bind looks up seven child
 * views by id and checks that each is present, and the private constructor stores them with the
 * LinearLayout root. The image is held as Fresco's SimpleDraweeView, so the layout must declare
 * that class for job_iv_msgflow_img. The image, text, timestamp and title ids are shared with
 * JobMsgflowItemSimpleBinding. This layout adds delete, icon and details-logo views and has no
 * type image or URL title text.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMsgflowItemNsysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView jobIvMsgflowImg;

  /**
   * Declared as IMImageView, so the layout's element for this id must be an IMImageView or a
   * subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final IMImageView jobTvMsgflowDelete;

  @NonNull
  public final IMTextView jobTvMsgflowDetailslogo;

  @NonNull
  public final IMImageView jobTvMsgflowIcon;

  @NonNull
  public final IMTextView jobTvMsgflowText;

  @NonNull
  public final IMTextView jobTvMsgflowTimestamp;

  @NonNull
  public final IMTextView jobTvMsgflowTitle;

  private JobMsgflowItemNsysBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView jobIvMsgflowImg, @NonNull IMImageView jobTvMsgflowDelete,
      @NonNull IMTextView jobTvMsgflowDetailslogo, @NonNull IMImageView jobTvMsgflowIcon,
      @NonNull IMTextView jobTvMsgflowText, @NonNull IMTextView jobTvMsgflowTimestamp,
      @NonNull IMTextView jobTvMsgflowTitle) {
    this.rootView = rootView;
    this.jobIvMsgflowImg = jobIvMsgflowImg;
    this.jobTvMsgflowDelete = jobTvMsgflowDelete;
    this.jobTvMsgflowDetailslogo = jobTvMsgflowDetailslogo;
    this.jobTvMsgflowIcon = jobTvMsgflowIcon;
    this.jobTvMsgflowText = jobTvMsgflowText;
    this.jobTvMsgflowTimestamp = jobTvMsgflowTimestamp;
    this.jobTvMsgflowTitle = jobTvMsgflowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMsgflowItemNsysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMsgflowItemNsysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived LayoutParams while keeping the
    // inflated root, not parent, as the returned view.
    View root = inflater.inflate(R.layout.job_msgflow_item_nsys, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMsgflowItemNsysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it identifies the first absent view.
    // Views after that one are never searched.
    missingId: {
      id = R.id.job_iv_msgflow_img;
      SimpleDraweeView jobIvMsgflowImg = rootView.findViewById(id);
      if (jobIvMsgflowImg == null) {
        break missingId;
      }

      id = R.id.job_tv_msgflow_delete;
      IMImageView jobTvMsgflowDelete = rootView.findViewById(id);
      if (jobTvMsgflowDelete == null) {
        break missingId;
      }

      id = R.id.job_tv_msgflow_detailslogo;
      IMTextView jobTvMsgflowDetailslogo = rootView.findViewById(id);
      if (jobTvMsgflowDetailslogo == null) {
        break missingId;
      }

      id = R.id.job_tv_msgflow_icon;
      IMImageView jobTvMsgflowIcon = rootView.findViewById(id);
      if (jobTvMsgflowIcon == null) {
        break missingId;
      }

      id = R.id.job_tv_msgflow_text;
      IMTextView jobTvMsgflowText = rootView.findViewById(id);
      if (jobTvMsgflowText == null) {
        break missingId;
      }

      id = R.id.job_tv_msgflow_timestamp;
      IMTextView jobTvMsgflowTimestamp = rootView.findViewById(id);
      if (jobTvMsgflowTimestamp == null) {
        break missingId;
      }

      id = R.id.job_tv_msgflow_title;
      IMTextView jobTvMsgflowTitle = rootView.findViewById(id);
      if (jobTvMsgflowTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout for this
      // cast to pass.
      return new JobMsgflowItemNsysBinding((LinearLayout) rootView, jobIvMsgflowImg,
          jobTvMsgflowDelete, jobTvMsgflowDetailslogo, jobTvMsgflowIcon, jobTvMsgflowText,
          jobTvMsgflowTimestamp, jobTvMsgflowTitle);
    }
    // For example, if job_tv_msgflow_icon is missing, the first three lookups succeed and the
    // thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
