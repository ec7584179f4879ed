/*
 * Binds the header_ai_greet_setting layout, exposing one IMTextView under a LinearLayout root.
 * inflate builds the tree and calls bind, which looks that text view up by id and throws a
 * NullPointerException naming the id if it is absent, so a constructed instance never holds null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class HeaderAiGreetSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView aiReplyGreetTxtCard;

  private HeaderAiGreetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView aiReplyGreetTxtCard) {
    this.rootView = rootView;
    this.aiReplyGreetTxtCard = aiReplyGreetTxtCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAiGreetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAiGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_ai_greet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAiGreetSettingBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.ai_reply_greet_txt_card;
      IMTextView aiReplyGreetTxtCard = rootView.findViewById(id);
      if (aiReplyGreetTxtCard == null) {
        break missingId;
      }

      return new HeaderAiGreetSettingBinding((LinearLayout) rootView, aiReplyGreetTxtCard);
    }
    // With only one lookup, this is reached just when ai_reply_greet_txt_card is absent, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
