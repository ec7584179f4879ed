/*
 * Binds the job_multi_list_icon_item layout, a RelativeLayout root with a SimpleDraweeView, an
 * IMImageView and a TextView, to final fields. inflate builds the tree and bind finds the three
 * children by id. bind either builds the binding through the private constructor or throws a
 * NullPointerException that names the first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class JobMultiListIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  /**
   * Typed as IMImageView, the type bind assigns the view at this id to.
   */
  @NonNull
  public final IMImageView jobMultiResumeItemWeixinDescTv;

  @NonNull
  public final TextView txtName;

  private JobMultiListIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull IMImageView jobMultiResumeItemWeixinDescTv,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.jobMultiResumeItemWeixinDescTv = jobMultiResumeItemWeixinDescTv;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMultiListIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiListIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout root itself; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.job_multi_list_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiListIconItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With three lookups, the first null among img_avatar, job_multi_resume_item_weixin_desc_tv
    // and txt_name ends the block and sets which name the exception reports.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.job_multi_resume_item_weixin_desc_tv;
      IMImageView jobMultiResumeItemWeixinDescTv = rootView.findViewById(id);
      if (jobMultiResumeItemWeixinDescTv == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once all three views were found.
      return new JobMultiListIconItemBinding((RelativeLayout) rootView, imgAvatar,
          jobMultiResumeItemWeixinDescTv, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
