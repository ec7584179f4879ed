/*
 * Binds the job_interest_me_recommend_bottom_item layout: a LinearLayout root with one IMTextView
 * found by its recommend_resume_invite_btn id. The invite control is typed as a text view, not a
 * Button.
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

public final class JobInterestMeRecommendBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView recommendResumeInviteBtn;

  private JobInterestMeRecommendBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView recommendResumeInviteBtn) {
    this.rootView = rootView;
    this.recommendResumeInviteBtn = recommendResumeInviteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterestMeRecommendBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and parentless; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterestMeRecommendBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets this root. The addView below runs only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.job_interest_me_recommend_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterestMeRecommendBottomItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recommend_resume_invite_btn;
      IMTextView recommendResumeInviteBtn = rootView.findViewById(id);
      if (recommendResumeInviteBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new JobInterestMeRecommendBottomItemBinding((LinearLayout) rootView,
          recommendResumeInviteBtn);
    }
    // Reached only when recommend_resume_invite_btn, the single id checked, was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
