/*
 * Binds the footer_ai_greet_setting layout: a LinearLayout root holding one IMTextView with the ID
 * ai_greet_setting_edit_txt_add. inflate creates the tree and passes it to bind. bind finds that
 * one view, or throws a NullPointerException naming its resource.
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

public final class FooterAiGreetSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView aiGreetSettingEditTxtAdd;

  private FooterAiGreetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView aiGreetSettingEditTxtAdd) {
    this.rootView = rootView;
    this.aiGreetSettingEditTxtAdd = aiGreetSettingEditTxtAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAiGreetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAiGreetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent, so bind
    // casts and searches the right view.
    View root = inflater.inflate(R.layout.footer_ai_greet_setting, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAiGreetSettingBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only failure path reports ai_greet_setting_edit_txt_add.
    missingId: {
      id = R.id.ai_greet_setting_edit_txt_add;
      IMTextView aiGreetSettingEditTxtAdd = (IMTextView) rootView.findViewById(id);
      if (aiGreetSettingEditTxtAdd == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // class.
      return new FooterAiGreetSettingBinding((LinearLayout) rootView, aiGreetSettingEditTxtAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
