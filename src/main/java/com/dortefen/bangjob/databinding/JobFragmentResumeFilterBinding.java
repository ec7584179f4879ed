/*
 * Gives typed access to every view of the resume filter fragment layout, whose root is a
 * LinearLayout. The layout contains a filter component, a pull-to-refresh list, a title and
 * subtitle, an auth container, empty, zero-tip and error layouts, and a bottom area with attention
 * and limit checkbox rows. Callers use inflate to create the layout and bind it in one step, or
 * bind to wrap a view that already exists. bind resolves 16 views by id, one after another, and
 * throws a NullPointerException naming the first one missing. Once a binding exists, every field
 * is non-null and can be used without checks. The fields are final and assigned only in the
 * private constructor.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public final class JobFragmentResumeFilterBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts it to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actternIcon;

  @NonNull
  public final CheckBox attentionCheckbox;

  /**
   * A plain View, so it is handled with View methods such as visibility changes without knowing
   * its concrete class.
   */
  @NonNull
  public final View attentionUnread;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * The empty, zero-tip and error layouts are separate fields, so each state's container can be
   * shown or hidden independently of the list.
   */
  @NonNull
  public final RelativeLayout emptyBusinessLayout;

  @NonNull
  public final LinearLayout fragmentResumeListZeroTip;

  /**
   * Concrete custom type from the ui components library, so its own methods can be called without
   * a cast.
   */
  @NonNull
  public final IMExFilterComponent fragmentResumefilter;

  @NonNull
  public final LinearLayout fragmentResumefilterAuthContainer;

  @NonNull
  public final ImageView fragmentResumefilterSubtitle;

  @NonNull
  public final IMTextView fragmentResumefilterTitle;

  /**
   * Referenced as PullToRefreshListView, so refresh-specific methods are available directly.
   */
  @NonNull
  public final PullToRefreshListView fragmentResumeprof;

  @NonNull
  public final LinearLayout jobSearchErrorLayout;

  /**
   * The attention row is bound as separate container, checkbox and icon fields, and the limit row
   * has the same split below.
   */
  @NonNull
  public final LinearLayout layoutAtterntion;

  @NonNull
  public final LinearLayout layoutLimit;

  @NonNull
  public final CheckBox limitCheckbox;

  @NonNull
  public final ImageView limitIcon;

  /**
   * Private, so the only route to an instance is bind, which has already rejected any null view.
   */
  private JobFragmentResumeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actternIcon, @NonNull CheckBox attentionCheckbox,
      @NonNull View attentionUnread, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout emptyBusinessLayout,
      @NonNull LinearLayout fragmentResumeListZeroTip,
      @NonNull IMExFilterComponent fragmentResumefilter,
      @NonNull LinearLayout fragmentResumefilterAuthContainer,
      @NonNull ImageView fragmentResumefilterSubtitle,
      @NonNull IMTextView fragmentResumefilterTitle,
      @NonNull PullToRefreshListView fragmentResumeprof,
      @NonNull LinearLayout jobSearchErrorLayout, @NonNull LinearLayout layoutAtterntion,
      @NonNull LinearLayout layoutLimit, @NonNull CheckBox limitCheckbox,
      @NonNull ImageView limitIcon) {
    this.rootView = rootView;
    this.actternIcon = actternIcon;
    this.attentionCheckbox = attentionCheckbox;
    this.attentionUnread = attentionUnread;
    this.bottomLayout = bottomLayout;
    this.emptyBusinessLayout = emptyBusinessLayout;
    this.fragmentResumeListZeroTip = fragmentResumeListZeroTip;
    this.fragmentResumefilter = fragmentResumefilter;
    this.fragmentResumefilterAuthContainer = fragmentResumefilterAuthContainer;
    this.fragmentResumefilterSubtitle = fragmentResumefilterSubtitle;
    this.fragmentResumefilterTitle = fragmentResumefilterTitle;
    this.fragmentResumeprof = fragmentResumeprof;
    this.jobSearchErrorLayout = jobSearchErrorLayout;
    this.layoutAtterntion = layoutAtterntion;
    this.layoutLimit = layoutLimit;
    this.limitCheckbox = limitCheckbox;
    this.limitIcon = limitIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFragmentResumeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentResumeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root itself. The view is added to the
    // parent afterwards when requested, and bind always searches the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.job_fragment_resume_filter, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so a caller passing attachToParent true must also
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentResumeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before calling findViewById. A break leaves id naming the absent
    // view, and the code after the block runs only on that path, because success returns from
    // inside it.
    missingId: {
      id = R.id.acttern_icon;
      ImageView actternIcon = rootView.findViewById(id);
      if (actternIcon == null) {
        break missingId;
      }

      id = R.id.attention_checkbox;
      CheckBox attentionCheckbox = rootView.findViewById(id);
      if (attentionCheckbox == null) {
        break missingId;
      }

      id = R.id.attention_unread;
      View attentionUnread = rootView.findViewById(id);
      if (attentionUnread == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_business_layout;
      RelativeLayout emptyBusinessLayout = rootView.findViewById(id);
      if (emptyBusinessLayout == null) {
        break missingId;
      }

      id = R.id.fragment_resume_list_zero_tip;
      LinearLayout fragmentResumeListZeroTip = rootView.findViewById(id);
      if (fragmentResumeListZeroTip == null) {
        break missingId;
      }

      id = R.id.fragment_resumefilter;
      IMExFilterComponent fragmentResumefilter = rootView.findViewById(id);
      if (fragmentResumefilter == null) {
        break missingId;
      }

      id = R.id.fragment_resumefilter_auth_container;
      LinearLayout fragmentResumefilterAuthContainer = rootView.findViewById(id);
      if (fragmentResumefilterAuthContainer == null) {
        break missingId;
      }

      id = R.id.fragment_resumefilter_subtitle;
      ImageView fragmentResumefilterSubtitle = rootView.findViewById(id);
      if (fragmentResumefilterSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_resumefilter_title;
      IMTextView fragmentResumefilterTitle = rootView.findViewById(id);
      if (fragmentResumefilterTitle == null) {
        break missingId;
      }

      id = R.id.fragment_resumeprof;
      PullToRefreshListView fragmentResumeprof = rootView.findViewById(id);
      if (fragmentResumeprof == null) {
        break missingId;
      }

      id = R.id.job_search_error_layout;
      LinearLayout jobSearchErrorLayout = rootView.findViewById(id);
      if (jobSearchErrorLayout == null) {
        break missingId;
      }

      id = R.id.layout_atterntion;
      LinearLayout layoutAtterntion = rootView.findViewById(id);
      if (layoutAtterntion == null) {
        break missingId;
      }

      id = R.id.layout_limit;
      LinearLayout layoutLimit = rootView.findViewById(id);
      if (layoutLimit == null) {
        break missingId;
      }

      id = R.id.limit_checkbox;
      CheckBox limitCheckbox = rootView.findViewById(id);
      if (limitCheckbox == null) {
        break missingId;
      }

      id = R.id.limit_icon;
      ImageView limitIcon = rootView.findViewById(id);
      if (limitIcon == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the 16 views are passed in the constructor's
      // parameter order.
      return new JobFragmentResumeFilterBinding((LinearLayout) rootView, actternIcon,
          attentionCheckbox, attentionUnread, bottomLayout, emptyBusinessLayout,
          fragmentResumeListZeroTip, fragmentResumefilter, fragmentResumefilterAuthContainer,
          fragmentResumefilterSubtitle, fragmentResumefilterTitle, fragmentResumeprof,
          jobSearchErrorLayout, layoutAtterntion, layoutLimit, limitCheckbox, limitIcon);
    }
    // The id is turned into a full resource name of the form package:id/name, so a missing limit
    // icon would yield a name ending in id/limit_icon in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
