/*
 * Binds the fragment_job_authentication_tip layout, whose RelativeLayout root holds three numbered
 * image-and-title pairs, a tip image with a button, a tip LinearLayout and a plain divider view.
 * Inflation always ends in bind, which checks ten child IDs in turn and fails on the first that is
 * absent. The root is stored twice, as rootView and as authenticationTipLayout, so getRoot and
 * that field return the same object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class FragmentJobAuthenticationTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView authTip;

  @NonNull
  public final Button authTipButton;

  @NonNull
  public final IMImageView authenticationImage01;

  @NonNull
  public final IMImageView authenticationImage02;

  @NonNull
  public final IMImageView authenticationImage03;

  @NonNull
  public final RelativeLayout authenticationTipLayout;

  @NonNull
  public final IMTextView authenticationTitle01;

  @NonNull
  public final IMTextView authenticationTitle02;

  @NonNull
  public final IMTextView authenticationTitle03;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final View verticalLine;

  private FragmentJobAuthenticationTipBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView authTip, @NonNull Button authTipButton,
      @NonNull IMImageView authenticationImage01, @NonNull IMImageView authenticationImage02,
      @NonNull IMImageView authenticationImage03, @NonNull RelativeLayout authenticationTipLayout,
      @NonNull IMTextView authenticationTitle01, @NonNull IMTextView authenticationTitle02,
      @NonNull IMTextView authenticationTitle03, @NonNull LinearLayout tipLayout,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.authTip = authTip;
    this.authTipButton = authTipButton;
    this.authenticationImage01 = authenticationImage01;
    this.authenticationImage02 = authenticationImage02;
    this.authenticationImage03 = authenticationImage03;
    this.authenticationTipLayout = authenticationTipLayout;
    this.authenticationTitle01 = authenticationTitle01;
    this.authenticationTitle02 = authenticationTitle02;
    this.authenticationTitle03 = authenticationTitle03;
    this.tipLayout = tipLayout;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobAuthenticationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobAuthenticationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater, so
    // bind always receives the layout root instead of the parent; a true flag with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.fragment_job_authentication_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAuthenticationTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before calling findViewById so the code after the block can name
    // whichever view was missing; for example, if authentication_image_02 is absent, the lookups
    // before it succeed, the exception names authentication_image_02, and the later IDs stay
    // unchecked.
    missingId: {
      id = R.id.auth_tip;
      IMImageView authTip = rootView.findViewById(id);
      if (authTip == null) {
        break missingId;
      }

      id = R.id.auth_tip_button;
      Button authTipButton = rootView.findViewById(id);
      if (authTipButton == null) {
        break missingId;
      }

      id = R.id.authentication_image_01;
      IMImageView authenticationImage01 = rootView.findViewById(id);
      if (authenticationImage01 == null) {
        break missingId;
      }

      id = R.id.authentication_image_02;
      IMImageView authenticationImage02 = rootView.findViewById(id);
      if (authenticationImage02 == null) {
        break missingId;
      }

      id = R.id.authentication_image_03;
      IMImageView authenticationImage03 = rootView.findViewById(id);
      if (authenticationImage03 == null) {
        break missingId;
      }

      // The root layout itself doubles as the tip layout
      RelativeLayout authenticationTipLayout = (RelativeLayout) rootView;

      // The tip layout needs no lookup and its assignment cannot break out of the block, so id
      // only has to be updated again from this lookup on.
      id = R.id.authentication_title_01;
      IMTextView authenticationTitle01 = rootView.findViewById(id);
      if (authenticationTitle01 == null) {
        break missingId;
      }

      id = R.id.authentication_title_02;
      IMTextView authenticationTitle02 = rootView.findViewById(id);
      if (authenticationTitle02 == null) {
        break missingId;
      }

      id = R.id.authentication_title_03;
      IMTextView authenticationTitle03 = rootView.findViewById(id);
      if (authenticationTitle03 == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // verticalLine is typed as plain View, so any view class carrying this ID passes, whereas
      // the other lookups need the declared types or their subclasses.
      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type already throws ClassCastException at
      // the earlier authenticationTipLayout cast, before this line is reached.
      return new FragmentJobAuthenticationTipBinding((RelativeLayout) rootView, authTip,
          authTipButton, authenticationImage01, authenticationImage02, authenticationImage03,
          authenticationTipLayout, authenticationTitle01, authenticationTitle02,
          authenticationTitle03, tipLayout, verticalLine);
    }
    // Reached only through a break, with id naming the missing view; the NullPointerException
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
