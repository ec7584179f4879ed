/*
 * Binds the job_match_time_layout resource to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds each of nineteen child views by id and hands them, with the
 * RelativeLayout root, to the private constructor. All twenty references are final and set once,
 * so each instance describes one inflated tree. Callers either inflate a fresh tree through one of
 * the inflate overloads or call bind on a view already inflated from this layout, then read the
 * views through the public fields and getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMatchTimeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout jobMatchBusinessContainer;

  @NonNull
  public final IMTextView jobMatchBusinessContent;

  @NonNull
  public final IMImageView jobMatchBusinessImg;

  @NonNull
  public final IMTextView jobMatchBusinessJobname;

  @NonNull
  public final IMTextView jobMatchBusinessTitle;

  @NonNull
  public final IMTextView jobMatchContentTitleTv;

  @NonNull
  public final LinearLayout jobMatchContentTv;

  @NonNull
  public final IMHeadBar jobMatchHeadBar;

  @NonNull
  public final RelativeLayout jobMatchIcon;

  /**
   * The eight ImageView fields are declared in alphabetical order of their names, not numeric
   * order, and bind looks them up in that same order.
   */
  @NonNull
  public final ImageView jobMatchImgEight;

  @NonNull
  public final ImageView jobMatchImgFive;

  @NonNull
  public final ImageView jobMatchImgFour;

  @NonNull
  public final ImageView jobMatchImgOne;

  @NonNull
  public final ImageView jobMatchImgSeven;

  @NonNull
  public final ImageView jobMatchImgSix;

  @NonNull
  public final ImageView jobMatchImgThree;

  @NonNull
  public final ImageView jobMatchImgTwo;

  @NonNull
  public final IMImageView jobMatchInviteContainer;

  @NonNull
  public final Button jobMatchTimeBtn;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null. The constructor only stores references and does no checks of its own.
   */
  private JobMatchTimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout jobMatchBusinessContainer, @NonNull IMTextView jobMatchBusinessContent,
      @NonNull IMImageView jobMatchBusinessImg, @NonNull IMTextView jobMatchBusinessJobname,
      @NonNull IMTextView jobMatchBusinessTitle, @NonNull IMTextView jobMatchContentTitleTv,
      @NonNull LinearLayout jobMatchContentTv, @NonNull IMHeadBar jobMatchHeadBar,
      @NonNull RelativeLayout jobMatchIcon, @NonNull ImageView jobMatchImgEight,
      @NonNull ImageView jobMatchImgFive, @NonNull ImageView jobMatchImgFour,
      @NonNull ImageView jobMatchImgOne, @NonNull ImageView jobMatchImgSeven,
      @NonNull ImageView jobMatchImgSix, @NonNull ImageView jobMatchImgThree,
      @NonNull ImageView jobMatchImgTwo, @NonNull IMImageView jobMatchInviteContainer,
      @NonNull Button jobMatchTimeBtn) {
    this.rootView = rootView;
    this.jobMatchBusinessContainer = jobMatchBusinessContainer;
    this.jobMatchBusinessContent = jobMatchBusinessContent;
    this.jobMatchBusinessImg = jobMatchBusinessImg;
    this.jobMatchBusinessJobname = jobMatchBusinessJobname;
    this.jobMatchBusinessTitle = jobMatchBusinessTitle;
    this.jobMatchContentTitleTv = jobMatchContentTitleTv;
    this.jobMatchContentTv = jobMatchContentTv;
    this.jobMatchHeadBar = jobMatchHeadBar;
    this.jobMatchIcon = jobMatchIcon;
    this.jobMatchImgEight = jobMatchImgEight;
    this.jobMatchImgFive = jobMatchImgFive;
    this.jobMatchImgFour = jobMatchImgFour;
    this.jobMatchImgOne = jobMatchImgOne;
    this.jobMatchImgSeven = jobMatchImgSeven;
    this.jobMatchImgSix = jobMatchImgSix;
    this.jobMatchImgThree = jobMatchImgThree;
    this.jobMatchImgTwo = jobMatchImgTwo;
    this.jobMatchInviteContainer = jobMatchInviteContainer;
    this.jobMatchTimeBtn = jobMatchTimeBtn;
  }

  /**
   * Returns the exact view passed to bind. When inflate ran with attachToParent false, placing
   * this view in a hierarchy is left to the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams and the root is not attached anywhere.
   */
  @NonNull
  public static JobMatchTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMatchTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams for the parent's
    // type while still returning the inflated root. With true it would return the parent instead,
    // so attaching is done separately below.
    View root = inflater.inflate(R.layout.job_match_time_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the root was attached, so both paths produce identical
    // bindings.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout. Each child found by id must have the declared field
   * type, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public static JobMatchTimeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it holding the first view that was not
    // found. No lookup after that one runs.
    missingId: {
      id = R.id.job_match_business_container;
      LinearLayout jobMatchBusinessContainer = rootView.findViewById(id);
      if (jobMatchBusinessContainer == null) {
        break missingId;
      }

      id = R.id.job_match_business_content;
      IMTextView jobMatchBusinessContent = rootView.findViewById(id);
      if (jobMatchBusinessContent == null) {
        break missingId;
      }

      id = R.id.job_match_business_img;
      IMImageView jobMatchBusinessImg = rootView.findViewById(id);
      if (jobMatchBusinessImg == null) {
        break missingId;
      }

      id = R.id.job_match_business_jobname;
      IMTextView jobMatchBusinessJobname = rootView.findViewById(id);
      if (jobMatchBusinessJobname == null) {
        break missingId;
      }

      id = R.id.job_match_business_title;
      IMTextView jobMatchBusinessTitle = rootView.findViewById(id);
      if (jobMatchBusinessTitle == null) {
        break missingId;
      }

      id = R.id.job_match_content_title_tv;
      IMTextView jobMatchContentTitleTv = rootView.findViewById(id);
      if (jobMatchContentTitleTv == null) {
        break missingId;
      }

      id = R.id.job_match_content_tv;
      LinearLayout jobMatchContentTv = rootView.findViewById(id);
      if (jobMatchContentTv == null) {
        break missingId;
      }

      id = R.id.job_match_head_bar;
      IMHeadBar jobMatchHeadBar = rootView.findViewById(id);
      if (jobMatchHeadBar == null) {
        break missingId;
      }

      id = R.id.job_match_icon;
      RelativeLayout jobMatchIcon = rootView.findViewById(id);
      if (jobMatchIcon == null) {
        break missingId;
      }

      id = R.id.job_match_img_eight;
      ImageView jobMatchImgEight = rootView.findViewById(id);
      if (jobMatchImgEight == null) {
        break missingId;
      }

      id = R.id.job_match_img_five;
      ImageView jobMatchImgFive = rootView.findViewById(id);
      if (jobMatchImgFive == null) {
        break missingId;
      }

      id = R.id.job_match_img_four;
      ImageView jobMatchImgFour = rootView.findViewById(id);
      if (jobMatchImgFour == null) {
        break missingId;
      }

      id = R.id.job_match_img_one;
      ImageView jobMatchImgOne = rootView.findViewById(id);
      if (jobMatchImgOne == null) {
        break missingId;
      }

      id = R.id.job_match_img_seven;
      ImageView jobMatchImgSeven = rootView.findViewById(id);
      if (jobMatchImgSeven == null) {
        break missingId;
      }

      id = R.id.job_match_img_six;
      ImageView jobMatchImgSix = rootView.findViewById(id);
      if (jobMatchImgSix == null) {
        break missingId;
      }

      id = R.id.job_match_img_three;
      ImageView jobMatchImgThree = rootView.findViewById(id);
      if (jobMatchImgThree == null) {
        break missingId;
      }

      id = R.id.job_match_img_two;
      ImageView jobMatchImgTwo = rootView.findViewById(id);
      if (jobMatchImgTwo == null) {
        break missingId;
      }

      id = R.id.job_match_invite_container;
      IMImageView jobMatchInviteContainer = rootView.findViewById(id);
      if (jobMatchInviteContainer == null) {
        break missingId;
      }

      id = R.id.job_match_time_btn;
      Button jobMatchTimeBtn = rootView.findViewById(id);
      if (jobMatchTimeBtn == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The cast here requires the
      // layout's top element to be a RelativeLayout.
      return new JobMatchTimeLayoutBinding((RelativeLayout) rootView, jobMatchBusinessContainer,
          jobMatchBusinessContent, jobMatchBusinessImg, jobMatchBusinessJobname,
          jobMatchBusinessTitle, jobMatchContentTitleTv, jobMatchContentTv, jobMatchHeadBar,
          jobMatchIcon, jobMatchImgEight, jobMatchImgFive, jobMatchImgFour, jobMatchImgOne,
          jobMatchImgSeven, jobMatchImgSix, jobMatchImgThree, jobMatchImgTwo, jobMatchInviteContainer,
          jobMatchTimeBtn);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking job_match_time_btn gets past the other eighteen lookups,
    // breaks on the last one, and fails here with that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
