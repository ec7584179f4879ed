/*
 * Binds the views of the layout_msg_ai_video_item_view layout to typed fields. Callers either
 * inflate through an overload, which hands the new root to bind, or bind a tree they already have.
 * bind first casts the root to RelativeLayout, then resolves four child views by ID in a fixed
 * order. It throws NullPointerException naming the first ID it cannot find, so any returned
 * binding holds only non-null views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class LayoutMsgAiVideoItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root, so it and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlViewRoot;

  @NonNull
  public final ShapeTextView tvRedPoint;

  @NonNull
  public final FrameLayout tvTabAiVideoLy;

  @NonNull
  public final ImageView tvTabAiVideoPic;

  @NonNull
  public final LottieAnimationView tvTabAiVideoPicSelected;

  /**
   * Only bind reaches this private constructor, and every final field is assigned exactly once.
   */
  private LayoutMsgAiVideoItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlViewRoot, @NonNull ShapeTextView tvRedPoint,
      @NonNull FrameLayout tvTabAiVideoLy, @NonNull ImageView tvTabAiVideoPic,
      @NonNull LottieAnimationView tvTabAiVideoPicSelected) {
    this.rootView = rootView;
    this.rlViewRoot = rlViewRoot;
    this.tvRedPoint = tvRedPoint;
    this.tvTabAiVideoLy = tvTabAiVideoLy;
    this.tvTabAiVideoPic = tvTabAiVideoPic;
    this.tvTabAiVideoPicSelected = tvTabAiVideoPicSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgAiVideoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgAiVideoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself; when the flag is true, the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_msg_ai_video_item_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgAiVideoItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child can be reported.
      RelativeLayout rlViewRoot = (RelativeLayout) rootView;

      id = R.id.tv_red_point;
      // findViewById checks rootView and its descendants depth-first and returns the first match;
      // a view of an incompatible type throws ClassCastException here.
      ShapeTextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_tab_ai_video_ly;
      FrameLayout tvTabAiVideoLy = rootView.findViewById(id);
      if (tvTabAiVideoLy == null) {
        break missingId;
      }

      id = R.id.tv_tab_ai_video_pic;
      ImageView tvTabAiVideoPic = rootView.findViewById(id);
      if (tvTabAiVideoPic == null) {
        break missingId;
      }

      id = R.id.tv_tab_ai_video_pic_selected;
      // Looked up last, so it is reported only if the three lookups above all succeeded.
      LottieAnimationView tvTabAiVideoPicSelected = rootView.findViewById(id);
      if (tvTabAiVideoPicSelected == null) {
        break missingId;
      }

      return new LayoutMsgAiVideoItemViewBinding((RelativeLayout) rootView, rlViewRoot, tvRedPoint,
          tvTabAiVideoLy, tvTabAiVideoPic, tvTabAiVideoPicSelected);
    }
    // id names the lookup that failed; for example, an absent tv_tab_ai_video_pic stops the loop
    // there and leaves tv_tab_ai_video_pic_selected unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
