/*
 * Binds the recommendation list item layout. `inflate` loads the layout and can attach it to a
 * parent, then hands the root to `bind`. `bind` looks up fourteen child views by id and stores
 * them in public final fields, so callers reach each view without calling findViewById again. If
 * any id is absent from the layout, `bind` throws NullPointerException naming the first missing
 * id, so a layout edit that drops or renames one of these ids fails here rather than at first use.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.module.job.detail.R;

/**
 * 推荐列表item
 */
public final class JobRecommendListItemLayoutBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in `bind`, so the layout's top element must be a
   * RelativeLayout or binding throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final LinearLayout nameIconLayout;

  public final IMTextView resumeInvite;

  public final IMAutoBreakViewGroupSingleLine tagsGroup;

  public final IMTextView userAge;

  public final View userDefaultView;

  public final IMTextView userExperience;

  public final View userHintView;

  public final SimpleDraweeView userIcon;

  public final LinearLayout userInfoLayout;

  public final IMTextView userJobName;

  public final IMTextView userLocation;

  public final IMUserNameTv userName;

  public final IMTextView userSalary;

  public final IMImageView userSex;

  /**
   * Only `bind` calls this constructor, and only after every lookup succeeded, so none of the
   * public view fields is ever null.
   */
  private JobRecommendListItemLayoutBinding(RelativeLayout rootView, LinearLayout nameIconLayout,
      IMTextView resumeInvite, IMAutoBreakViewGroupSingleLine tagsGroup, IMTextView userAge,
      View userDefaultView, IMTextView userExperience, View userHintView, SimpleDraweeView userIcon,
      LinearLayout userInfoLayout, IMTextView userJobName, IMTextView userLocation,
      IMUserNameTv userName, IMTextView userSalary, IMImageView userSex) {
    this.rootView = rootView;
    this.nameIconLayout = nameIconLayout;
    this.resumeInvite = resumeInvite;
    this.tagsGroup = tagsGroup;
    this.userAge = userAge;
    this.userDefaultView = userDefaultView;
    this.userExperience = userExperience;
    this.userHintView = userHintView;
    this.userIcon = userIcon;
    this.userInfoLayout = userInfoLayout;
    this.userJobName = userJobName;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userSalary = userSalary;
    this.userSex = userSex;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams until the view is later added somewhere.
   */
  public static JobRecommendListItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JobRecommendListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams generated from it, but attachToRoot is
    // false and the view is added by hand; if attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.job_recommend_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example a recycled item view,
   * and finds each child below rootView.
   */
  public static JobRecommendListItemLayoutBinding bind(View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets `id` before searching, so when a break leaves this block `id` still holds
    // the id that was not found and the message below can name it.
    missingId: {
      id = R.id.name_icon_layout;
      LinearLayout nameIconLayout = rootView.findViewById(id);
      if (nameIconLayout == null) {
        break missingId;
      }

      id = R.id.resume_invite;
      IMTextView resumeInvite = rootView.findViewById(id);
      if (resumeInvite == null) {
        break missingId;
      }

      id = R.id.tags_group;
      IMAutoBreakViewGroupSingleLine tagsGroup = rootView.findViewById(id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.user_age;
      IMTextView userAge = rootView.findViewById(id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_default_view;
      View userDefaultView = rootView.findViewById(id);
      if (userDefaultView == null) {
        break missingId;
      }

      id = R.id.user_experience;
      IMTextView userExperience = rootView.findViewById(id);
      if (userExperience == null) {
        break missingId;
      }

      id = R.id.user_hint_view;
      View userHintView = rootView.findViewById(id);
      if (userHintView == null) {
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

      id = R.id.user_job_name;
      IMTextView userJobName = rootView.findViewById(id);
      if (userJobName == null) {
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

      // Reached only when all fourteen lookups returned a view.
      return new JobRecommendListItemLayoutBinding((RelativeLayout) rootView, nameIconLayout,
          resumeInvite, tagsGroup, userAge, userDefaultView, userExperience, userHintView, userIcon,
          userInfoLayout, userJobName, userLocation, userName, userSalary, userSex);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
