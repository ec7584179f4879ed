package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

/**
 * The generated ViewBinding class for the 'reward_popwin_dialog' layout file.
 *
 * <p>This class provides compile-time type safety, asserting that all {@code  id} views
 * are non-null and of the proper type. This allows for directly accessing views without
 * additional casts or Resources#findViewById(int) lookups.
 */
public final class RewardPopwinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView popwinSimPic;

  /**
   * Reached only from bind once popwinSimPic has been found, so the field is never null.
   */
  private RewardPopwinDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView popwinSimPic) {
    this.rootView = rootView;
    this.popwinSimPic = popwinSimPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPopwinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPopwinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent. The
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.reward_popwin_dialog, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPopwinDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // After a break, id still holds this value, so the exception names popwin_sim_pic.
      id = R.id.popwin_sim_pic;
      SimpleDraweeView popwinSimPic = rootView.findViewById(id);
      if (popwinSimPic == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, the root of this layout; anything else throws
      // ClassCastException.
      return new RewardPopwinDialogBinding((RelativeLayout) rootView, popwinSimPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
