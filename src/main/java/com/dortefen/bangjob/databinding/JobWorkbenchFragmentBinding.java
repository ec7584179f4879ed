/*
 * Binds the job_workbench_fragment layout to twelve typed view fields plus its IMLinearLayout
 * root. inflate produces the root view and passes it to bind, which looks up each child by id in a
 * fixed order. bind stops at the first absent child and throws NullPointerException with that id's
 * resource name. Only a fully resolved lookup reaches the private constructor, so every public
 * field is non-null on any instance.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.operations.view.OpBannerView;
import com.dortefen.bangjob.operations.view.OpLeftTopView;

public final class JobWorkbenchFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root itself, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final IMLinearLayout rootView;

  @NonNull
  public final OpBannerView bannnerView;

  @NonNull
  public final IMLinearLayout guideSupernatant;

  @NonNull
  public final IMButton guideSupernatantBtn;

  @NonNull
  public final IMImageView guideSupernatantImagePin;

  @NonNull
  public final IMTextView guideSupernatantText1;

  @NonNull
  public final IMLinearLayout guideSupernatantText2;

  @NonNull
  public final IMTextView guideSupernatantText3;

  @NonNull
  public final IMHeadBar jobWorkbenchBar;

  @NonNull
  public final SwipeMenuListView jobWorkbenchList;

  @NonNull
  public final FrameLayout layoutTopPrompt;

  @NonNull
  public final IMRelativeLayout listLayout;

  @NonNull
  public final OpLeftTopView topLeftView;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments are stored as given.
   */
  private JobWorkbenchFragmentBinding(@NonNull IMLinearLayout rootView,
      @NonNull OpBannerView bannnerView, @NonNull IMLinearLayout guideSupernatant,
      @NonNull IMButton guideSupernatantBtn, @NonNull IMImageView guideSupernatantImagePin,
      @NonNull IMTextView guideSupernatantText1, @NonNull IMLinearLayout guideSupernatantText2,
      @NonNull IMTextView guideSupernatantText3, @NonNull IMHeadBar jobWorkbenchBar,
      @NonNull SwipeMenuListView jobWorkbenchList, @NonNull FrameLayout layoutTopPrompt,
      @NonNull IMRelativeLayout listLayout, @NonNull OpLeftTopView topLeftView) {
    this.rootView = rootView;
    this.bannnerView = bannnerView;
    this.guideSupernatant = guideSupernatant;
    this.guideSupernatantBtn = guideSupernatantBtn;
    this.guideSupernatantImagePin = guideSupernatantImagePin;
    this.guideSupernatantText1 = guideSupernatantText1;
    this.guideSupernatantText2 = guideSupernatantText2;
    this.guideSupernatantText3 = guideSupernatantText3;
    this.jobWorkbenchBar = jobWorkbenchBar;
    this.jobWorkbenchList = jobWorkbenchList;
    this.layoutTopPrompt = layoutTopPrompt;
    this.listLayout = listLayout;
    this.topLeftView = topLeftView;
  }

  @Override
  @NonNull
  public IMLinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as IMLinearLayout.
    return rootView;
  }

  @NonNull
  public static JobWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller attaches the returned root itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only contributes layout params and inflate returns
    // the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.job_workbench_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkbenchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, if job_workbench_list is absent, the eight earlier views are found, the checks stop
    // there, and the three later ids are never queried.
    missingId: {
      id = R.id.bannner_view;
      OpBannerView bannnerView = rootView.findViewById(id);
      if (bannnerView == null) {
        break missingId;
      }

      id = R.id.guide_supernatant;
      IMLinearLayout guideSupernatant = rootView.findViewById(id);
      if (guideSupernatant == null) {
        break missingId;
      }

      id = R.id.guide_supernatant_btn;
      IMButton guideSupernatantBtn = rootView.findViewById(id);
      if (guideSupernatantBtn == null) {
        break missingId;
      }

      id = R.id.guide_supernatant_image_pin;
      IMImageView guideSupernatantImagePin = rootView.findViewById(id);
      if (guideSupernatantImagePin == null) {
        break missingId;
      }

      id = R.id.guide_supernatant_text_1;
      IMTextView guideSupernatantText1 = rootView.findViewById(id);
      if (guideSupernatantText1 == null) {
        break missingId;
      }

      id = R.id.guide_supernatant_text_2;
      // Assigned as IMLinearLayout to match the field type, so a view of another class at this id
      // fails with ClassCastException.
      IMLinearLayout guideSupernatantText2 = rootView.findViewById(id);
      if (guideSupernatantText2 == null) {
        break missingId;
      }

      id = R.id.guide_supernatant_text_3;
      IMTextView guideSupernatantText3 = rootView.findViewById(id);
      if (guideSupernatantText3 == null) {
        break missingId;
      }

      id = R.id.job_workbench_bar;
      IMHeadBar jobWorkbenchBar = rootView.findViewById(id);
      if (jobWorkbenchBar == null) {
        break missingId;
      }

      id = R.id.job_workbench_list;
      SwipeMenuListView jobWorkbenchList = rootView.findViewById(id);
      if (jobWorkbenchList == null) {
        break missingId;
      }

      id = R.id.layout_top_prompt;
      FrameLayout layoutTopPrompt = rootView.findViewById(id);
      if (layoutTopPrompt == null) {
        break missingId;
      }

      id = R.id.list_layout;
      IMRelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.top_left_view;
      // This is the last lookup; reaching the return below means all twelve views were found.
      OpLeftTopView topLeftView = rootView.findViewById(id);
      if (topLeftView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is an IMLinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new JobWorkbenchFragmentBinding((IMLinearLayout) rootView, bannnerView,
          guideSupernatant, guideSupernatantBtn, guideSupernatantImagePin, guideSupernatantText1,
          guideSupernatantText2, guideSupernatantText3, jobWorkbenchBar, jobWorkbenchList,
          layoutTopPrompt, listLayout, topLeftView);
    }
    // getResourceName turns the int id into its package:type/name string, so the message
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
