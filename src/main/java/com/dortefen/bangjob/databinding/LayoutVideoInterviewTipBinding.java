/*
 * Binds the video interview tip layout, whose LinearLayout root wraps a single IMTextView. inflate
 * builds the view tree and calls bind. bind requires the text view to be present and exposes the
 * root twice: through getRoot() and as messageItemBackground.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class LayoutVideoInterviewTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView commonVideoInterviewTipText;

  /**
   * The same object as the root, not a separate child, because bind casts rootView instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout messageItemBackground;

  private LayoutVideoInterviewTipBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView commonVideoInterviewTipText,
      @NonNull LinearLayout messageItemBackground) {
    this.rootView = rootView;
    this.commonVideoInterviewTipText = commonVideoInterviewTipText;
    this.messageItemBackground = messageItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoInterviewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoInterviewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and the view is added manually, so the binding always wraps the inflated
    // layout; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_video_interview_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoInterviewTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_video_interview_tip_text;
      IMTextView commonVideoInterviewTipText = rootView.findViewById(id);
      if (commonVideoInterviewTipText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the text view
      // check has passed.
      LinearLayout messageItemBackground = (LinearLayout) rootView;

      return new LayoutVideoInterviewTipBinding((LinearLayout) rootView, commonVideoInterviewTipText,
          messageItemBackground);
    }
    // Reached only when the text view lookup fails, so the message names
    // common_video_interview_tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
