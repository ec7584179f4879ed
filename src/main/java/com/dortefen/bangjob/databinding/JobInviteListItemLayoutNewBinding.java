/*
 * Holds typed references into the job_invite_list_item_layout_new tree, a LinearLayout root with
 * seventeen required children. These are eight IMTextView fields, three IMImageView icons, two
 * SimpleDraweeView images, two LinearLayout groups, an IMUserNameTv and an
 * IMAutoBreakViewGroupSingleLine. Both inflate overloads feed into bind, which is also the entry
 * point for a tree inflated elsewhere. bind checks each child in the same order as the fields and
 * calls the constructor only after all seventeen lookups succeed, so a returned binding never
 * holds a null field. A missing child ends the process with a NullPointerException naming its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobInviteListItemLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ganjiIcon;

  @NonNull
  public final LinearLayout layoutIntelRecommend;

  @NonNull
  public final IMTextView resumeInvite;

  @NonNull
  public final IMImageView resumeRealNameIv;

  @NonNull
  public final IMImageView resumeRedPackageIv;

  @NonNull
  public final IMTextView tvEvaluation;

  @NonNull
  public final IMTextView tvIntelRecommend;

  @NonNull
  public final IMTextView userExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMTextView userJob;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final IMTextView userLocation;

  @NonNull
  public final IMUserNameTv userName;

  @NonNull
  public final IMTextView userReason;

  @NonNull
  public final IMTextView userSalary;

  @NonNull
  public final IMImageView userSex;

  /**
   * The only field typed as IMAutoBreakViewGroupSingleLine; bind looks it up last.
   */
  @NonNull
  public final IMAutoBreakViewGroupSingleLine viewProfessional;

  /**
   * Private and called only from bind once every argument has been found; the final fields keep
   * these references for the life of the binding.
   */
  private JobInviteListItemLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ganjiIcon, @NonNull LinearLayout layoutIntelRecommend,
      @NonNull IMTextView resumeInvite, @NonNull IMImageView resumeRealNameIv,
      @NonNull IMImageView resumeRedPackageIv, @NonNull IMTextView tvEvaluation,
      @NonNull IMTextView tvIntelRecommend, @NonNull IMTextView userExperience,
      @NonNull SimpleDraweeView userIcon, @NonNull IMTextView userJob,
      @NonNull LinearLayout userLayout, @NonNull IMTextView userLocation,
      @NonNull IMUserNameTv userName, @NonNull IMTextView userReason,
      @NonNull IMTextView userSalary, @NonNull IMImageView userSex,
      @NonNull IMAutoBreakViewGroupSingleLine viewProfessional) {
    this.rootView = rootView;
    this.ganjiIcon = ganjiIcon;
    this.layoutIntelRecommend = layoutIntelRecommend;
    this.resumeInvite = resumeInvite;
    this.resumeRealNameIv = resumeRealNameIv;
    this.resumeRedPackageIv = resumeRedPackageIv;
    this.tvEvaluation = tvEvaluation;
    this.tvIntelRecommend = tvIntelRecommend;
    this.userExperience = userExperience;
    this.userIcon = userIcon;
    this.userJob = userJob;
    this.userLayout = userLayout;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userReason = userReason;
    this.userSalary = userSalary;
    this.userSex = userSex;
    this.viewProfessional = viewProfessional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, so callers can use LinearLayout methods
    // without casting again.
    return rootView;
  }

  @NonNull
  public static JobInviteListItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to supply layout params,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteListItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, so it returns the item root
    // itself; passing true would make it return the parent, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.job_invite_list_item_layout_new, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; a null parent with attachToParent set to true throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteListItemLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On any break, id holds the lookup that failed. If only tv_evaluation is absent, for example,
    // the five lookups before it succeed, id equals R.id.tv_evaluation, and control jumps to the
    // throw below.
    missingId: {
      // The first check; the order of these steps decides which id is reported when several
      // children are missing.
      id = R.id.ganji_icon;
      SimpleDraweeView ganjiIcon = rootView.findViewById(id);
      if (ganjiIcon == null) {
        break missingId;
      }

      id = R.id.layout_intel_recommend;
      LinearLayout layoutIntelRecommend = rootView.findViewById(id);
      if (layoutIntelRecommend == null) {
        break missingId;
      }

      id = R.id.resume_invite;
      IMTextView resumeInvite = rootView.findViewById(id);
      if (resumeInvite == null) {
        break missingId;
      }

      id = R.id.resume_real_name_iv;
      IMImageView resumeRealNameIv = rootView.findViewById(id);
      if (resumeRealNameIv == null) {
        break missingId;
      }

      id = R.id.resume_red_package_iv;
      IMImageView resumeRedPackageIv = rootView.findViewById(id);
      if (resumeRedPackageIv == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      IMTextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_intel_recommend;
      IMTextView tvIntelRecommend = rootView.findViewById(id);
      if (tvIntelRecommend == null) {
        break missingId;
      }

      id = R.id.user_experience;
      IMTextView userExperience = rootView.findViewById(id);
      if (userExperience == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_job;
      IMTextView userJob = rootView.findViewById(id);
      if (userJob == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_location;
      IMTextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_name;
      IMUserNameTv userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_reason;
      IMTextView userReason = rootView.findViewById(id);
      if (userReason == null) {
        break missingId;
      }

      id = R.id.user_salary;
      IMTextView userSalary = rootView.findViewById(id);
      if (userSalary == null) {
        break missingId;
      }

      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      // After this last lookup succeeds, all seventeen references are non-null and the constructor
      // can run.
      id = R.id.view_professional;
      IMAutoBreakViewGroupSingleLine viewProfessional = rootView.findViewById(id);
      if (viewProfessional == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new JobInviteListItemLayoutNewBinding((LinearLayout) rootView, ganjiIcon,
          layoutIntelRecommend, resumeInvite, resumeRealNameIv, resumeRedPackageIv, tvEvaluation,
          tvIntelRecommend, userExperience, userIcon, userJob, userLayout, userLocation, userName,
          userReason, userSalary, userSex, viewProfessional);
    }
    // Reached only through a break, so id is the first missing child, turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
