/*
 * Binds dialog_ai_inter_room_job_list_bottom_vertical_view, a FrameLayout with three IMTextView
 * children found by the ids im_alert_negative, im_alert_neutral and im_alert_positive. inflate
 * builds the tree, attaches it only when asked, and calls bind. bind resolves the three ids in
 * that order and builds the binding only when all exist. Otherwise it throws, naming the first
 * missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogAiInterRoomJobListBottomVerticalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMTextView imAlertNegative;

  @NonNull
  public final IMTextView imAlertNeutral;

  @NonNull
  public final IMTextView imAlertPositive;

  private DialogAiInterRoomJobListBottomVerticalViewBinding(@NonNull FrameLayout rootView,
      @NonNull IMTextView imAlertNegative, @NonNull IMTextView imAlertNeutral,
      @NonNull IMTextView imAlertPositive) {
    this.rootView = rootView;
    this.imAlertNegative = imAlertNegative;
    this.imAlertNeutral = imAlertNeutral;
    this.imAlertPositive = imAlertPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiInterRoomJobListBottomVerticalViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiInterRoomJobListBottomVerticalViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the root. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ai_inter_room_job_list_bottom_vertical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiInterRoomJobListBottomVerticalViewBinding bind(@NonNull View rootView) {
    int id;
    // If only im_alert_neutral is missing, the negative lookup passes, id is left at
    // im_alert_neutral on the break, and im_alert_positive is never searched.
    missingId: {
      id = R.id.im_alert_negative;
      IMTextView imAlertNegative = rootView.findViewById(id);
      if (imAlertNegative == null) {
        break missingId;
      }

      id = R.id.im_alert_neutral;
      IMTextView imAlertNeutral = rootView.findViewById(id);
      if (imAlertNeutral == null) {
        break missingId;
      }

      id = R.id.im_alert_positive;
      IMTextView imAlertPositive = rootView.findViewById(id);
      if (imAlertPositive == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after all three
      // lookups succeed.
      return new DialogAiInterRoomJobListBottomVerticalViewBinding((FrameLayout) rootView,
          imAlertNegative, imAlertNeutral, imAlertPositive);
    }
    // Resolves the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
