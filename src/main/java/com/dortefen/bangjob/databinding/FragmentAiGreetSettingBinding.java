/*
 * Binds the fragment_ai_greet_setting layout under a FrameLayout root: a ListView, an IMHeadBar
 * and a FrameLayout with the ID layout_loading. Both inflate overloads end in bind. bind resolves
 * the three IDs in order and returns a binding of final references, or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class FragmentAiGreetSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView aiGreetSettingLvGreet;

  @NonNull
  public final IMHeadBar aiReplySettingHeadBar;

  @NonNull
  public final FrameLayout layoutLoading;

  private FragmentAiGreetSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ListView aiGreetSettingLvGreet, @NonNull IMHeadBar aiReplySettingHeadBar,
      @NonNull FrameLayout layoutLoading) {
    this.rootView = rootView;
    this.aiGreetSettingLvGreet = aiGreetSettingLvGreet;
    this.aiReplySettingHeadBar = aiReplySettingHeadBar;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiGreetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, not the parent, which bind needs for
    // its cast and search.
    View root = inflater.inflate(R.layout.fragment_ai_greet_setting, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiGreetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding that ID, which the message
    // after the block reports.
    missingId: {
      id = R.id.ai_greet_setting_lv_greet;
      ListView aiGreetSettingLvGreet = (ListView) rootView.findViewById(id);
      if (aiGreetSettingLvGreet == null) {
        break missingId;
      }

      id = R.id.ai_reply_setting_head_bar;
      IMHeadBar aiReplySettingHeadBar = (IMHeadBar) rootView.findViewById(id);
      if (aiReplySettingHeadBar == null) {
        break missingId;
      }

      // FragmentAddMemberBinding also looks up R.id.layout_loading, but findViewById searches only
      // this root's tree, so each binding finds its own view.
      id = R.id.layout_loading;
      FrameLayout layoutLoading = (FrameLayout) rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      return new FragmentAiGreetSettingBinding((FrameLayout) rootView, aiGreetSettingLvGreet,
          aiReplySettingHeadBar, layoutLoading);
    }
    // getResourceName gives the full name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
