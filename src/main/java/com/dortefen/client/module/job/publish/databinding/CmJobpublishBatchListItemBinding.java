/*
 * View binding for the cm_jobpublish_batch_list_item layout: one list row with a checkbox, a user
 * icon, a name, area, age, experience, salary, job and reason texts, a sex icon, and several
 * container layouts. inflate builds the row, optionally adds it to a parent and hands the root to
 * bind. bind resolves fourteen children by ID in a fixed order and reuses the root itself as one
 * more field. The first missing child aborts with a NullPointerException naming its resource, so a
 * returned binding always has every field set.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishBatchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final IMTextView jobBatchInviteItemArea;

  @NonNull
  public final CheckBox jobBatchInviteItemCheck;

  @NonNull
  public final FrameLayout jobBatchInviteItemContainer;

  @NonNull
  public final RelativeLayout jobBatchInviteItemLayout;

  @NonNull
  public final IMUserNameTv jobBatchInviteItemName;

  /**
   * Holds the same object as the root, not a separate child. It is assigned from the root in bind
   * rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout jobBatchInviteListItemLayout;

  @NonNull
  public final IMTextView resumeFilteritemjob;

  @NonNull
  public final IMTextView resumeSalary;

  @NonNull
  public final IMTextView userAge;

  @NonNull
  public final IMTextView userExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  /**
   * Unlike the field above, this is a real child LinearLayout found by its own ID.
   */
  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final IMTextView userReason;

  @NonNull
  public final IMImageView userSex;

  /**
   * The constructor takes the root twice: once as rootView and once as
   * jobBatchInviteListItemLayout. Both therefore end up referring to the same view.
   */
  private CmJobpublishBatchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull IMTextView jobBatchInviteItemArea,
      @NonNull CheckBox jobBatchInviteItemCheck,
      @NonNull FrameLayout jobBatchInviteItemContainer,
      @NonNull RelativeLayout jobBatchInviteItemLayout, @NonNull IMUserNameTv jobBatchInviteItemName,
      @NonNull LinearLayout jobBatchInviteListItemLayout, @NonNull IMTextView resumeFilteritemjob,
      @NonNull IMTextView resumeSalary, @NonNull IMTextView userAge,
      @NonNull IMTextView userExperience, @NonNull SimpleDraweeView userIcon,
      @NonNull LinearLayout userInfoLayout, @NonNull IMTextView userReason,
      @NonNull IMImageView userSex) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.jobBatchInviteItemArea = jobBatchInviteItemArea;
    this.jobBatchInviteItemCheck = jobBatchInviteItemCheck;
    this.jobBatchInviteItemContainer = jobBatchInviteItemContainer;
    this.jobBatchInviteItemLayout = jobBatchInviteItemLayout;
    this.jobBatchInviteItemName = jobBatchInviteItemName;
    this.jobBatchInviteListItemLayout = jobBatchInviteListItemLayout;
    this.resumeFilteritemjob = resumeFilteritemjob;
    this.resumeSalary = resumeSalary;
    this.userAge = userAge;
    this.userExperience = userExperience;
    this.userIcon = userIcon;
    this.userInfoLayout = userInfoLayout;
    this.userReason = userReason;
    this.userSex = userSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishBatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's layout params are not generated from the containing list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishBatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the row is not added here. A caller that passes a parent with
    // attachToParent false gets params matched to that parent but still adds the row itself.
    View root = inflater.inflate(R.layout.cm_jobpublish_batch_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishBatchListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The divider is a plain View, so any view type with this ID satisfies the lookup.
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_area;
      IMTextView jobBatchInviteItemArea = rootView.findViewById(id);
      if (jobBatchInviteItemArea == null) {
        break missingId;
      }

      // A standard CheckBox, found by ID like the other children.
      id = R.id.job_batch_invite_item_check;
      CheckBox jobBatchInviteItemCheck = rootView.findViewById(id);
      if (jobBatchInviteItemCheck == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_container;
      FrameLayout jobBatchInviteItemContainer = rootView.findViewById(id);
      if (jobBatchInviteItemContainer == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_layout;
      RelativeLayout jobBatchInviteItemLayout = rootView.findViewById(id);
      if (jobBatchInviteItemLayout == null) {
        break missingId;
      }

      id = R.id.job_batch_invite_item_name;
      // The name field uses the IMUserNameTv widget, so the view with this ID in the layout must
      // be of that type for the assignment to hold.
      IMUserNameTv jobBatchInviteItemName = rootView.findViewById(id);
      if (jobBatchInviteItemName == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, which is why the cast needs the
      // layout root to be a LinearLayout.
      LinearLayout jobBatchInviteListItemLayout = (LinearLayout) rootView;

      // The remaining lookups follow the same pattern: reassign id, find the view, and break on
      // null.
      id = R.id.resume_filteritemjob;
      IMTextView resumeFilteritemjob = rootView.findViewById(id);
      if (resumeFilteritemjob == null) {
        break missingId;
      }

      id = R.id.resume_salary;
      IMTextView resumeSalary = rootView.findViewById(id);
      if (resumeSalary == null) {
        break missingId;
      }

      id = R.id.user_age;
      IMTextView userAge = rootView.findViewById(id);
      if (userAge == null) {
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

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_reason;
      IMTextView userReason = rootView.findViewById(id);
      if (userReason == null) {
        break missingId;
      }

      id = R.id.user_sex;
      IMImageView userSex = rootView.findViewById(id);
      if (userSex == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is passed both as rootView and
      // as jobBatchInviteListItemLayout.
      return new CmJobpublishBatchListItemBinding((LinearLayout) rootView, dividerLine,
          jobBatchInviteItemArea, jobBatchInviteItemCheck, jobBatchInviteItemContainer,
          jobBatchInviteItemLayout, jobBatchInviteItemName, jobBatchInviteListItemLayout,
          resumeFilteritemjob, resumeSalary, userAge, userExperience, userIcon, userInfoLayout,
          userReason, userSex);
    }
    // If several children are missing, only the first in lookup order is named, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
