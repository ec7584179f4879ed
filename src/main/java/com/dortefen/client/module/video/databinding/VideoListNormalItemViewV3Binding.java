/*
 * Binds the video_list_normal_item_view_v3 resource to its IMRelativeLayout root and six required
 * children: a FrameLayout and TextView for a tag, the thumbnail, a delete ImageView, and the
 * status image and text. It carries the same three fields as VideoListNormalItemViewBinding plus
 * the tag and delete views, each filled by its own lookup in this class. inflate builds the tree
 * and passes its root to bind, which finds each id in turn and returns a binding only when all six
 * exist. A missing view ends with an exception naming the first absent id.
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
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

/**
 * The private constructor leaves bind as the sole way to get an instance, so every binding has all
 * six children set.
 */
public final class VideoListNormalItemViewV3Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it holds the view bind received, cast to IMRelativeLayout.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final FrameLayout flUpItemTag;

  @NonNull
  public final SimpleDraweeView imgThumb;

  /**
   * Plain platform ImageView, so the layout may declare img_up_item_del_iv with any ImageView
   * subclass; a view of another class under that id gives a ClassCastException in bind.
   */
  @NonNull
  public final ImageView imgUpItemDelIv;

  @NonNull
  public final IMImageView statusIv;

  @NonNull
  public final IMTextView statusTv;

  /**
   * Plain TextView, so any TextView subclass under tv_up_item_tag satisfies the lookup.
   */
  @NonNull
  public final TextView tvUpItemTag;

  private VideoListNormalItemViewV3Binding(@NonNull IMRelativeLayout rootView,
      @NonNull FrameLayout flUpItemTag, @NonNull SimpleDraweeView imgThumb,
      @NonNull ImageView imgUpItemDelIv, @NonNull IMImageView statusIv,
      @NonNull IMTextView statusTv, @NonNull TextView tvUpItemTag) {
    this.rootView = rootView;
    this.flUpItemTag = flUpItemTag;
    this.imgThumb = imgThumb;
    this.imgUpItemDelIv = imgUpItemDelIv;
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
  public static VideoListNormalItemViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListNormalItemViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the return value the item root,
    // which bind expects.
    View root = inflater.inflate(R.layout.video_list_normal_item_view_v3, parent, false);
    // parent must be non-null here, because addView is called on it directly when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order from fl_up_item_tag to tv_up_item_tag; the first null one
   * decides which id the error names, so a layout missing both the tag frame and its text reports
   * fl_up_item_tag.
   */
  @NonNull
  public static VideoListNormalItemViewV3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_up_item_tag;
      FrameLayout flUpItemTag = rootView.findViewById(id);
      if (flUpItemTag == null) {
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

      // The cast requires an IMRelativeLayout root and throws ClassCastException otherwise, after
      // all six child lookups have passed.
      return new VideoListNormalItemViewV3Binding((IMRelativeLayout) rootView, flUpItemTag, imgThumb,
          imgUpItemDelIv, statusIv, statusTv, tvUpItemTag);
    }
    // getResourceName expands the id to its package:type/entry name, here for example one ending
    // in id/img_up_item_del_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
