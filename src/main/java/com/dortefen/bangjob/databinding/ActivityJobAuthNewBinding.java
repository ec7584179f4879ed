/*
 * Binds the views of the activity_job_auth_new layout into typed public fields so callers reach
 * them without their own lookups. Either inflate overload builds the view tree from that layout
 * and hands it to bind. bind looks up each required child by id in a fixed order, then either
 * builds the holder or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, since bind casts it. Every field is final and set only by the private
 * constructor, so an instance never changes once built.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityJobAuthNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar authHeadbar;

  @NonNull
  public final IMTextView describeTv;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final LinearLayout llInviteByJobCard;

  @NonNull
  public final RecyclerView rvInviteByJob;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IMTextView subtitleTv;

  @NonNull
  public final IMTextView titleTv;

  @NonNull
  public final IMTextView tvInviteCardTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found and is non-null.
   */
  private ActivityJobAuthNewBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar authHeadbar, @NonNull IMTextView describeTv,
      @NonNull RecyclerView listView, @NonNull LinearLayout llErrorLayout,
      @NonNull LinearLayout llInviteByJobCard, @NonNull RecyclerView rvInviteByJob,
      @NonNull NestedScrollView scrollView, @NonNull IMTextView subtitleTv,
      @NonNull IMTextView titleTv, @NonNull IMTextView tvInviteCardTitle) {
    this.rootView = rootView;
    this.authHeadbar = authHeadbar;
    this.describeTv = describeTv;
    this.listView = listView;
    this.llErrorLayout = llErrorLayout;
    this.llInviteByJobCard = llInviteByJobCard;
    this.rvInviteByJob = rvInviteByJob;
    this.scrollView = scrollView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.tvInviteCardTitle = tvInviteCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobAuthNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobAuthNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not the
    // parent; the parent is still used to build the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_job_auth_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobAuthNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skips the constructor and lands on the
    // exception below.
    missingId: {
      id = R.id.auth_headbar;
      IMHeadBar authHeadbar = rootView.findViewById(id);
      if (authHeadbar == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      IMTextView describeTv = rootView.findViewById(id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = rootView.findViewById(id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_invite_by_job_card;
      LinearLayout llInviteByJobCard = rootView.findViewById(id);
      if (llInviteByJobCard == null) {
        break missingId;
      }

      id = R.id.rv_invite_by_job;
      RecyclerView rvInviteByJob = rootView.findViewById(id);
      if (rvInviteByJob == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      IMTextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      IMTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_invite_card_title;
      IMTextView tvInviteCardTitle = rootView.findViewById(id);
      if (tvInviteCardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new ActivityJobAuthNewBinding((RelativeLayout) rootView, authHeadbar, describeTv,
          listView, llErrorLayout, llInviteByJobCard, rvInviteByJob, scrollView, subtitleTv, titleTv,
          tvInviteCardTitle);
    }
    // Turns the numeric id into its full resource name, ending in id/list_view for example, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
