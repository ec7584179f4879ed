/*
 * Binds the top filter layout: a LinearLayout root holding attention and limit toggles, their
 * icons, an unread marker, an IMExFilterComponent and a nested countdown section. inflate creates
 * the view tree and passes it to bind. bind fetches nine children in a fixed order, stops at the
 * first one not found and throws with that view's resource name. The countdown section is wrapped
 * in its own ZpbTalentTaskTipLayoutBinding, so its inner views are reached through rlCountdown and
 * not through fields of this class.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangjob.R;

public final class LayoutTopFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actternIcon;

  @NonNull
  public final CheckBox attentionCheckbox;

  /**
   * Declared as a plain View, so bind makes no widget-specific cast for it.
   */
  @NonNull
  public final View attentionUnread;

  @NonNull
  public final IMExFilterComponent inviteFilter;

  @NonNull
  public final LinearLayout layoutAtterntion;

  @NonNull
  public final LinearLayout layoutLimit;

  @NonNull
  public final CheckBox limitCheckbox;

  @NonNull
  public final ImageView limitIcon;

  /**
   * Binding for an included sub-layout rather than a single view; its children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final ZpbTalentTaskTipLayoutBinding rlCountdown;

  private LayoutTopFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView actternIcon,
      @NonNull CheckBox attentionCheckbox, @NonNull View attentionUnread,
      @NonNull IMExFilterComponent inviteFilter, @NonNull LinearLayout layoutAtterntion,
      @NonNull LinearLayout layoutLimit, @NonNull CheckBox limitCheckbox,
      @NonNull ImageView limitIcon, @NonNull ZpbTalentTaskTipLayoutBinding rlCountdown) {
    this.rootView = rootView;
    this.actternIcon = actternIcon;
    this.attentionCheckbox = attentionCheckbox;
    this.attentionUnread = attentionUnread;
    this.inviteFilter = inviteFilter;
    this.layoutAtterntion = layoutAtterntion;
    this.layoutLimit = layoutLimit;
    this.limitCheckbox = limitCheckbox;
    this.limitIcon = limitIcon;
    this.rlCountdown = rlCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes the method return the inflated
    // root whether or not it is attached; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_top_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. For example, if acttern_icon is found but
    // attention_checkbox is not, id still holds R.id.attention_checkbox when the block exits, and
    // the message names that view.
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

      id = R.id.invite_filter;
      IMExFilterComponent inviteFilter = rootView.findViewById(id);
      if (inviteFilter == null) {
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

      id = R.id.rl_countdown;
      // Only the container of the included layout is checked here; its inner views are resolved by
      // the nested bind below.
      View rlCountdown = rootView.findViewById(id);
      if (rlCountdown == null) {
        break missingId;
      }
      // Searches from the rlCountdown view, not from the outer root, so the included layout's
      // children are matched inside that section.
      ZpbTalentTaskTipLayoutBinding binding_rlCountdown = ZpbTalentTaskTipLayoutBinding.bind(rlCountdown);

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every lookup succeeded.
      return new LayoutTopFilterBinding((LinearLayout) rootView, actternIcon, attentionCheckbox,
          attentionUnread, inviteFilter, layoutAtterntion, layoutLimit, limitCheckbox, limitIcon,
          binding_rlCountdown);
    }
    // getResourceName turns the int id into its full resource name for the message; an id with no
    // matching resource would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
