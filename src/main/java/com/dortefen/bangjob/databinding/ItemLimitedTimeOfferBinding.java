/*
 * Gives typed access to the views of the item_limited_time_offer layout, whose root must be a
 * ConstraintLayout. Inflating creates the layout and hands its root to bind. bind takes the root
 * itself as constBackground, then looks up seventeen children by id in a fixed order. It builds
 * the binding only if every child is found; otherwise it throws with the first missing id's name.
 * Eight of those children are SimpleDraweeView image views from the Fresco library, and the rest
 * are plain Android views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

/**
 * A view binding representing the item_limited_time_offer.xml root layout file.
 */
public final class ItemLimitedTimeOfferBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; constBackground holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout constBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivJobSeekFour;

  @NonNull
  public final SimpleDraweeView ivJobSeekOne;

  @NonNull
  public final SimpleDraweeView ivJobSeekThree;

  @NonNull
  public final SimpleDraweeView ivJobSeekTwo;

  @NonNull
  public final SimpleDraweeView ivMainTitle;

  @NonNull
  public final SimpleDraweeView ivResumeBg;

  @NonNull
  public final SimpleDraweeView ivToTarget;

  @NonNull
  public final SimpleDraweeView sdvViewBackground;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearchFor;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewDivideLine;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * constBackground.
   */
  private ItemLimitedTimeOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constBackground, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivJobSeekFour, @NonNull SimpleDraweeView ivJobSeekOne,
      @NonNull SimpleDraweeView ivJobSeekThree, @NonNull SimpleDraweeView ivJobSeekTwo,
      @NonNull SimpleDraweeView ivMainTitle, @NonNull SimpleDraweeView ivResumeBg,
      @NonNull SimpleDraweeView ivToTarget, @NonNull SimpleDraweeView sdvViewBackground,
      @NonNull TextView tvCountdown, @NonNull TextView tvJobType, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvSearchFor, @NonNull TextView tvSeeDetail,
      @NonNull TextView tvSubtitle, @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.constBackground = constBackground;
    this.ivClose = ivClose;
    this.ivJobSeekFour = ivJobSeekFour;
    this.ivJobSeekOne = ivJobSeekOne;
    this.ivJobSeekThree = ivJobSeekThree;
    this.ivJobSeekTwo = ivJobSeekTwo;
    this.ivMainTitle = ivMainTitle;
    this.ivResumeBg = ivResumeBg;
    this.ivToTarget = ivToTarget;
    this.sdvViewBackground = sdvViewBackground;
    this.tvCountdown = tvCountdown;
    this.tvJobType = tvJobType;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSearchFor = tvSearchFor;
    this.tvSeeDetail = tvSeeDetail;
    this.tvSubtitle = tvSubtitle;
    this.viewDivideLine = viewDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is detached and has no layout params from a parent; the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching is done
    // separately below, so bind always receives the layout's own root. A true attachToParent needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_limited_time_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedTimeOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view, and
    // the remaining lookups are skipped.
    missingId: {
      // Uses the root directly without a lookup, so this step cannot break out. The cast throws
      // ClassCastException before any child is searched if the root is not a ConstraintLayout.
      ConstraintLayout constBackground = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The four job-seek images are looked up in the order four, one, three, two. So when
      // iv_job_seek_one and iv_job_seek_four are both missing, the exception names
      // iv_job_seek_four.
      id = R.id.iv_job_seek_four;
      SimpleDraweeView ivJobSeekFour = rootView.findViewById(id);
      if (ivJobSeekFour == null) {
        break missingId;
      }

      id = R.id.iv_job_seek_one;
      SimpleDraweeView ivJobSeekOne = rootView.findViewById(id);
      if (ivJobSeekOne == null) {
        break missingId;
      }

      id = R.id.iv_job_seek_three;
      SimpleDraweeView ivJobSeekThree = rootView.findViewById(id);
      if (ivJobSeekThree == null) {
        break missingId;
      }

      id = R.id.iv_job_seek_two;
      SimpleDraweeView ivJobSeekTwo = rootView.findViewById(id);
      if (ivJobSeekTwo == null) {
        break missingId;
      }

      id = R.id.iv_main_title;
      SimpleDraweeView ivMainTitle = rootView.findViewById(id);
      if (ivMainTitle == null) {
        break missingId;
      }

      id = R.id.iv_resume_bg;
      SimpleDraweeView ivResumeBg = rootView.findViewById(id);
      if (ivResumeBg == null) {
        break missingId;
      }

      id = R.id.iv_to_target;
      SimpleDraweeView ivToTarget = rootView.findViewById(id);
      if (ivToTarget == null) {
        break missingId;
      }

      id = R.id.sdv_view_background;
      SimpleDraweeView sdvViewBackground = rootView.findViewById(id);
      if (sdvViewBackground == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = rootView.findViewById(id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search_for;
      TextView tvSearchFor = rootView.findViewById(id);
      if (tvSearchFor == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      View viewDivideLine = rootView.findViewById(id);
      if (viewDivideLine == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root is cast again for rootView and passed alongside
      // constBackground, which is the same view.
      return new ItemLimitedTimeOfferBinding((ConstraintLayout) rootView, constBackground, ivClose,
          ivJobSeekFour, ivJobSeekOne, ivJobSeekThree, ivJobSeekTwo, ivMainTitle, ivResumeBg,
          ivToTarget, sdvViewBackground, tvCountdown, tvJobType, tvLocation, tvName, tvSearchFor,
          tvSeeDetail, tvSubtitle, viewDivideLine);
    }
    // Reached only by a break. The id's resource name goes into the message, so a layout without
    // tv_countdown fails with a name ending in tv_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
