/*
 * Holds typed references to the eleven required child views of the job_invite_list_item_layout_v2
 * layout under a ConstraintLayout root. The inflate overloads produce a detached root, attach it
 * only on request and then call bind. bind resolves the children by id in a fixed order. It
 * returns a holder whose fields are all non-null, or it throws naming the first id that is
 * missing. The two Guideline fields are ConstraintLayout helper views; they are looked up and
 * required in the same way as the visible ones.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobInviteListItemLayoutV2Binding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final IMImageView resumeRedPackageIv;

  @NonNull
  public final TextView tvUserBaseInfo;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMTextView userJob;

  @NonNull
  public final IMTextView userJobMore;

  @NonNull
  public final IMUserNameTv userName;

  @NonNull
  public final IMTextView userReason;

  @NonNull
  public final IMTextView userSalaryMore;

  @NonNull
  public final View vJobTypeSplit;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private JobInviteListItemLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull IMImageView resumeRedPackageIv, @NonNull TextView tvUserBaseInfo,
      @NonNull SimpleDraweeView userIcon, @NonNull IMTextView userJob,
      @NonNull IMTextView userJobMore, @NonNull IMUserNameTv userName,
      @NonNull IMTextView userReason, @NonNull IMTextView userSalaryMore,
      @NonNull View vJobTypeSplit) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.resumeRedPackageIv = resumeRedPackageIv;
    this.tvUserBaseInfo = tvUserBaseInfo;
    this.userIcon = userIcon;
    this.userJob = userJob;
    this.userJobMore = userJobMore;
    this.userName = userName;
    this.userReason = userReason;
    this.userSalaryMore = userSalaryMore;
    this.vJobTypeSplit = vJobTypeSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteListItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteListItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.job_invite_list_item_layout_v2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteListItemLayoutV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that the break leaves it on the missing view. For
    // example, with user_job absent, the five lookups before it succeed, id equals R.id.user_job,
    // and the exception names user_job.
    missingId: {
      id = R.id.guide_line_v_left;
      // The generic findViewById result is cast by assignment, so a view with this id but of
      // another class throws ClassCastException rather than taking the break.
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.resume_red_package_iv;
      IMImageView resumeRedPackageIv = rootView.findViewById(id);
      if (resumeRedPackageIv == null) {
        break missingId;
      }

      id = R.id.tv_user_base_info;
      TextView tvUserBaseInfo = rootView.findViewById(id);
      if (tvUserBaseInfo == null) {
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

      id = R.id.user_job_more;
      IMTextView userJobMore = rootView.findViewById(id);
      if (userJobMore == null) {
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

      id = R.id.user_salary_more;
      IMTextView userSalaryMore = rootView.findViewById(id);
      if (userSalaryMore == null) {
        break missingId;
      }

      id = R.id.v_job_type_split;
      View vJobTypeSplit = rootView.findViewById(id);
      if (vJobTypeSplit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all
      // children were found.
      return new JobInviteListItemLayoutV2Binding((ConstraintLayout) rootView, guideLineVLeft,
          guideLineVRight, resumeRedPackageIv, tvUserBaseInfo, userIcon, userJob, userJobMore,
          userName, userReason, userSalaryMore, vJobTypeSplit);
    }
    // Turns the numeric id into its resource name for the message; an unresolvable id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
