/*
 * Binds the new_launch_view layout, whose root is a RelativeLayout. The holder exposes an image
 * view, a RelativeLayout child, a text view and a SimpleDraweeView. inflate creates the tree and
 * hands its root to bind, which finds the four children by id in field order. A missing child
 * stops the search and raises a NullPointerException naming its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class NewLaunchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView launchJumpButton;

  /**
   * This field is a layout container rather than a button widget, so it is looked up and typed as
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout launchSkipButton;

  @NonNull
  public final IMTextView launchSkipTime;

  @NonNull
  public final SimpleDraweeView newLaunchImage;

  private NewLaunchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView launchJumpButton, @NonNull RelativeLayout launchSkipButton,
      @NonNull IMTextView launchSkipTime, @NonNull SimpleDraweeView newLaunchImage) {
    this.rootView = rootView;
    this.launchJumpButton = launchJumpButton;
    this.launchSkipButton = launchSkipButton;
    this.launchSkipTime = launchSkipTime;
    this.newLaunchImage = newLaunchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLaunchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLaunchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_launch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLaunchViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks launch_skip_time, the first two lookups succeed. id is then set
    // to R.id.launch_skip_time, the third lookup returns null, and the exception names
    // launch_skip_time.
    missingId: {
      id = R.id.launch_jump_button;
      IMImageView launchJumpButton = rootView.findViewById(id);
      if (launchJumpButton == null) {
        break missingId;
      }

      id = R.id.launch_skip_button;
      // findViewById infers its type from this variable. A view with this id that is not a
      // RelativeLayout fails with ClassCastException, not with the missing-id error.
      RelativeLayout launchSkipButton = rootView.findViewById(id);
      if (launchSkipButton == null) {
        break missingId;
      }

      id = R.id.launch_skip_time;
      IMTextView launchSkipTime = rootView.findViewById(id);
      if (launchSkipTime == null) {
        break missingId;
      }

      id = R.id.new_launch_image;
      SimpleDraweeView newLaunchImage = rootView.findViewById(id);
      if (newLaunchImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the layout's own root type, and is kept apart from the
      // four children.
      return new NewLaunchViewBinding((RelativeLayout) rootView, launchJumpButton, launchSkipButton,
          launchSkipTime, newLaunchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
