/*
 * Binds the job_item_resume_deliver_video_guide layout: a LinearLayout root with a
 * SimpleDraweeView and two IMTextView children. Both inflate overloads end in bind. bind resolves
 * the three children by id in order and either returns a fully populated holder or throws naming
 * the first absent id.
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
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobItemResumeDeliverVideoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView tvVideoGuideSplite;

  @NonNull
  public final SimpleDraweeView videoIcon;

  @NonNull
  public final IMTextView videoTitle;

  private JobItemResumeDeliverVideoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView tvVideoGuideSplite, @NonNull SimpleDraweeView videoIcon,
      @NonNull IMTextView videoTitle) {
    this.rootView = rootView;
    this.tvVideoGuideSplite = tvVideoGuideSplite;
    this.videoIcon = videoIcon;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobItemResumeDeliverVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root gets no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemResumeDeliverVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value passed to bind is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.job_item_resume_deliver_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemResumeDeliverVideoGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tv_video_guide_splite, video_icon, video_title; only the first
    // missing one is reported, because the break skips the rest.
    missingId: {
      id = R.id.tv_video_guide_splite;
      IMTextView tvVideoGuideSplite = rootView.findViewById(id);
      if (tvVideoGuideSplite == null) {
        break missingId;
      }

      id = R.id.video_icon;
      SimpleDraweeView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_title;
      IMTextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new JobItemResumeDeliverVideoGuideBinding((LinearLayout) rootView, tvVideoGuideSplite,
          videoIcon, videoTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
