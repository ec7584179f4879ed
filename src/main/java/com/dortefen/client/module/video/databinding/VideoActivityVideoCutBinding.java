/*
 * Binds the video cut screen layout, giving typed fields for a loading layout, a frame list, a
 * linear layout, a text view, a GL preview surface and a square layout. Both inflate methods send
 * the inflated root to bind. bind finds six views by id, casts the root to IMRelativeLayout and
 * builds the binding through the private constructor. If any of the six is missing, bind throws a
 * NullPointerException with that id's resource name instead of returning.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoActivityVideoCutBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMRelativeLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerViewCutterFrames;

  @NonNull
  public final IMLinearLayout seekBarLayoutCutter;

  @NonNull
  public final IMTextView textCutTime;

  @NonNull
  public final CustomGLSurfaceView videoCutterPreview;

  @NonNull
  public final SquareLayout videoCutterSl;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private VideoActivityVideoCutBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMRelativeLayout layoutLoading, @NonNull RecyclerView recyclerViewCutterFrames,
      @NonNull IMLinearLayout seekBarLayoutCutter, @NonNull IMTextView textCutTime,
      @NonNull CustomGLSurfaceView videoCutterPreview, @NonNull SquareLayout videoCutterSl) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.recyclerViewCutterFrames = recyclerViewCutterFrames;
    this.seekBarLayoutCutter = seekBarLayoutCutter;
    this.textCutTime = textCutTime;
    this.videoCutterPreview = videoCutterPreview;
    this.videoCutterSl = videoCutterSl;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only contributes layout parameters,
    // and addView below does the attach.
    View root = inflater.inflate(R.layout.video_activity_video_cut, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check skips the return at the end of this block and lands on the throw
    // below.
    missingId: {
      id = R.id.layout_loading;
      IMRelativeLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView_cutter_frames;
      RecyclerView recyclerViewCutterFrames = rootView.findViewById(id);
      if (recyclerViewCutterFrames == null) {
        break missingId;
      }

      id = R.id.seekBarLayout_cutter;
      IMLinearLayout seekBarLayoutCutter = rootView.findViewById(id);
      if (seekBarLayoutCutter == null) {
        break missingId;
      }

      id = R.id.text_cut_time;
      IMTextView textCutTime = rootView.findViewById(id);
      if (textCutTime == null) {
        break missingId;
      }

      // The preview surface is only looked up and stored; nothing here starts rendering on it.
      id = R.id.video_cutter_preview;
      CustomGLSurfaceView videoCutterPreview = rootView.findViewById(id);
      if (videoCutterPreview == null) {
        break missingId;
      }

      id = R.id.video_cutter_sl;
      SquareLayout videoCutterSl = rootView.findViewById(id);
      if (videoCutterSl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not an IMRelativeLayout,
      // after all six lookups have passed.
      return new VideoActivityVideoCutBinding((IMRelativeLayout) rootView, layoutLoading,
          recyclerViewCutterFrames, seekBarLayoutCutter, textCutTime, videoCutterPreview,
          videoCutterSl);
    }
    // Only a break reaches here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
