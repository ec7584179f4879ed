/*
 * Binds the personal_score_tab_item layout, a RelativeLayout root with one text view. inflate
 * creates the tree and bind looks up that single view. If tab_text is absent, bind throws a
 * NullPointerException naming it.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class PersonalScoreTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView tabText;

  private PersonalScoreTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalScoreTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalScoreTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params here; attaching happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.personal_score_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalScoreTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break here can only mean tab_text is missing, and id already holds it
      // for the message.
      id = R.id.tab_text;
      IMTextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new PersonalScoreTabItemBinding((RelativeLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
