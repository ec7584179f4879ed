/*
 * Gives typed access to the views of dialog_guide_discount_buy_resume_alert, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind finds seven children by id
 * and builds the binding only if each was found; otherwise it throws with the name of the first
 * missing id. No field here is the root itself, which is reachable only through getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogGuideDiscountBuyResumeAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView jobGuideDiscountBuy;

  @NonNull
  public final LinearLayout jobGuideDiscountBuyContainer;

  @NonNull
  public final IMImageView jobGuideDiscountClose;

  @NonNull
  public final IMTextView jobGuideDiscountContent;

  @NonNull
  public final IMTextView jobGuideDiscountContentDesc;

  @NonNull
  public final IMTextView jobGuideDiscountTitle;

  @NonNull
  public final LinearLayout jobGuideDiscountTopContainer;

  /**
   * Private; only bind constructs instances, once all seven lookups have returned views.
   */
  private DialogGuideDiscountBuyResumeAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView jobGuideDiscountBuy,
      @NonNull LinearLayout jobGuideDiscountBuyContainer, @NonNull IMImageView jobGuideDiscountClose,
      @NonNull IMTextView jobGuideDiscountContent,
      @NonNull IMTextView jobGuideDiscountContentDesc, @NonNull IMTextView jobGuideDiscountTitle,
      @NonNull LinearLayout jobGuideDiscountTopContainer) {
    this.rootView = rootView;
    this.jobGuideDiscountBuy = jobGuideDiscountBuy;
    this.jobGuideDiscountBuyContainer = jobGuideDiscountBuyContainer;
    this.jobGuideDiscountClose = jobGuideDiscountClose;
    this.jobGuideDiscountContent = jobGuideDiscountContent;
    this.jobGuideDiscountContentDesc = jobGuideDiscountContentDesc;
    this.jobGuideDiscountTitle = jobGuideDiscountTitle;
    this.jobGuideDiscountTopContainer = jobGuideDiscountTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideDiscountBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes produce no
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideDiscountBuyResumeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while attach false keeps the return value the
    // root itself; any attaching is done by the addView call below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_guide_discount_buy_resume_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideDiscountBuyResumeAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before every lookup, so after a break it holds the id of the first absent view, in
    // field order.
    missingId: {
      id = R.id.job_guide_discount_buy;
      // findViewById also matches descendants at any depth below rootView.
      IMTextView jobGuideDiscountBuy = rootView.findViewById(id);
      if (jobGuideDiscountBuy == null) {
        break missingId;
      }

      id = R.id.job_guide_discount_buy_container;
      LinearLayout jobGuideDiscountBuyContainer = rootView.findViewById(id);
      if (jobGuideDiscountBuyContainer == null) {
        break missingId;
      }

      id = R.id.job_guide_discount_close;
      IMImageView jobGuideDiscountClose = rootView.findViewById(id);
      if (jobGuideDiscountClose == null) {
        break missingId;
      }

      id = R.id.job_guide_discount_content;
      IMTextView jobGuideDiscountContent = rootView.findViewById(id);
      if (jobGuideDiscountContent == null) {
        break missingId;
      }

      id = R.id.job_guide_discount_content_desc;
      IMTextView jobGuideDiscountContentDesc = rootView.findViewById(id);
      if (jobGuideDiscountContentDesc == null) {
        break missingId;
      }

      id = R.id.job_guide_discount_title;
      IMTextView jobGuideDiscountTitle = rootView.findViewById(id);
      if (jobGuideDiscountTitle == null) {
        break missingId;
      }

      id = R.id.job_guide_discount_top_container;
      LinearLayout jobGuideDiscountTopContainer = rootView.findViewById(id);
      if (jobGuideDiscountTopContainer == null) {
        break missingId;
      }

      // Cast without checking; a root that is not a RelativeLayout throws ClassCastException here,
      // after all lookups succeed.
      return new DialogGuideDiscountBuyResumeAlertBinding((RelativeLayout) rootView, jobGuideDiscountBuy,
          jobGuideDiscountBuyContainer, jobGuideDiscountClose, jobGuideDiscountContent,
          jobGuideDiscountContentDesc, jobGuideDiscountTitle, jobGuideDiscountTopContainer);
    }
    // Example: if only job_guide_discount_content_desc is missing, the four lookups before it
    // succeed, id is R.id.job_guide_discount_content_desc at the break, and getResourceName gives
    // the package:type/entry name ending in id/job_guide_discount_content_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field, matching the @NonNull
    // annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
