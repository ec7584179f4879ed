/*
 * Turns the video_list_upload_item_view_v3 layout into an object that holds its root and eight
 * child views as typed final fields, mixing android.widget classes with the module's IM
 * components. Both inflate overloads pass the inflated root to bind. bind resolves each id in a
 * fixed order and returns a binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id. bind casts the root to IMRelativeLayout, so
 * the layout's top element must be one.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.view.widget.AIVideoCircleProgressBar;

public final class VideoListUploadItemViewV3Binding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final FrameLayout flUpItemTag;

  /**
   * Uses the same R.id.horizontalProgress id as the other upload item binding but is typed
   * AIVideoCircleProgressBar, so in this layout that id must carry that class or a subclass.
   */
  @NonNull
  public final AIVideoCircleProgressBar horizontalProgress;

  @NonNull
  public final SimpleDraweeView imgThumb;

  /**
   * The plain ImageView type accepts any ImageView subclass found under img_up_item_del_iv.
   */
  @NonNull
  public final ImageView imgUpItemDelIv;

  @NonNull
  public final IMLinearLayout reuploadLv;

  @NonNull
  public final IMImageView statusIv;

  @NonNull
  public final IMTextView statusTv;

  @NonNull
  public final TextView tvUpItemTag;

  private VideoListUploadItemViewV3Binding(@NonNull IMRelativeLayout rootView,
      @NonNull FrameLayout flUpItemTag,
      @NonNull AIVideoCircleProgressBar horizontalProgress, @NonNull SimpleDraweeView imgThumb,
      @NonNull ImageView imgUpItemDelIv, @NonNull IMLinearLayout reuploadLv,
      @NonNull IMImageView statusIv, @NonNull IMTextView statusTv, @NonNull TextView tvUpItemTag) {
    this.rootView = rootView;
    this.flUpItemTag = flUpItemTag;
    this.horizontalProgress = horizontalProgress;
    this.imgThumb = imgThumb;
    this.imgUpItemDelIv = imgUpItemDelIv;
    this.reuploadLv = reuploadLv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.tvUpItemTag = tvUpItemTag;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListUploadItemViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListUploadItemViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind requires, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.video_list_upload_item_view_v3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListUploadItemViewV3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the earliest is reported, for
      // example fl_up_item_tag before tv_up_item_tag.
      id = R.id.fl_up_item_tag;
      FrameLayout flUpItemTag = rootView.findViewById(id);
      if (flUpItemTag == null) {
        break missingId;
      }

      id = R.id.horizontalProgress;
      AIVideoCircleProgressBar horizontalProgress = rootView.findViewById(id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      SimpleDraweeView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.img_up_item_del_iv;
      ImageView imgUpItemDelIv = rootView.findViewById(id);
      if (imgUpItemDelIv == null) {
        break missingId;
      }

      id = R.id.reupload_lv;
      IMLinearLayout reuploadLv = rootView.findViewById(id);
      if (reuploadLv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      IMImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      IMTextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tv_up_item_tag;
      TextView tvUpItemTag = rootView.findViewById(id);
      if (tvUpItemTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new VideoListUploadItemViewV3Binding((IMRelativeLayout) rootView, flUpItemTag,
          horizontalProgress, imgThumb, imgUpItemDelIv, reuploadLv, statusIv, statusTv,
          tvUpItemTag);
    }
    // id holds the last id tried, which is the missing one, and getResourceName gives its readable
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
