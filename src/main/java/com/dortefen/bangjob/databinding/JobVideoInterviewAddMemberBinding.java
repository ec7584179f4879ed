/*
 * Binds the job_video_interview_add_member layout: a ConstraintLayout root plus nine children,
 * among them a Button, a TabLayout, a ViewPager, two IMTextViews, three LinearLayouts and a plain
 * View. Callers get an instance through inflate, which inflates and then calls bind, or through
 * bind on an existing root. bind resolves all nine ids before the private constructor runs, so
 * every public field is non-null once a binding exists. Nothing here links the TabLayout to the
 * ViewPager or fills any view; that is the caller's job.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobVideoInterviewAddMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout headbar;

  @NonNull
  public final IMTextView jobVideoBackTv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSelectedMember;

  /**
   * Held as a plain View, so bind accepts any view type under the seperator id.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IMTextView txtTitle;

  @NonNull
  public final ViewPager viewpager;

  private JobVideoInterviewAddMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout headbar, @NonNull IMTextView jobVideoBackTv,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutSelectedMember,
      @NonNull View seperator, @NonNull TabLayout tabLayout, @NonNull IMTextView txtTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.headbar = headbar;
    this.jobVideoBackTv = jobVideoBackTv;
    this.layoutBottom = layoutBottom;
    this.layoutSelectedMember = layoutSelectedMember;
    this.seperator = seperator;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVideoInterviewAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVideoInterviewAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params. addView below attaches
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.job_video_interview_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVideoInterviewAddMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Lookups follow declaration order, btn_ok first and viewpager last. If tab_layout and
    // viewpager are both absent, the seventh check breaks out and tab_layout is the id reported.
    missingId: {
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        id = R.id.btn_ok;
        break missingId;
      }
      LinearLayout headbar = rootView.findViewById(R.id.headbar);
      if (headbar == null) {
        id = R.id.headbar;
        break missingId;
      }
      IMTextView jobVideoBackTv = rootView.findViewById(R.id.job_video_back_tv);
      if (jobVideoBackTv == null) {
        id = R.id.job_video_back_tv;
        break missingId;
      }
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        id = R.id.layout_bottom;
        break missingId;
      }
      LinearLayout layoutSelectedMember = rootView.findViewById(R.id.layout_selected_member);
      if (layoutSelectedMember == null) {
        id = R.id.layout_selected_member;
        break missingId;
      }
      View seperator = rootView.findViewById(R.id.seperator);
      if (seperator == null) {
        id = R.id.seperator;
        break missingId;
      }
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }
      IMTextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        id = R.id.txt_title;
        break missingId;
      }
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        id = R.id.viewpager;
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new JobVideoInterviewAddMemberBinding((ConstraintLayout) rootView, btnOk, headbar,
          jobVideoBackTv, layoutBottom, layoutSelectedMember, seperator, tabLayout, txtTitle,
          viewpager);
    }
    // getResourceName renders the id as package:type/entry, so the exception names the missing
    // view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
