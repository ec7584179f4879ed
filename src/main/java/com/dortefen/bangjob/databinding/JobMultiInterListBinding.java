/*
 * Binds the views of the job_multi_inter_list layout, whose root is a LinearLayout, to nine typed
 * final fields, among them a RadioGroup with two RadioButtons, an EditText and a ViewPager.
 * inflate creates the tree and hands its root to bind. bind finds each child by id in a fixed
 * order and builds the instance through the private constructor only if every lookup succeeded.
 * The fields are final and set once, so a binding keeps pointing at the views of the tree it was
 * built from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMultiInterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup jobMultiCreateGroupContainer;

  @NonNull
  public final RadioButton jobMultiCreatePassInvite;

  @NonNull
  public final IMImageView jobMultiCreateRoomIcon;

  @NonNull
  public final LinearLayout jobMultiCreateTabBar;

  @NonNull
  public final RadioButton jobMultiCreateWaitInvite;

  @NonNull
  public final EditText jobMultiEdit;

  @NonNull
  public final IMTextView jobMultiInterTv;

  @NonNull
  public final IMImageView jobMultiJoinRoomImg;

  @NonNull
  public final ViewPager jobMultiListViewpager;

  /**
   * Only bind calls this, so each argument has already been found non-null.
   */
  private JobMultiInterListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup jobMultiCreateGroupContainer,
      @NonNull RadioButton jobMultiCreatePassInvite,
      @NonNull IMImageView jobMultiCreateRoomIcon,
      @NonNull LinearLayout jobMultiCreateTabBar,
      @NonNull RadioButton jobMultiCreateWaitInvite,
      @NonNull EditText jobMultiEdit,
      @NonNull IMTextView jobMultiInterTv,
      @NonNull IMImageView jobMultiJoinRoomImg,
      @NonNull ViewPager jobMultiListViewpager) {
    this.rootView = rootView;
    this.jobMultiCreateGroupContainer = jobMultiCreateGroupContainer;
    this.jobMultiCreatePassInvite = jobMultiCreatePassInvite;
    this.jobMultiCreateRoomIcon = jobMultiCreateRoomIcon;
    this.jobMultiCreateTabBar = jobMultiCreateTabBar;
    this.jobMultiCreateWaitInvite = jobMultiCreateWaitInvite;
    this.jobMultiEdit = jobMultiEdit;
    this.jobMultiInterTv = jobMultiInterTv;
    this.jobMultiJoinRoomImg = jobMultiJoinRoomImg;
    this.jobMultiListViewpager = jobMultiListViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind was given, the top of the tree that holds every field's view.
    return rootView;
  }

  @NonNull
  public static JobMultiInterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiInterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the inflater returns the new LinearLayout root rather than parent,
    // which the cast in bind depends on; parent still supplies layout params.
    View root = inflater.inflate(R.layout.job_multi_inter_list, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiInterListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if job_multi_create_room_icon is absent, the first two lookups pass, id is set
    // to that id, the third lookup returns null, and the break skips to the exception naming it.
    missingId: {
      id = R.id.job_multi_create_group_container;
      RadioGroup jobMultiCreateGroupContainer = rootView.findViewById(id);
      if (jobMultiCreateGroupContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_create_pass_invite;
      RadioButton jobMultiCreatePassInvite = rootView.findViewById(id);
      if (jobMultiCreatePassInvite == null) {
        break missingId;
      }

      id = R.id.job_multi_create_room_icon;
      IMImageView jobMultiCreateRoomIcon = rootView.findViewById(id);
      if (jobMultiCreateRoomIcon == null) {
        break missingId;
      }

      id = R.id.job_multi_create_tab_bar;
      LinearLayout jobMultiCreateTabBar = rootView.findViewById(id);
      if (jobMultiCreateTabBar == null) {
        break missingId;
      }

      id = R.id.job_multi_create_wait_invite;
      RadioButton jobMultiCreateWaitInvite = rootView.findViewById(id);
      if (jobMultiCreateWaitInvite == null) {
        break missingId;
      }

      id = R.id.job_multi_edit;
      EditText jobMultiEdit = rootView.findViewById(id);
      if (jobMultiEdit == null) {
        break missingId;
      }

      id = R.id.job_multi_inter_tv;
      IMTextView jobMultiInterTv = rootView.findViewById(id);
      if (jobMultiInterTv == null) {
        break missingId;
      }

      id = R.id.job_multi_join_room_img;
      IMImageView jobMultiJoinRoomImg = rootView.findViewById(id);
      if (jobMultiJoinRoomImg == null) {
        break missingId;
      }

      id = R.id.job_multi_list_viewpager;
      ViewPager jobMultiListViewpager = rootView.findViewById(id);
      if (jobMultiListViewpager == null) {
        break missingId;
      }

      // Runs only after all nine views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new JobMultiInterListBinding((LinearLayout) rootView, jobMultiCreateGroupContainer,
          jobMultiCreatePassInvite, jobMultiCreateRoomIcon, jobMultiCreateTabBar,
          jobMultiCreateWaitInvite, jobMultiEdit, jobMultiInterTv, jobMultiJoinRoomImg,
          jobMultiListViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
