/*
 * Binds the job_video_interview_list_item layout, whose RelativeLayout root holds two IMTextViews
 * and a SimpleDraweeView, to final fields. inflate builds the layout detached, optionally appends
 * it to the parent, and passes the root to bind, which looks up the three IDs in order and throws
 * a NullPointerException naming the first one absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobVideoInterviewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobVideoItemDescTv;

  @NonNull
  public final SimpleDraweeView jobVideoItemImg;

  @NonNull
  public final IMTextView jobVideoItemNameTv;

  private JobVideoInterviewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobVideoItemDescTv, @NonNull SimpleDraweeView jobVideoItemImg,
      @NonNull IMTextView jobVideoItemNameTv) {
    this.rootView = rootView;
    this.jobVideoItemDescTv = jobVideoItemDescTv;
    this.jobVideoItemImg = jobVideoItemImg;
    this.jobVideoItemNameTv = jobVideoItemNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVideoInterviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes produce no LayoutParams until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVideoInterviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the item's own root; with true the inflater would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.job_video_interview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVideoInterviewListItemBinding bind(@NonNull View rootView) {
    // Records the lookup underway, so a break leaves it naming the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.job_video_item_desc_tv;
      IMTextView jobVideoItemDescTv = rootView.findViewById(id);
      if (jobVideoItemDescTv == null) {
        break missingId;
      }

      id = R.id.job_video_item_img;
      SimpleDraweeView jobVideoItemImg = rootView.findViewById(id);
      if (jobVideoItemImg == null) {
        break missingId;
      }

      id = R.id.job_video_item_name_tv;
      IMTextView jobVideoItemNameTv = rootView.findViewById(id);
      if (jobVideoItemNameTv == null) {
        break missingId;
      }

      // Reached only when the description, image and name views were all found; the root cast
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      return new JobVideoInterviewListItemBinding((RelativeLayout) rootView, jobVideoItemDescTv,
          jobVideoItemImg, jobVideoItemNameTv);
    }
    // For example, a missing job_video_item_img breaks after the second lookup, so the message
    // names id/job_video_item_img with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
