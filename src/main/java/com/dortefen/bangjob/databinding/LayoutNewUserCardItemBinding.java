/*
 * Holds direct references to the views of layout_new_user_card_item: a RelativeLayout root with a
 * title, a subtitle, a subtitle icon, a status label and a content container. inflate builds the
 * tree and passes its root to bind. bind checks each required id in turn and either builds the
 * holder or throws naming the first missing one.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

public final class LayoutNewUserCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cardItemContent;

  /**
   * Holds the root view itself, the same object that getRoot returns, not a separately found
   * child.
   */
  @NonNull
  public final RelativeLayout cardItemLayout;

  @NonNull
  public final ShapeTextView cardItemStatus;

  @NonNull
  public final TextView cardItemSubtitle;

  @NonNull
  public final SimpleDraweeView cardItemSubtitleIcon;

  @NonNull
  public final TextView cardItemTitle;

  private LayoutNewUserCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cardItemContent, @NonNull RelativeLayout cardItemLayout,
      @NonNull ShapeTextView cardItemStatus, @NonNull TextView cardItemSubtitle,
      @NonNull SimpleDraweeView cardItemSubtitleIcon, @NonNull TextView cardItemTitle) {
    this.rootView = rootView;
    this.cardItemContent = cardItemContent;
    this.cardItemLayout = cardItemLayout;
    this.cardItemStatus = cardItemStatus;
    this.cardItemSubtitle = cardItemSubtitle;
    this.cardItemSubtitleIcon = cardItemSubtitleIcon;
    this.cardItemTitle = cardItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately by addView, so
    // bind always runs on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.layout_new_user_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // card_item_content is looked up before the root is cast. If the content view is missing, it
      // is reported as a missing id even when the root type is also wrong.
      id = R.id.card_item_content;
      ConstraintLayout cardItemContent = rootView.findViewById(id);
      if (cardItemContent == null) {
        break missingId;
      }

      // This is a cast rather than a lookup: the root must be a RelativeLayout, or this line
      // throws ClassCastException.
      RelativeLayout cardItemLayout = (RelativeLayout) rootView;

      id = R.id.card_item_status;
      ShapeTextView cardItemStatus = rootView.findViewById(id);
      if (cardItemStatus == null) {
        break missingId;
      }

      id = R.id.card_item_subtitle;
      TextView cardItemSubtitle = rootView.findViewById(id);
      if (cardItemSubtitle == null) {
        break missingId;
      }

      id = R.id.card_item_subtitle_icon;
      SimpleDraweeView cardItemSubtitleIcon = rootView.findViewById(id);
      if (cardItemSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.card_item_title;
      TextView cardItemTitle = rootView.findViewById(id);
      if (cardItemTitle == null) {
        break missingId;
      }

      return new LayoutNewUserCardItemBinding((RelativeLayout) rootView, cardItemContent,
          cardItemLayout, cardItemStatus, cardItemSubtitle, cardItemSubtitleIcon, cardItemTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if
    // card_item_subtitle_icon is absent, getResourceName turns that id into the readable name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
