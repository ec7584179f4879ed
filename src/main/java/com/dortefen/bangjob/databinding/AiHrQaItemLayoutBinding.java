/*
 * Wraps one AI HR Q&A row holding an answer text view and a question text view. inflate creates
 * the row, optionally attaches it, and passes it to bind. bind looks up the answer first, then the
 * question, and throws NullPointerException naming the first id it cannot find. Otherwise it
 * returns an instance whose fields are the found views and whose root is the row's LinearLayout.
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
 * AI HR 问答 item 布局
 **/
public final class AiHrQaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView aiHrQaAText;

  @NonNull
  public final IMTextView aiHrQaQText;

  private AiHrQaItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView aiHrQaAText, @NonNull IMTextView aiHrQaQText) {
    this.rootView = rootView;
    this.aiHrQaAText = aiHrQaAText;
    this.aiHrQaQText = aiHrQaQText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHrQaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHrQaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the row root; addView attaches it only on request,
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.ai_hr_qa_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHrQaItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path reports it; if ai_hr_qa_a_text is
    // missing, the question view is not searched for.
    int id;
    missingId: {
      id = R.id.ai_hr_qa_a_text;
      IMTextView aiHrQaAText = rootView.findViewById(id);
      if (aiHrQaAText == null) {
        break missingId;
      }

      id = R.id.ai_hr_qa_q_text;
      IMTextView aiHrQaQText = rootView.findViewById(id);
      if (aiHrQaQText == null) {
        break missingId;
      }

      // Reached only when both texts exist; a non-LinearLayout root throws ClassCastException
      // here.
      return new AiHrQaItemLayoutBinding((LinearLayout) rootView, aiHrQaAText, aiHrQaQText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
