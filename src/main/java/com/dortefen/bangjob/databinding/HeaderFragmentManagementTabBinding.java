/*
 * Binds the header_fragment_management_tab layout: a FrameLayout root holding a tab bar, its
 * background, a radio group with a job button, a compete-analyse text, a status bar view and a
 * Fresco SimpleDraweeView background image. inflate creates the tree and hands the root to bind.
 * bind resolves seven ids in declaration order and throws a NullPointerException for the first one
 * absent. Only a full set of found views reaches the private constructor, so all public fields are
 * non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class HeaderFragmentManagementTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView btnCompeteAnalyse;

  @NonNull
  public final RelativeLayout layoutTabBar;

  @NonNull
  public final LinearLayout layoutTabBg;

  /**
   * Looked up by its own id rather than through rgJobContainer, so bind accepts it anywhere under
   * the root, not only inside that group.
   */
  @NonNull
  public final RadioButton rbJob;

  @NonNull
  public final RadioGroup rgJobContainer;

  /**
   * Declared as plain View, so bind accepts any view type under status_bar3.
   */
  @NonNull
  public final View statusBar3;

  /**
   * Assigned straight from findViewById, so if status or top_bar_bg names a view that is not a
   * SimpleDraweeView, bind fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final SimpleDraweeView topBarBg;

  private HeaderFragmentManagementTabBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView btnCompeteAnalyse, @NonNull RelativeLayout layoutTabBar,
      @NonNull LinearLayout layoutTabBg, @NonNull RadioButton rbJob,
      @NonNull RadioGroup rgJobContainer, @NonNull View statusBar3,
      @NonNull SimpleDraweeView topBarBg) {
    this.rootView = rootView;
    this.btnCompeteAnalyse = btnCompeteAnalyse;
    this.layoutTabBar = layoutTabBar;
    this.layoutTabBg = layoutTabBg;
    this.rbJob = rbJob;
    this.rgJobContainer = rgJobContainer;
    this.statusBar3 = statusBar3;
    this.topBarBg = topBarBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFragmentManagementTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFragmentManagementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; the addView below attaches and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_fragment_management_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFragmentManagementTabBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_compete_analyse;
      IMTextView btnCompeteAnalyse = rootView.findViewById(id);
      if (btnCompeteAnalyse == null) {
        break missingId;
      }

      id = R.id.layout_tab_bar;
      RelativeLayout layoutTabBar = rootView.findViewById(id);
      if (layoutTabBar == null) {
        break missingId;
      }

      id = R.id.layout_tab_bg;
      LinearLayout layoutTabBg = rootView.findViewById(id);
      if (layoutTabBg == null) {
        break missingId;
      }

      id = R.id.rb_job;
      RadioButton rbJob = rootView.findViewById(id);
      if (rbJob == null) {
        break missingId;
      }

      id = R.id.rg_job_container;
      RadioGroup rgJobContainer = rootView.findViewById(id);
      if (rgJobContainer == null) {
        break missingId;
      }

      id = R.id.status_bar3;
      View statusBar3 = rootView.findViewById(id);
      if (statusBar3 == null) {
        break missingId;
      }

      id = R.id.top_bar_bg;
      SimpleDraweeView topBarBg = rootView.findViewById(id);
      if (topBarBg == null) {
        break missingId;
      }

      return new HeaderFragmentManagementTabBinding((FrameLayout) rootView, btnCompeteAnalyse,
          layoutTabBar, layoutTabBg, rbJob, rgJobContainer, statusBar3, topBarBg);
    }
    // For example, if btn_compete_analyse and layout_tab_bar are found but layout_tab_bg is not,
    // id still holds R.id.layout_tab_bg and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
