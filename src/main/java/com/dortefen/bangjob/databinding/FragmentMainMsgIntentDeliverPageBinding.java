/*
 * Binds the fragment_main_msg_intent_deliver_page layout, whose RelativeLayout root contains a
 * pull-to-refresh list, a bottom RelativeLayout and three LinearLayouts named for empty cases: no
 * business promote, no job and no resume. bind resolves all five by ID in declaration order and
 * throws on the first missing one. The binding only stores references and changes no visibility
 * itself.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

/**
 * 沟通-意向消息-投递简历列表页
 */
public final class FragmentMainMsgIntentDeliverPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullToRefreshListView applyResumeList;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout noBusinessPromoteView;

  @NonNull
  public final LinearLayout noJobView;

  @NonNull
  public final LinearLayout noResumeView;

  private FragmentMainMsgIntentDeliverPageBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView applyResumeList, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout noBusinessPromoteView, @NonNull LinearLayout noJobView,
      @NonNull LinearLayout noResumeView) {
    this.rootView = rootView;
    this.applyResumeList = applyResumeList;
    this.bottomLayout = bottomLayout;
    this.noBusinessPromoteView = noBusinessPromoteView;
    this.noJobView = noJobView;
    this.noResumeView = noResumeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgIntentDeliverPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgIntentDeliverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root; parent is used only for layout params,
    // and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_msg_intent_deliver_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgIntentDeliverPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a layout missing bottom_layout fails after the list
      // lookup succeeds and reports bottom_layout, leaving the three empty-state IDs unchecked.
      id = R.id.apply_resume_list;
      PullToRefreshListView applyResumeList = rootView.findViewById(id);
      if (applyResumeList == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.no_business_promote_view;
      LinearLayout noBusinessPromoteView = rootView.findViewById(id);
      if (noBusinessPromoteView == null) {
        break missingId;
      }

      id = R.id.no_job_view;
      LinearLayout noJobView = rootView.findViewById(id);
      if (noJobView == null) {
        break missingId;
      }

      id = R.id.no_resume_view;
      LinearLayout noResumeView = rootView.findViewById(id);
      if (noResumeView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; its cast comes only after all five lookups, so a wrong
      // root type surfaces as ClassCastException rather than the missing-ID exception.
      return new FragmentMainMsgIntentDeliverPageBinding((RelativeLayout) rootView, applyResumeList,
          bottomLayout, noBusinessPromoteView, noJobView, noResumeView);
    }
    // Reached only by a break; the message appends the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
