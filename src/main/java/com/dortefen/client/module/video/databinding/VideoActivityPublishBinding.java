/*
 * Binds the publish screen layout, giving typed access to its button, head bar, cover image view,
 * tag list and tag text. Both inflate methods route through bind. bind looks up five child views
 * by id, reuses the root itself as publishLayoutRoot and passes all of them to the private
 * constructor. The first missing child ends binding with a NullPointerException naming its id.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoActivityPublishBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMButton publishBtnPublish;

  @NonNull
  public final IMHeadBar publishHeaderBar;

  @NonNull
  public final SimpleDraweeView publishImgCover;

  /**
   * Same object as rootView and as getRoot's result, since bind takes it from the root instead of
   * looking it up by id.
   */
  @NonNull
  public final IMRelativeLayout publishLayoutRoot;

  @NonNull
  public final RecyclerView publishRecyclerTag;

  @NonNull
  public final IMTextView publishTxtTagShow;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * returned non-null.
   */
  private VideoActivityPublishBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMButton publishBtnPublish, @NonNull IMHeadBar publishHeaderBar,
      @NonNull SimpleDraweeView publishImgCover, @NonNull IMRelativeLayout publishLayoutRoot,
      @NonNull RecyclerView publishRecyclerTag, @NonNull IMTextView publishTxtTagShow) {
    this.rootView = rootView;
    this.publishBtnPublish = publishBtnPublish;
    this.publishHeaderBar = publishHeaderBar;
    this.publishImgCover = publishImgCover;
    this.publishLayoutRoot = publishLayoutRoot;
    this.publishRecyclerTag = publishRecyclerTag;
    this.publishTxtTagShow = publishTxtTagShow;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching, if wanted, happens through addView
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.video_activity_publish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.publish_btn_publish;
      IMButton publishBtnPublish = rootView.findViewById(id);
      if (publishBtnPublish == null) {
        break missingId;
      }

      id = R.id.publish_header_bar;
      IMHeadBar publishHeaderBar = rootView.findViewById(id);
      if (publishHeaderBar == null) {
        break missingId;
      }

      id = R.id.publish_img_cover;
      SimpleDraweeView publishImgCover = rootView.findViewById(id);
      if (publishImgCover == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast directly, and the cast throws
      // ClassCastException before the two remaining lookups run if the root is not an
      // IMRelativeLayout.
      IMRelativeLayout publishLayoutRoot = (IMRelativeLayout) rootView;

      id = R.id.publish_recycler_tag;
      RecyclerView publishRecyclerTag = rootView.findViewById(id);
      if (publishRecyclerTag == null) {
        break missingId;
      }

      id = R.id.publish_txt_tag_show;
      IMTextView publishTxtTagShow = rootView.findViewById(id);
      if (publishTxtTagShow == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and publishLayoutRoot end
      // up as the same reference.
      return new VideoActivityPublishBinding((IMRelativeLayout) rootView, publishBtnPublish,
          publishHeaderBar, publishImgCover, publishLayoutRoot, publishRecyclerTag,
          publishTxtTagShow);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
