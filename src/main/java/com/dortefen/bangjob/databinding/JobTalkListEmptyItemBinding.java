/*
 * Wraps the job_talk_list_empty_item layout, whose root is a LinearLayout holding one ZLottieView.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both paths end in bind, which looks the child up and builds the binding,
 * so it fails at once if the layout lacks that view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;

public final class JobTalkListEmptyItemBinding implements ViewBinding {
  @NonNull
  public final ZLottieView itemEmptyLottie;

  @NonNull
  private final LinearLayout rootView;

  private JobTalkListEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZLottieView itemEmptyLottie) {
    this.rootView = rootView;
    this.itemEmptyLottie = itemEmptyLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTalkListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTalkListEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the inflater never attaches, so the root still gets layout params
    // from the parent. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.job_talk_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTalkListEmptyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      ZLottieView itemEmptyLottie = rootView.findViewById(R.id.item_empty_lottie);
      if (itemEmptyLottie == null) {
        id = R.id.item_empty_lottie;
        break missingId;
      }
      // The cast requires the root itself to be a LinearLayout.
      return new JobTalkListEmptyItemBinding((LinearLayout) rootView, itemEmptyLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
