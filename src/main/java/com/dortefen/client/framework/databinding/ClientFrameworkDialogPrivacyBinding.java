/*
 * Binds the privacy dialog layout to typed, final view references, so callers reach each child
 * without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.client_framework_dialog_privacy and passes it to bind. bind resolves twelve child IDs
 * in a fixed order and hands them, with the root, to the private constructor. A binding is either
 * fully populated or not created: an absent ID ends in a NullPointerException naming that ID, and
 * a root that is not a RelativeLayout fails the cast. The instance holds only these references,
 * all fixed at construction.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkDialogPrivacyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; getRoot returns this same object, which meets the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocolAgree;

  @NonNull
  public final RelativeLayout launchBottomLayout;

  @NonNull
  public final TextView launchDialogAgreeBtn;

  @NonNull
  public final TextView launchDialogDisagreeBtn;

  @NonNull
  public final RelativeLayout layoutChk;

  @NonNull
  public final LinearLayout simpleBottomLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvDialogAgreeBtn;

  /**
   * The field is typed as IMTextView because bind assigns the findViewById result to that type. A
   * view of an unrelated class under R.id.tv_dialog_content in this layout therefore fails with
   * ClassCastException when bind runs.
   */
  @NonNull
  public final IMTextView tvDialogContent;

  @NonNull
  public final TextView tvDialogDisagreeBtn;

  @NonNull
  public final IMTextView tvDialogTitle;

  @NonNull
  public final TextView tvProtocolTitle;

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null, so
   * each public field can be read without a null check.
   */
  private ClientFrameworkDialogPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbProtocolAgree, @NonNull RelativeLayout launchBottomLayout,
      @NonNull TextView launchDialogAgreeBtn, @NonNull TextView launchDialogDisagreeBtn,
      @NonNull RelativeLayout layoutChk, @NonNull LinearLayout simpleBottomLayout,
      @NonNull LinearLayout tipLayout, @NonNull TextView tvDialogAgreeBtn,
      @NonNull IMTextView tvDialogContent, @NonNull TextView tvDialogDisagreeBtn,
      @NonNull IMTextView tvDialogTitle, @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.cbProtocolAgree = cbProtocolAgree;
    this.launchBottomLayout = launchBottomLayout;
    this.launchDialogAgreeBtn = launchDialogAgreeBtn;
    this.launchDialogDisagreeBtn = launchDialogDisagreeBtn;
    this.layoutChk = layoutChk;
    this.simpleBottomLayout = simpleBottomLayout;
    this.tipLayout = tipLayout;
    this.tvDialogAgreeBtn = tvDialogAgreeBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDisagreeBtn = tvDialogDisagreeBtn;
    this.tvDialogTitle = tvDialogTitle;
    this.tvProtocolTitle = tvProtocolTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ClientFrameworkDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater.inflate with attachToRoot false, so it only supplies
   * LayoutParams for the root. Attaching, when asked, happens through addView below, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ClientFrameworkDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding all twelve IDs, whether or not it
   * came from inflate here. findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ClientFrameworkDialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookups run in the order written, so when several views are absent the first one in this
    // sequence is reported. For example, with tv_dialog_content and tv_dialog_title both missing,
    // the message names tv_dialog_content.
    missingId: {
      id = R.id.cb_protocol_agree;
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.launch_bottom_layout;
      RelativeLayout launchBottomLayout = rootView.findViewById(id);
      if (launchBottomLayout == null) {
        break missingId;
      }

      id = R.id.launch_dialog_agree_btn;
      TextView launchDialogAgreeBtn = rootView.findViewById(id);
      if (launchDialogAgreeBtn == null) {
        break missingId;
      }

      id = R.id.launch_dialog_disagree_btn;
      TextView launchDialogDisagreeBtn = rootView.findViewById(id);
      if (launchDialogDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.layout_chk;
      RelativeLayout layoutChk = rootView.findViewById(id);
      if (layoutChk == null) {
        break missingId;
      }

      id = R.id.simple_bottom_layout;
      LinearLayout simpleBottomLayout = rootView.findViewById(id);
      if (simpleBottomLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agree_btn;
      TextView tvDialogAgreeBtn = rootView.findViewById(id);
      if (tvDialogAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      IMTextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_disagree_btn;
      TextView tvDialogDisagreeBtn = rootView.findViewById(id);
      if (tvDialogDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      IMTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      // This line runs only after all twelve lookups succeed. The cast assumes the root itself is
      // a RelativeLayout, a check findViewById never makes.
      return new ClientFrameworkDialogPrivacyBinding((RelativeLayout) rootView, cbProtocolAgree,
          launchBottomLayout, launchDialogAgreeBtn, launchDialogDisagreeBtn, layoutChk,
          simpleBottomLayout, tipLayout, tvDialogAgreeBtn, tvDialogContent, tvDialogDisagreeBtn,
          tvDialogTitle, tvProtocolTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName turns it into a package:type/entry string such as package:id/layout_chk for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
