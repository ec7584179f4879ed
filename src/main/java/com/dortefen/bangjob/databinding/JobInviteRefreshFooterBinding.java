/*
 * Binds the views of the job_invite_refresh_footer layout, whose root is a RelativeLayout. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up four divider views
 * and one text view by id and throws on the first one that is missing. The root itself is exposed
 * twice: as the private rootView behind getRoot and as the public footerNoData field.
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

public final class JobInviteRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divideLineLeftDown;

  @NonNull
  public final View divideLineLeftUp;

  @NonNull
  public final View divideLineRightDown;

  @NonNull
  public final View divideLineRightUp;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout footerNoData;

  @NonNull
  public final IMTextView progressbarText;

  private JobInviteRefreshFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull View divideLineLeftDown, @NonNull View divideLineLeftUp,
      @NonNull View divideLineRightDown, @NonNull View divideLineRightUp,
      @NonNull RelativeLayout footerNoData, @NonNull IMTextView progressbarText) {
    this.rootView = rootView;
    this.divideLineLeftDown = divideLineLeftDown;
    this.divideLineLeftUp = divideLineLeftUp;
    this.divideLineRightDown = divideLineRightDown;
    this.divideLineRightUp = divideLineRightUp;
    this.footerNoData = footerNoData;
    this.progressbarText = progressbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInviteRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInviteRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent; the explicit addView below attaches, so
    // bind always receives the footer root itself.
    View root = inflater.inflate(R.layout.job_invite_refresh_footer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInviteRefreshFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing. For
    // example, with divide_line_right_up absent, the three earlier dividers are found and the
    // message names divide_line_right_up.
    missingId: {
      id = R.id.divide_line_left_down;
      View divideLineLeftDown = rootView.findViewById(id);
      if (divideLineLeftDown == null) {
        break missingId;
      }

      id = R.id.divide_line_left_up;
      View divideLineLeftUp = rootView.findViewById(id);
      if (divideLineLeftUp == null) {
        break missingId;
      }

      id = R.id.divide_line_right_down;
      View divideLineRightDown = rootView.findViewById(id);
      if (divideLineRightDown == null) {
        break missingId;
      }

      id = R.id.divide_line_right_up;
      View divideLineRightUp = rootView.findViewById(id);
      if (divideLineRightUp == null) {
        break missingId;
      }

      // No id is assigned for this step because the cast cannot yield null; a root that is not a
      // RelativeLayout fails with ClassCastException before progressbar_text is looked up.
      RelativeLayout footerNoData = (RelativeLayout) rootView;

      id = R.id.progressbar_text;
      IMTextView progressbarText = rootView.findViewById(id);
      if (progressbarText == null) {
        break missingId;
      }

      return new JobInviteRefreshFooterBinding((RelativeLayout) rootView, divideLineLeftDown,
          divideLineLeftUp, divideLineRightDown, divideLineRightUp, footerNoData, progressbarText);
    }
    // Resolves the id recorded at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
