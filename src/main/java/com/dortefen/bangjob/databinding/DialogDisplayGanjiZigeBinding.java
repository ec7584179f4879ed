/*
 * Gives typed access to the dialog_display_ganji_zige layout: its title, subtitle, two content
 * texts and confirm text, plus its top-level IMRelativeLayout. inflate builds the layout and hands
 * the root to bind. bind finds the five text views by id in order and throws a
 * NullPointerException naming the first one that is absent. The root is both getRoot's result and
 * displayGanjiZigeOutside.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogDisplayGanjiZigeBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMTextView displayGanjiConfirmText;

  @NonNull
  public final IMTextView displayGanjiContentText1;

  @NonNull
  public final IMTextView displayGanjiContentText2;

  @NonNull
  public final IMTextView displayGanjiSubtitleText;

  @NonNull
  public final IMTextView displayGanjiTitleText;

  /**
   * The layout's root view, the same object getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final IMRelativeLayout displayGanjiZigeOutside;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private DialogDisplayGanjiZigeBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMTextView displayGanjiConfirmText,
      @NonNull IMTextView displayGanjiContentText1, @NonNull IMTextView displayGanjiContentText2,
      @NonNull IMTextView displayGanjiSubtitleText, @NonNull IMTextView displayGanjiTitleText,
      @NonNull IMRelativeLayout displayGanjiZigeOutside) {
    this.rootView = rootView;
    this.displayGanjiConfirmText = displayGanjiConfirmText;
    this.displayGanjiContentText1 = displayGanjiContentText1;
    this.displayGanjiContentText2 = displayGanjiContentText2;
    this.displayGanjiSubtitleText = displayGanjiSubtitleText;
    this.displayGanjiTitleText = displayGanjiTitleText;
    this.displayGanjiZigeOutside = displayGanjiZigeOutside;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static DialogDisplayGanjiZigeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached; when attachToParent is true, addView attaches it, which
   * needs a non-null parent.
   */
  @NonNull
  public static DialogDisplayGanjiZigeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_display_ganji_zige, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, with content_text1 present and content_text2
   * absent, the exception names display_ganji_content_text2 and the subtitle and title are never
   * searched.
   */
  @NonNull
  public static DialogDisplayGanjiZigeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.display_ganji_confirm_text;
      IMTextView displayGanjiConfirmText = rootView.findViewById(id);
      if (displayGanjiConfirmText == null) {
        break missingId;
      }

      id = R.id.display_ganji_content_text1;
      IMTextView displayGanjiContentText1 = rootView.findViewById(id);
      if (displayGanjiContentText1 == null) {
        break missingId;
      }

      id = R.id.display_ganji_content_text2;
      IMTextView displayGanjiContentText2 = rootView.findViewById(id);
      if (displayGanjiContentText2 == null) {
        break missingId;
      }

      id = R.id.display_ganji_subtitle_text;
      IMTextView displayGanjiSubtitleText = rootView.findViewById(id);
      if (displayGanjiSubtitleText == null) {
        break missingId;
      }

      id = R.id.display_ganji_title_text;
      IMTextView displayGanjiTitleText = rootView.findViewById(id);
      if (displayGanjiTitleText == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so id is untouched and no null check applies. A
      // root of any other type fails this cast with ClassCastException.
      IMRelativeLayout displayGanjiZigeOutside = (IMRelativeLayout) rootView;

      return new DialogDisplayGanjiZigeBinding((IMRelativeLayout) rootView, displayGanjiConfirmText,
          displayGanjiContentText1, displayGanjiContentText2, displayGanjiSubtitleText,
          displayGanjiTitleText, displayGanjiZigeOutside);
    }
    // id is whichever of the five lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
