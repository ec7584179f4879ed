/*
 * Binds a question item layout made of an `IMRelativeLayout` root, three `IMView` children and one
 * `IMTextView` title. `inflate` creates the view tree, optionally adds it to a parent, and passes
 * it to `bind`. `bind` resolves the four children by id and either builds an immutable binding or
 * throws a `NullPointerException` naming the first id it could not find.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.client.module.video.R;

public final class VideoAiItemQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * The three `IMView` fields below share one declared type, so a mix-up between their ids would
   * not be caught by a cast and would only show up in behaviour.
   */
  @NonNull
  public final IMView videoAiQuestionItemBottomHint;

  @NonNull
  public final IMView videoAiQuestionItemHint;

  @NonNull
  public final IMView videoAiQuestionItemHintView;

  @NonNull
  public final IMTextView videoAiQuestionItemTitle;

  /**
   * The constructor only stores references. All checking happens in `bind` beforehand, which is
   * why the constructor is private.
   */
  private VideoAiItemQuestionLayoutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMView videoAiQuestionItemBottomHint, @NonNull IMView videoAiQuestionItemHint,
      @NonNull IMView videoAiQuestionItemHintView, @NonNull IMTextView videoAiQuestionItemTitle) {
    this.rootView = rootView;
    this.videoAiQuestionItemBottomHint = videoAiQuestionItemBottomHint;
    this.videoAiQuestionItemHint = videoAiQuestionItemHint;
    this.videoAiQuestionItemHintView = videoAiQuestionItemHintView;
    this.videoAiQuestionItemTitle = videoAiQuestionItemTitle;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root's XML layout parameters unresolved, and the caller
   * must attach the root itself.
   */
  @NonNull
  public static VideoAiItemQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiItemQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item's own root instead of `parent`, so `bind`
    // receives the view it expects. A true `attachToParent` with a null parent throws a
    // `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.video_ai_item_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the bottom hint, hint, hint view and title ids in that order. A lookup returning null
   * jumps past the constructor call to the exception code.
   */
  @NonNull
  public static VideoAiItemQuestionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.video_ai_question_item_bottom_hint;
      IMView videoAiQuestionItemBottomHint = rootView.findViewById(id);
      if (videoAiQuestionItemBottomHint == null) {
        break missingId;
      }

      id = R.id.video_ai_question_item_hint;
      IMView videoAiQuestionItemHint = rootView.findViewById(id);
      if (videoAiQuestionItemHint == null) {
        break missingId;
      }

      id = R.id.video_ai_question_item_hint_view;
      IMView videoAiQuestionItemHintView = rootView.findViewById(id);
      if (videoAiQuestionItemHintView == null) {
        break missingId;
      }

      id = R.id.video_ai_question_item_title;
      IMTextView videoAiQuestionItemTitle = rootView.findViewById(id);
      if (videoAiQuestionItemTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not an `IMRelativeLayout` throws
      // a `ClassCastException` here.
      return new VideoAiItemQuestionLayoutBinding((IMRelativeLayout) rootView,
          videoAiQuestionItemBottomHint, videoAiQuestionItemHint, videoAiQuestionItemHintView,
          videoAiQuestionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
