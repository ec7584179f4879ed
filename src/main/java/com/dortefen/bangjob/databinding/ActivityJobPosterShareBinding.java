/*
 * Gives typed access to the views of the poster sharing layout: four share TextViews, the head
 * bar, a close ImageView and the poster image. inflate creates the tree from
 * R.layout.activity_job_poster_share and delegates to bind. bind resolves the seven children in a
 * fixed order and stops at the first one that is absent. Callers read the public final fields, and
 * nothing in the class changes them after construction.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobPosterShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShareQZone;

  @NonNull
  public final TextView btnShareQq;

  @NonNull
  public final TextView btnShareWeixin;

  @NonNull
  public final TextView btnShareWeixinZone;

  @NonNull
  public final IMHeadBar headBar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SimpleDraweeView imgPoster;

  private ActivityJobPosterShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShareQZone, @NonNull TextView btnShareQq,
      @NonNull TextView btnShareWeixin, @NonNull TextView btnShareWeixinZone,
      @NonNull IMHeadBar headBar, @NonNull ImageView imgClose, @NonNull SimpleDraweeView imgPoster) {
    this.rootView = rootView;
    this.btnShareQZone = btnShareQZone;
    this.btnShareQq = btnShareQq;
    this.btnShareWeixin = btnShareWeixin;
    this.btnShareWeixinZone = btnShareWeixinZone;
    this.headBar = headBar;
    this.imgClose = imgClose;
    this.imgPoster = imgPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view the layout's own root. With true, the
   * inflater would return parent instead, and bind would then search and cast the wrong view.
   */
  @NonNull
  public static ActivityJobPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPosterShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so when several ids are absent, the exception names only the
    // first one in this sequence. For example, if both btn_share_qq and img_close are missing, the
    // message names btn_share_qq.
    missingId: {
      id = R.id.btn_share_q_zone;
      // A view under this id of an unrelated type is not null, so it passes no check here. It
      // fails at this assignment with ClassCastException instead.
      TextView btnShareQZone = rootView.findViewById(id);
      if (btnShareQZone == null) {
        break missingId;
      }

      id = R.id.btn_share_qq;
      TextView btnShareQq = rootView.findViewById(id);
      if (btnShareQq == null) {
        break missingId;
      }

      id = R.id.btn_share_weixin;
      TextView btnShareWeixin = rootView.findViewById(id);
      if (btnShareWeixin == null) {
        break missingId;
      }

      id = R.id.btn_share_weixin_zone;
      TextView btnShareWeixinZone = rootView.findViewById(id);
      if (btnShareWeixinZone == null) {
        break missingId;
      }

      id = R.id.head_bar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_poster;
      SimpleDraweeView imgPoster = rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      return new ActivityJobPosterShareBinding((LinearLayout) rootView, btnShareQZone, btnShareQq,
          btnShareWeixin, btnShareWeixinZone, headBar, imgClose, imgPoster);
    }
    // Reached only through a break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
