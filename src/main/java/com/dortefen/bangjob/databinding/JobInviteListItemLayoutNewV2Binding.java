/*
 * Holds typed references to the views of the job_invite_list_item_layout_new_v2 layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate the layout as a detached root and pass it
 * to bind. A caller may also pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only after every lookup has
 * succeeded; otherwise it throws, naming the first id it could not find. Once built, every field
 * is final and non-null, so callers read the views without null checks.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

public final class JobInviteListItemLayoutNewV2Binding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IMTextView resumeInvite;

  @NonNull
  public final IMImageView resumeRealNameIv;

  @NonNull
  public final Space spUserIcon;

  @NonNull
  public final IMAutoBreakViewGroupSingleLine tagsGroup;

  @NonNull
  public final IMTextView tvEvaluation;

  @NonNull
  public final IMTextView tvWant;

  @NonNull
  public final IMTextView userExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final IMUserNameTv userName;

  @NonNull
  public final IMAutoBreakViewGroupSingleLine viewProfessional;

  @NonNull
  public final IMAutoBreakViewGroupSingleLine viewSearchExpectations;

  /**
   * Private, so bind is the only path shown here that builds an instance, and each field therefore
   * comes from a successful lookup.
   */
  private JobInviteListItemLayoutNewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IMTextView resumeInvite, @NonNull IMImageView resumeRealNameIv,
      @NonNull Space spUserIcon, @NonNull IMAutoBreakViewGroupSingleLine tagsGroup,
      @NonNull IMTextView tvEvaluation, @NonNull IMTextView tvWant,
      @NonNull IMTextView userExperience, @NonNull SimpleDraweeView userIcon,
      @NonNull IMUserNameTv userName, @NonNull IMAutoBreakViewGroupSingleLine viewProfessional,
      @NonNull IMAutoBreakViewGroupSingleLine viewSearchExpectations) {
    this.rootView = rootView;
    this.resumeInvite = resumeInvite;
    this.resumeRealNameIv = resumeRealNameIv;
    this.spUserIcon = spUserIcon;
    this.tagsGroup = tagsGroup;
    this.tvEvaluation = tvEvaluation;
    this.tvWant = tvWant;
    this.userExperience = userExperience;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewProfessional = viewProfessional;
    this.viewSearchExpectations = viewSearchExpectations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteListItemLayoutNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root element's layout attributes into
    // LayoutParams, and the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteListItemLayoutNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.job_invite_list_item_layout_new_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteListItemLayoutNewV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the missing
    // view's id. For example, if user_icon is absent, the seven earlier lookups succeed, id is
    // R.id.user_icon at the break, and the message names user_icon even if later views are also
    // missing.
    missingId: {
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

      id = R.id.sp_user_icon;
      Space spUserIcon = rootView.findViewById(id);
      if (spUserIcon == null) {
        break missingId;
      }

      id = R.id.tags_group;
      IMAutoBreakViewGroupSingleLine tagsGroup = rootView.findViewById(id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      IMTextView tvEvaluation = rootView.findViewById(id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_want;
      IMTextView tvWant = rootView.findViewById(id);
      if (tvWant == null) {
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

      id = R.id.user_name;
      IMUserNameTv userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_professional;
      IMAutoBreakViewGroupSingleLine viewProfessional = rootView.findViewById(id);
      if (viewProfessional == null) {
        break missingId;
      }

      id = R.id.view_search_expectations;
      IMAutoBreakViewGroupSingleLine viewSearchExpectations = rootView.findViewById(id);
      if (viewSearchExpectations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new JobInviteListItemLayoutNewV2Binding((ConstraintLayout) rootView, resumeInvite,
          resumeRealNameIv, spUserIcon, tagsGroup, tvEvaluation, tvWant, userExperience, userIcon,
          userName, viewProfessional, viewSearchExpectations);
    }
    // getResourceName yields the qualified package:type/entry form, and throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
