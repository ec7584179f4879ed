/*
 * Binds the fragment_main_msg_intent_container layout: a RelativeLayout root with a custom view
 * pager, a tab bar view, a top LinearLayout and a divider view. inflate always builds the tree
 * detached and lets bind check the four IDs in order, so a binding is returned only when all four
 * views exist under the root. getRoot gives the RelativeLayout for the caller to place on screen.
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

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.bangjob.job.widgets.MainMsgTabBarView;

/**
 * 沟通-意向消息列表页
 */
public final class FragmentMainMsgIntentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager msgIntentContainerVp;

  @NonNull
  public final MainMsgTabBarView tbvTabView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View viewLine;

  private FragmentMainMsgIntentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager msgIntentContainerVp, @NonNull MainMsgTabBarView tbvTabView,
      @NonNull LinearLayout topLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.msgIntentContainerVp = msgIntentContainerVp;
    this.tbvTabView = tbvTabView;
    this.topLayout = topLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgIntentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgIntentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so the inflater returns the layout root; passing
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_main_msg_intent_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgIntentContainerBinding bind(@NonNull View rootView) {
    int id;
    // The checked order is pager, tab bar, top layout, divider; whichever null comes first ends
    // the block with id set to its ID, so a layout lacking only top_layout reports top_layout.
    missingId: {
      id = R.id.msg_intent_container_vp;
      CustomViewPager msgIntentContainerVp = rootView.findViewById(id);
      if (msgIntentContainerVp == null) {
        break missingId;
      }

      id = R.id.tbv_tab_view;
      MainMsgTabBarView tbvTabView = rootView.findViewById(id);
      if (tbvTabView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, so this lookup accepts whatever view class carries view_line.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentMainMsgIntentContainerBinding((RelativeLayout) rootView, msgIntentContainerVp,
          tbvTabView, topLayout, viewLine);
    }
    // Each break follows an assignment to id, so this converts the ID of the missing view into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
