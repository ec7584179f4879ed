/*
 * Binds the job_msgflow_item_simple layout. bind looks up six child views by id in a fixed order,
 * fails on the first absent one, and builds an instance around the LinearLayout root. The image is
 * a SimpleDraweeView, the type indicator an IMImageView, and the other four children are
 * IMTextView. Instances come only from inflate or bind, and their fields never change after
 * construction.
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

public final class JobMsgflowItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView jobIvMsgflowImg;

  @NonNull
  public final IMImageView jobIvMsgflowType;

  @NonNull
  public final IMTextView jobTvMsgflowText;

  @NonNull
  public final IMTextView jobTvMsgflowTimestamp;

  @NonNull
  public final IMTextView jobTvMsgflowTitle;

  /**
   * Looked up last, so a layout missing only this id fails after all five earlier views are found.
   */
  @NonNull
  public final IMTextView jobTvMsgflowUrlTitleText;

  private JobMsgflowItemSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView jobIvMsgflowImg, @NonNull IMImageView jobIvMsgflowType,
      @NonNull IMTextView jobTvMsgflowText, @NonNull IMTextView jobTvMsgflowTimestamp,
      @NonNull IMTextView jobTvMsgflowTitle, @NonNull IMTextView jobTvMsgflowUrlTitleText) {
    this.rootView = rootView;
    this.jobIvMsgflowImg = jobIvMsgflowImg;
    this.jobIvMsgflowType = jobIvMsgflowType;
    this.jobTvMsgflowText = jobTvMsgflowText;
    this.jobTvMsgflowTimestamp = jobTvMsgflowTimestamp;
    this.jobTvMsgflowTitle = jobTvMsgflowTitle;
    this.jobTvMsgflowUrlTitleText = jobTvMsgflowUrlTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMsgflowItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMsgflowItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only LayoutParams here. Attachment is handled below, so the inflated root
    // itself is what gets bound.
    View root = inflater.inflate(R.layout.job_msgflow_item_simple, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMsgflowItemSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the first missing child.
    missingId: {
      id = R.id.job_iv_msgflow_img;
      SimpleDraweeView jobIvMsgflowImg = rootView.findViewById(id);
      if (jobIvMsgflowImg == null) {
        break missingId;
      }

      id = R.id.job_iv_msgflow_type;
      IMImageView jobIvMsgflowType = rootView.findViewById(id);
      if (jobIvMsgflowType == null) {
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

      id = R.id.job_tv_msgflow_url_title_text;
      IMTextView jobTvMsgflowUrlTitleText = rootView.findViewById(id);
      if (jobTvMsgflowUrlTitleText == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root only; the children were already typed by their
      // lookups.
      return new JobMsgflowItemSimpleBinding((LinearLayout) rootView, jobIvMsgflowImg,
          jobIvMsgflowType, jobTvMsgflowText, jobTvMsgflowTimestamp, jobTvMsgflowTitle,
          jobTvMsgflowUrlTitleText);
    }
    // getResourceName turns the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
