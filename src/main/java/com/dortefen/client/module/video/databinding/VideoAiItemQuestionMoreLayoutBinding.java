/*
 * Binds a one-child layout: an `IMLinearLayout` root holding a single `IMTextView`. `inflate`
 * creates the view tree and `bind` checks that the text view is present before building the
 * binding.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoAiItemQuestionMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final IMLinearLayout rootView;

  @NonNull
  public final IMTextView videoAiQuestionMore;

  private VideoAiItemQuestionMoreLayoutBinding(@NonNull IMLinearLayout rootView,
      @NonNull IMTextView videoAiQuestionMore) {
    this.rootView = rootView;
    this.videoAiQuestionMore = videoAiQuestionMore;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container-specific layout parameters, and the
   * caller must attach it.
   */
  @NonNull
  public static VideoAiItemQuestionMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiItemQuestionMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not `parent`. A true flag with a
    // null parent fails at `addView`.
    View root = inflater.inflate(R.layout.video_ai_item_question_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked, so the exception, if thrown, always names `video_ai_question_more`.
   */
  @NonNull
  public static VideoAiItemQuestionMoreLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.video_ai_question_more;
      IMTextView videoAiQuestionMore = rootView.findViewById(id);
      if (videoAiQuestionMore == null) {
        break missingId;
      }

      // This cast throws a `ClassCastException` when the root is not an `IMLinearLayout`.
      return new VideoAiItemQuestionMoreLayoutBinding((IMLinearLayout) rootView, videoAiQuestionMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
