/*
 * Holds direct references to the views of layout dialog_job_quick_show_sleep: a LinearLayout root,
 * one IMImageView and four IMTextViews. Both inflate overloads end in bind, and bind can also be
 * called on a root that was inflated elsewhere. bind finds the five views in a fixed order and
 * builds the holder only when all of them exist; otherwise it throws, naming the first id it could
 * not find. All fields are final, so a holder stays tied to the one view tree it was bound to.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobQuickShowSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView jobQuickSleepCloseImg;

  @NonNull
  public final IMTextView jobQuickSleepLeftTv;

  @NonNull
  public final IMTextView jobQuickSleepRightTv;

  @NonNull
  public final IMTextView jobQuickSleepSubtitleTv;

  @NonNull
  public final IMTextView jobQuickSleepTitleTv;

  private DialogJobQuickShowSleepBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView jobQuickSleepCloseImg, @NonNull IMTextView jobQuickSleepLeftTv,
      @NonNull IMTextView jobQuickSleepRightTv, @NonNull IMTextView jobQuickSleepSubtitleTv,
      @NonNull IMTextView jobQuickSleepTitleTv) {
    this.rootView = rootView;
    this.jobQuickSleepCloseImg = jobQuickSleepCloseImg;
    this.jobQuickSleepLeftTv = jobQuickSleepLeftTv;
    this.jobQuickSleepRightTv = jobQuickSleepRightTv;
    this.jobQuickSleepSubtitleTv = jobQuickSleepSubtitleTv;
    this.jobQuickSleepTitleTv = jobQuickSleepTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobQuickShowSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root gets layout parameters from it. Attaching
   * happens separately through addView, so attachToParent true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static DialogJobQuickShowSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_quick_show_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobQuickShowSleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if job_quick_sleep_left_tv is absent, the close image is found first. Then id is
    // set to the left text view's id, findViewById returns null, and break jumps past this block,
    // so the remaining three views are never searched.
    missingId: {
      id = R.id.job_quick_sleep_close_img;
      IMImageView jobQuickSleepCloseImg = rootView.findViewById(id);
      if (jobQuickSleepCloseImg == null) {
        break missingId;
      }

      id = R.id.job_quick_sleep_left_tv;
      IMTextView jobQuickSleepLeftTv = rootView.findViewById(id);
      if (jobQuickSleepLeftTv == null) {
        break missingId;
      }

      id = R.id.job_quick_sleep_right_tv;
      IMTextView jobQuickSleepRightTv = rootView.findViewById(id);
      if (jobQuickSleepRightTv == null) {
        break missingId;
      }

      id = R.id.job_quick_sleep_subtitle_tv;
      IMTextView jobQuickSleepSubtitleTv = rootView.findViewById(id);
      if (jobQuickSleepSubtitleTv == null) {
        break missingId;
      }

      id = R.id.job_quick_sleep_title_tv;
      IMTextView jobQuickSleepTitleTv = rootView.findViewById(id);
      if (jobQuickSleepTitleTv == null) {
        break missingId;
      }

      return new DialogJobQuickShowSleepBinding((LinearLayout) rootView, jobQuickSleepCloseImg,
          jobQuickSleepLeftTv, jobQuickSleepRightTv, jobQuickSleepSubtitleTv, jobQuickSleepTitleTv);
    }
    // getResourceName gives the full package:type/entry form of id, so the message ends in id/
    // followed by the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
