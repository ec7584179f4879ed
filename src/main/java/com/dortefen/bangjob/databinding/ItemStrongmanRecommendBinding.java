/*
 * Gives typed access to the check box, avatar, five text fields and two line views of the
 * item_strongman_recommend layout. inflate builds the tree and passes it to bind. bind checks each
 * of the nine children in the order the fields are declared and stops at the first one missing,
 * then throws with that ID's resource name. The root must be a ConstraintLayout; getRoot hands
 * back that same view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemStrongmanRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckbSelectArrow;

  @NonNull
  public final IMTextView tvAge;

  @NonNull
  public final IMTextView tvLocation;

  @NonNull
  public final IMTextView tvName;

  @NonNull
  public final IMTextView tvSearchJobType;

  @NonNull
  public final IMTextView tvWorkExperience;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final View viewFirstLine;

  @NonNull
  public final View viewSecondLine;

  /**
   * Private; reached only from bind once all nine lookups have returned non-null views.
   */
  private ItemStrongmanRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ckbSelectArrow, @NonNull IMTextView tvAge, @NonNull IMTextView tvLocation,
      @NonNull IMTextView tvName, @NonNull IMTextView tvSearchJobType,
      @NonNull IMTextView tvWorkExperience, @NonNull SimpleDraweeView userIcon,
      @NonNull View viewFirstLine, @NonNull View viewSecondLine) {
    this.rootView = rootView;
    this.ckbSelectArrow = ckbSelectArrow;
    this.tvAge = tvAge;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSearchJobType = tvSearchJobType;
    this.tvWorkExperience = tvWorkExperience;
    this.userIcon = userIcon;
    this.viewFirstLine = viewFirstLine;
    this.viewSecondLine = viewSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrongmanRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not fitted to any container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrongmanRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the manual addView below does the attaching,
    // and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_strongman_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrongmanRecommendBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, which is the one reported if that lookup
    // finds nothing.
    int id;
    // Each break leaves this block early, so the constructor call at its end runs only when all
    // nine views exist.
    missingId: {
      id = R.id.ckb_select_arrow;
      CheckBox ckbSelectArrow = rootView.findViewById(id);
      if (ckbSelectArrow == null) {
        break missingId;
      }

      id = R.id.tv_age;
      IMTextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_location;
      IMTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      IMTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search_job_type;
      IMTextView tvSearchJobType = rootView.findViewById(id);
      if (tvSearchJobType == null) {
        break missingId;
      }

      id = R.id.tv_work_experience;
      IMTextView tvWorkExperience = rootView.findViewById(id);
      if (tvWorkExperience == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.view_first_line;
      View viewFirstLine = rootView.findViewById(id);
      if (viewFirstLine == null) {
        break missingId;
      }

      id = R.id.view_second_line;
      View viewSecondLine = rootView.findViewById(id);
      if (viewSecondLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ItemStrongmanRecommendBinding((ConstraintLayout) rootView, ckbSelectArrow, tvAge,
          tvLocation, tvName, tvSearchJobType, tvWorkExperience, userIcon, viewFirstLine,
          viewSecondLine);
    }
    // The resource name makes the message readable; for example, a layout lacking the second line
    // view reports view_second_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
