/*
 * Wraps one AI greeting data row: a custom LinearLayout section plus a description text and an
 * edit text view. inflate builds the row under an optional parent and hands its root to bind. bind
 * checks the three children in order and either returns a fully populated instance or throws
 * NullPointerException with the resource name of the first id not found.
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

/**
 * AI 招呼语数据条目
 **/
public final class AiGreetDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiGreetDataItemLayoutCustom;

  @NonNull
  public final IMTextView aiGreetDataItemTxtDec;

  @NonNull
  public final IMTextView aiGreetDataItemTxtEdit;

  private AiGreetDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiGreetDataItemLayoutCustom, @NonNull IMTextView aiGreetDataItemTxtDec,
      @NonNull IMTextView aiGreetDataItemTxtEdit) {
    this.rootView = rootView;
    this.aiGreetDataItemLayoutCustom = aiGreetDataItemLayoutCustom;
    this.aiGreetDataItemTxtDec = aiGreetDataItemTxtDec;
    this.aiGreetDataItemTxtEdit = aiGreetDataItemTxtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGreetDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGreetDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built; attach is false so this returns the row
    // root, and the optional addView below performs the attach.
    View root = inflater.inflate(R.layout.ai_greet_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGreetDataItemBinding bind(@NonNull View rootView) {
    // Because id is updated before each findViewById, the error path after the block always names
    // the lookup that failed. For example, if only ai_greet_data_item_txt_edit is absent, the
    // first two lookups pass and that id is reported.
    int id;
    missingId: {
      id = R.id.ai_greet_data_item_layout_custom;
      LinearLayout aiGreetDataItemLayoutCustom = rootView.findViewById(id);
      if (aiGreetDataItemLayoutCustom == null) {
        break missingId;
      }

      id = R.id.ai_greet_data_item_txt_dec;
      IMTextView aiGreetDataItemTxtDec = rootView.findViewById(id);
      if (aiGreetDataItemTxtDec == null) {
        break missingId;
      }

      id = R.id.ai_greet_data_item_txt_edit;
      IMTextView aiGreetDataItemTxtEdit = rootView.findViewById(id);
      if (aiGreetDataItemTxtEdit == null) {
        break missingId;
      }

      // At this point all three children are non-null; the cast expects the row root to be a
      // LinearLayout.
      return new AiGreetDataItemBinding((LinearLayout) rootView, aiGreetDataItemLayoutCustom,
          aiGreetDataItemTxtDec, aiGreetDataItemTxtEdit);
    }
    // Converts the failing id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
