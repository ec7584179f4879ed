/*
 * Gives typed access to the views of dialog_guide_buy_resume_alert, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind finds seven children by id
 * and reports the first one missing. Otherwise it builds the binding, so every public field is
 * non-null for any instance.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGuideBuyResumeAlertBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final IMImageView jobGuideClose;

  @NonNull
  public final IMTextView jobGuideContent;

  @NonNull
  public final IMTextView jobGuideTitle;

  @NonNull
  public final LinearLayout jobGuideTopContainer;

  private DialogGuideBuyResumeAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLeft, @NonNull Button btnOne, @NonNull Button btnRight,
      @NonNull IMImageView jobGuideClose, @NonNull IMTextView jobGuideContent,
      @NonNull IMTextView jobGuideTitle, @NonNull LinearLayout jobGuideTopContainer) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnOne = btnOne;
    this.btnRight = btnRight;
    this.jobGuideClose = jobGuideClose;
    this.jobGuideContent = jobGuideContent;
    this.jobGuideTitle = jobGuideTitle;
    this.jobGuideTopContainer = jobGuideTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields LayoutParams for the root yet returns
    // the root itself; attachment, if asked for, follows with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_guide_buy_resume_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBuyResumeAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Checks run in field order and stop at the first failure, so a layout missing several ids
    // reports only the earliest in that order.
    missingId: {
      id = R.id.btn_left;
      // findViewById checks rootView and every descendant, so each button may sit anywhere inside
      // the layout.
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.job_guide_close;
      IMImageView jobGuideClose = rootView.findViewById(id);
      if (jobGuideClose == null) {
        break missingId;
      }

      id = R.id.job_guide_content;
      IMTextView jobGuideContent = rootView.findViewById(id);
      if (jobGuideContent == null) {
        break missingId;
      }

      id = R.id.job_guide_title;
      IMTextView jobGuideTitle = rootView.findViewById(id);
      if (jobGuideTitle == null) {
        break missingId;
      }

      id = R.id.job_guide_top_container;
      LinearLayout jobGuideTopContainer = rootView.findViewById(id);
      if (jobGuideTopContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException after all lookups pass.
      return new DialogGuideBuyResumeAlertBinding((RelativeLayout) rootView, btnLeft, btnOne,
          btnRight, jobGuideClose, jobGuideContent, jobGuideTitle, jobGuideTopContainer);
    }
    // Example: with btn_right absent, btn_left and btn_one are found, id holds R.id.btn_right at
    // the break, and getResourceName gives the package:type/entry name ending in id/btn_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
