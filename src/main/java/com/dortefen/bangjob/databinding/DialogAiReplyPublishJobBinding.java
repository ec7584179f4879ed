/*
 * Binds the dialog_ai_reply_publish_job layout to typed fields: an icon, a title, a message, three
 * Buttons, three plain View fields and the LinearLayouts around them, all under a FrameLayout
 * root. Both inflate methods end in bind. bind resolves twelve required ids in a fixed order and
 * only then builds the instance through the private constructor. A binding either holds all twelve
 * views plus the root or is never created, because bind throws instead of returning a partial
 * result.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogAiReplyPublishJobBinding implements ViewBinding {
  /**
   * Private root, returned as a FrameLayout by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child LinearLayout looked up by its own id; it is not the FrameLayout root.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final IMImageView imAlertIcon;

  @NonNull
  public final IMTextView imAlertMessage;

  @NonNull
  public final Button imAlertNegative;

  /**
   * The three line fields are declared as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View imAlertNegativeLine;

  @NonNull
  public final Button imAlertNeutral;

  @NonNull
  public final View imAlertNeutralLine;

  @NonNull
  public final Button imAlertPositive;

  @NonNull
  public final View imAlertSingleLine;

  @NonNull
  public final IMTextView imAlertTitle;

  @NonNull
  public final LinearLayout imAlertTitleLayout;

  @NonNull
  public final LinearLayout positiveCancelLayout;

  /**
   * The constructor is private and reached only from bind, after all twelve lookups have returned
   * non-null views.
   */
  private DialogAiReplyPublishJobBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout background, @NonNull IMImageView imAlertIcon,
      @NonNull IMTextView imAlertMessage, @NonNull Button imAlertNegative,
      @NonNull View imAlertNegativeLine, @NonNull Button imAlertNeutral,
      @NonNull View imAlertNeutralLine, @NonNull Button imAlertPositive,
      @NonNull View imAlertSingleLine, @NonNull IMTextView imAlertTitle,
      @NonNull LinearLayout imAlertTitleLayout, @NonNull LinearLayout positiveCancelLayout) {
    this.rootView = rootView;
    this.background = background;
    this.imAlertIcon = imAlertIcon;
    this.imAlertMessage = imAlertMessage;
    this.imAlertNegative = imAlertNegative;
    this.imAlertNegativeLine = imAlertNegativeLine;
    this.imAlertNeutral = imAlertNeutral;
    this.imAlertNeutralLine = imAlertNeutralLine;
    this.imAlertPositive = imAlertPositive;
    this.imAlertSingleLine = imAlertSingleLine;
    this.imAlertTitle = imAlertTitle;
    this.imAlertTitleLayout = imAlertTitleLayout;
    this.positiveCancelLayout = positiveCancelLayout;
  }

  /**
   * The covariant FrameLayout return type saves callers a cast when they need FrameLayout methods
   * on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent. The root therefore gets no parent-derived layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static DialogAiReplyPublishJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiReplyPublishJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching, if requested, happens through the
    // explicit addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_reply_publish_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must already contain every required id somewhere beneath it. Lookups go through
   * findViewById on rootView.
   */
  @NonNull
  public static DialogAiReplyPublishJobBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break skips the return, so the code after the block sees id set to the lookup that failed.
    // For example, if im_alert_positive is missing, the seven lookups before it succeed, id stays
    // at R.id.im_alert_positive, and the four ids after it are never checked.
    missingId: {
      id = R.id.background;
      LinearLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.im_alert_icon;
      IMImageView imAlertIcon = rootView.findViewById(id);
      if (imAlertIcon == null) {
        break missingId;
      }

      id = R.id.im_alert_message;
      IMTextView imAlertMessage = rootView.findViewById(id);
      if (imAlertMessage == null) {
        break missingId;
      }

      id = R.id.im_alert_negative;
      Button imAlertNegative = rootView.findViewById(id);
      if (imAlertNegative == null) {
        break missingId;
      }

      id = R.id.im_alert_negative_line;
      View imAlertNegativeLine = rootView.findViewById(id);
      if (imAlertNegativeLine == null) {
        break missingId;
      }

      id = R.id.im_alert_neutral;
      Button imAlertNeutral = rootView.findViewById(id);
      if (imAlertNeutral == null) {
        break missingId;
      }

      id = R.id.im_alert_neutral_line;
      View imAlertNeutralLine = rootView.findViewById(id);
      if (imAlertNeutralLine == null) {
        break missingId;
      }

      id = R.id.im_alert_positive;
      Button imAlertPositive = rootView.findViewById(id);
      if (imAlertPositive == null) {
        break missingId;
      }

      id = R.id.im_alert_single_line;
      View imAlertSingleLine = rootView.findViewById(id);
      if (imAlertSingleLine == null) {
        break missingId;
      }

      id = R.id.im_alert_title;
      IMTextView imAlertTitle = rootView.findViewById(id);
      if (imAlertTitle == null) {
        break missingId;
      }

      id = R.id.im_alert_title_layout;
      LinearLayout imAlertTitleLayout = rootView.findViewById(id);
      if (imAlertTitleLayout == null) {
        break missingId;
      }

      id = R.id.positive_cancel_layout;
      LinearLayout positiveCancelLayout = rootView.findViewById(id);
      if (positiveCancelLayout == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The cast still throws
      // ClassCastException if the root is not a FrameLayout.
      return new DialogAiReplyPublishJobBinding((FrameLayout) rootView, background, imAlertIcon,
          imAlertMessage, imAlertNegative, imAlertNegativeLine, imAlertNeutral, imAlertNeutralLine,
          imAlertPositive, imAlertSingleLine, imAlertTitle, imAlertTitleLayout,
          positiveCancelLayout);
    }
    // The failing id is converted to its resource name, so the NullPointerException says which
    // view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
