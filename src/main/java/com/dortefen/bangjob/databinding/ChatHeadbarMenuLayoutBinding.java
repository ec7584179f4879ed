/*
 * Binds the chat_headbar_menu_layout layout, rooted in a LinearLayout, to typed references for its
 * menu entries. These are the card and unfit entries with their labels, plus the block and report
 * text views. Either inflate overload creates the tree and passes it to bind; bind can also wrap
 * an existing tree. bind requires all six children in a fixed lookup order and throws on the first
 * one that is missing. The binding keeps only the references it was built with.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ChatHeadbarMenuLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView chatHeadMenuBlockText;

  /**
   * The card and unfit entries are bound both as LinearLayout containers and through their inner
   * text views. The block and report entries are bound only as text views.
   */
  public final LinearLayout chatHeadMenuCard;

  public final TextView chatHeadMenuCardText;

  public final TextView chatHeadMenuReportText;

  public final LinearLayout chatHeadMenuUnfit;

  public final TextView chatHeadMenuUnfitText;

  private ChatHeadbarMenuLayoutBinding(LinearLayout rootView, TextView chatHeadMenuBlockText,
      LinearLayout chatHeadMenuCard, TextView chatHeadMenuCardText, TextView chatHeadMenuReportText,
      LinearLayout chatHeadMenuUnfit, TextView chatHeadMenuUnfitText) {
    this.rootView = rootView;
    this.chatHeadMenuBlockText = chatHeadMenuBlockText;
    this.chatHeadMenuCard = chatHeadMenuCard;
    this.chatHeadMenuCardText = chatHeadMenuCardText;
    this.chatHeadMenuReportText = chatHeadMenuReportText;
    this.chatHeadMenuUnfit = chatHeadMenuUnfit;
    this.chatHeadMenuUnfitText = chatHeadMenuUnfitText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatHeadbarMenuLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatHeadbarMenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent only lends layout params. Attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_headbar_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatHeadbarMenuLayoutBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order: block text, card, card text, report text, unfit, unfit text. If
      // the card container is missing, the exception names chat_head_menu_card and the later four
      // views are never checked.
      id = R.id.chat_head_menu_block_text;
      TextView chatHeadMenuBlockText = rootView.findViewById(id);
      if (chatHeadMenuBlockText == null) {
        break missingId;
      }

      id = R.id.chat_head_menu_card;
      LinearLayout chatHeadMenuCard = rootView.findViewById(id);
      if (chatHeadMenuCard == null) {
        break missingId;
      }

      id = R.id.chat_head_menu_card_text;
      TextView chatHeadMenuCardText = rootView.findViewById(id);
      if (chatHeadMenuCardText == null) {
        break missingId;
      }

      id = R.id.chat_head_menu_report_text;
      TextView chatHeadMenuReportText = rootView.findViewById(id);
      if (chatHeadMenuReportText == null) {
        break missingId;
      }

      id = R.id.chat_head_menu_unfit;
      LinearLayout chatHeadMenuUnfit = rootView.findViewById(id);
      if (chatHeadMenuUnfit == null) {
        break missingId;
      }

      id = R.id.chat_head_menu_unfit_text;
      TextView chatHeadMenuUnfitText = rootView.findViewById(id);
      if (chatHeadMenuUnfitText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type throws ClassCastException after
      // all six lookups succeed.
      return new ChatHeadbarMenuLayoutBinding((LinearLayout) rootView, chatHeadMenuBlockText,
          chatHeadMenuCard, chatHeadMenuCardText, chatHeadMenuReportText, chatHeadMenuUnfit,
          chatHeadMenuUnfitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
