/*
 * Binds the fragment_ai_hr_card layout to a holder object with one final field per required child
 * view, so callers reach those views without repeating lookups. Both inflate overloads end in
 * bind. bind looks each child up by ID under the root, then either builds the holder or throws if
 * a child is absent. The root must be a RelativeLayout because bind casts it. The fields are set
 * once in the private constructor and never reassigned, so a holder stays tied to the view tree it
 * was bound from.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class FragmentAiHrCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTip;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final IMTextView tvIntroduce;

  @NonNull
  public final IMTextView tvTip;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FragmentAiHrCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTip,
      @NonNull RelativeLayout layoutBottom, @NonNull SimpleDraweeView sdvIcon,
      @NonNull IMTextView tvIntroduce, @NonNull IMTextView tvTip) {
    this.rootView = rootView;
    this.btnTip = btnTip;
    this.layoutBottom = layoutBottom;
    this.sdvIcon = sdvIcon;
    this.tvIntroduce = tvIntroduce;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiHrCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiHrCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ai_hr_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiHrCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a view is missing, the break leaves
    // id naming the first absent view, and no later checks run.
    missingId: {
      id = R.id.btn_tip;
      Button btnTip = rootView.findViewById(id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      SimpleDraweeView sdvIcon = rootView.findViewById(id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      IMTextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      IMTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentAiHrCardBinding((RelativeLayout) rootView, btnTip, layoutBottom, sdvIcon,
          tvIntroduce, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
