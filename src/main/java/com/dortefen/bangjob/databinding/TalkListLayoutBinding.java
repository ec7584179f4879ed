/*
 * Binds the talk_list_layout screen, a CoordinatorLayout holding an app bar, a RecyclerView and
 * three app-specific widget types, to typed final fields. Callers get a binding either by
 * inflating the layout or by calling bind on an existing tree, and both inflate overloads delegate
 * to bind. bind resolves the five children in a fixed order and stops at the first missing one,
 * turning its ID into a resource name for the exception. As a result, a returned binding has every
 * field non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.talklistpage.TalkListFilterWidget;
import com.dortefen.zpb.imchatquick.resprate.RespRateWidget;
import com.dortefen.zpb.imchatquick.view.ZpbQuickMsgOldUserCard;

public final class TalkListLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TalkListFilterWidget chatListFilter;

  @NonNull
  public final RespRateWidget chatListRespRate;

  @NonNull
  public final AppBarLayout talkAppBarLayout;

  @NonNull
  public final RecyclerView talkRv;

  @NonNull
  public final ZpbQuickMsgOldUserCard talkWorkBench;

  private TalkListLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TalkListFilterWidget chatListFilter, @NonNull RespRateWidget chatListRespRate,
      @NonNull AppBarLayout talkAppBarLayout, @NonNull RecyclerView talkRv,
      @NonNull ZpbQuickMsgOldUserCard talkWorkBench) {
    this.rootView = rootView;
    this.chatListFilter = chatListFilter;
    this.chatListRespRate = chatListRespRate;
    this.talkAppBarLayout = talkAppBarLayout;
    this.talkRv = talkRv;
    this.talkWorkBench = talkWorkBench;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the parent's layout params while leaving attachment to
    // the explicit addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.talk_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all five checks. Because id is overwritten just before
    // each lookup, a break leaves it on the failing view. A tree missing only talk_rv therefore
    // reports R.id.talk_rv even though the first three lookups succeeded.
    missingId: {
      id = R.id.chat_list_filter;
      TalkListFilterWidget chatListFilter = rootView.findViewById(id);
      if (chatListFilter == null) {
        break missingId;
      }

      id = R.id.chat_list_resp_rate;
      RespRateWidget chatListRespRate = rootView.findViewById(id);
      if (chatListRespRate == null) {
        break missingId;
      }

      id = R.id.talk_app_bar_layout;
      AppBarLayout talkAppBarLayout = rootView.findViewById(id);
      if (talkAppBarLayout == null) {
        break missingId;
      }

      id = R.id.talk_rv;
      RecyclerView talkRv = rootView.findViewById(id);
      if (talkRv == null) {
        break missingId;
      }

      id = R.id.talk_work_bench;
      ZpbQuickMsgOldUserCard talkWorkBench = rootView.findViewById(id);
      if (talkWorkBench == null) {
        break missingId;
      }

      // All five children were found; the cast requires the root to be a CoordinatorLayout.
      return new TalkListLayoutBinding((CoordinatorLayout) rootView, chatListFilter,
          chatListRespRate, talkAppBarLayout, talkRv, talkWorkBench);
    }
    // Converts the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
