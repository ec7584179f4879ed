/*
 * Binds the operation_popwin_dialog layout: an ImageView, a SimpleDraweeView and a ZLottieView
 * under a RelativeLayout root. inflate builds the tree and passes the root to bind. bind collects
 * the three views into a holder whose fields are all non-null, or else throws.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;

public final class OperationPopwinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popwinClose;

  @NonNull
  public final SimpleDraweeView popwinSimPic;

  @NonNull
  public final ZLottieView popwinZlttiePic;

  private OperationPopwinDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popwinClose, @NonNull SimpleDraweeView popwinSimPic,
      @NonNull ZLottieView popwinZlttiePic) {
    this.rootView = rootView;
    this.popwinClose = popwinClose;
    this.popwinSimPic = popwinSimPic;
    this.popwinZlttiePic = popwinZlttiePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationPopwinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationPopwinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value the new root. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.operation_popwin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationPopwinDialogBinding bind(@NonNull View rootView) {
    int id;
    // Both image views are required, so each is checked. The labeled block lets a single exit path
    // report whichever id was last assigned to id.
    missingId: {
      id = R.id.popwin_close;
      ImageView popwinClose = rootView.findViewById(id);
      if (popwinClose == null) {
        break missingId;
      }

      id = R.id.popwin_sim_pic;
      SimpleDraweeView popwinSimPic = rootView.findViewById(id);
      if (popwinSimPic == null) {
        break missingId;
      }

      id = R.id.popwin_zlttie_pic;
      ZLottieView popwinZlttiePic = rootView.findViewById(id);
      if (popwinZlttiePic == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs the inflated root to be a
      // RelativeLayout.
      return new OperationPopwinDialogBinding((RelativeLayout) rootView, popwinClose, popwinSimPic,
          popwinZlttiePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
