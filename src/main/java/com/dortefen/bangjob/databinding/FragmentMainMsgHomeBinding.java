/*
 * Binds the fragment_main_msg_home layout, a RelativeLayout root with a custom view pager and a
 * top bar view. Both inflate methods end in bind, which finds the pager first and then the bar,
 * and builds the binding only when both exist. Fields are final and set once in the private
 * constructor, so a binding keeps pointing at the tree it was bound to.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.bangjob.job.widgets.MainMsgTopBarView;

/**
 * 沟通消息列表页
 */
public final class FragmentMainMsgHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager msgHomeContainerVp;

  @NonNull
  public final MainMsgTopBarView tbvMsgBar;

  private FragmentMainMsgHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager msgHomeContainerVp, @NonNull MainMsgTopBarView tbvMsgBar) {
    this.rootView = rootView;
    this.msgHomeContainerVp = msgHomeContainerVp;
    this.tbvMsgBar = tbvMsgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and the root is not attached.
   */
  @NonNull
  public static FragmentMainMsgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_msg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgHomeBinding bind(@NonNull View rootView) {
    int id;
    // If msg_home_container_vp is absent the bar is never looked up, and the exception names the
    // pager.
    missingId: {
      id = R.id.msg_home_container_vp;
      CustomViewPager msgHomeContainerVp = rootView.findViewById(id);
      if (msgHomeContainerVp == null) {
        break missingId;
      }

      id = R.id.tbv_msg_bar;
      MainMsgTopBarView tbvMsgBar = rootView.findViewById(id);
      if (tbvMsgBar == null) {
        break missingId;
      }

      return new FragmentMainMsgHomeBinding((RelativeLayout) rootView, msgHomeContainerVp,
          tbvMsgBar);
    }
    // id here is the ID of the first lookup that returned null, resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
