/*
 * Binds the recorder screen layout, exposing its preview surface, record control, progress view,
 * filter picker, image buttons and text labels as typed fields. Each inflate method inflates the
 * layout and passes the root to bind, which also works on a root inflated elsewhere. bind finds
 * eighteen child views by id in a fixed order and takes the root itself as recorderLayoutRoot. It
 * then passes those nineteen references plus the root to the private constructor. The first lookup
 * that returns null aborts with a NullPointerException naming that id, so a partly bound object is
 * never returned.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.recorder.commonview.CircleRecorderView;
import com.dortefen.client.module.video.recorder.commonview.RecorderSelectFilterView;
import com.dortefen.client.module.video.recorder.commonview.ZenveLorAppProgress;

public final class VideoActivityRecorderBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMRelativeLayout layoutLoading;

  @NonNull
  public final RecorderSelectFilterView recorderFilterviewFilter;

  @NonNull
  public final IMImageView recorderImgClose;

  @NonNull
  public final IMImageView recorderImgComplete;

  @NonNull
  public final IMImageView recorderImgDelete;

  @NonNull
  public final IMImageView recorderImgFilter;

  @NonNull
  public final IMImageView recorderImgLight;

  /**
   * Typed as CircleRecorderView rather than the image view type of its neighbours, so the generic
   * findViewById result in bind is cast to that class on assignment.
   */
  @NonNull
  public final CircleRecorderView recorderImgRecord;

  @NonNull
  public final IMImageView recorderImgSwitchCamera;

  @NonNull
  public final SquareLayout recorderLayoutBorder;

  @NonNull
  public final LinearLayout recorderLayoutFilter;

  @NonNull
  public final IMRelativeLayout recorderLayoutRecorder;

  /**
   * Not found by id: bind assigns the root itself, so this is the same reference getRoot returns.
   */
  @NonNull
  public final IMRelativeLayout recorderLayoutRoot;

  @NonNull
  public final IMLinearLayout recorderLayoutTitle;

  @NonNull
  public final ZenveLorAppProgress recorderProgressTop;

  @NonNull
  public final CustomGLSurfaceView recorderSurfaceViewPreview;

  @NonNull
  public final IMTextView recorderTxtFilter;

  @NonNull
  public final IMTextView recorderTxtRecord;

  @NonNull
  public final IMTextView recorderTxtRight;

  /**
   * Private; the twenty parameters match the fields one to one, and bind passes the same object
   * for rootView and recorderLayoutRoot.
   */
  private VideoActivityRecorderBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMRelativeLayout layoutLoading,
      @NonNull RecorderSelectFilterView recorderFilterviewFilter,
      @NonNull IMImageView recorderImgClose, @NonNull IMImageView recorderImgComplete,
      @NonNull IMImageView recorderImgDelete, @NonNull IMImageView recorderImgFilter,
      @NonNull IMImageView recorderImgLight, @NonNull CircleRecorderView recorderImgRecord,
      @NonNull IMImageView recorderImgSwitchCamera, @NonNull SquareLayout recorderLayoutBorder,
      @NonNull LinearLayout recorderLayoutFilter,
      @NonNull IMRelativeLayout recorderLayoutRecorder, @NonNull IMRelativeLayout recorderLayoutRoot,
      @NonNull IMLinearLayout recorderLayoutTitle, @NonNull ZenveLorAppProgress recorderProgressTop,
      @NonNull CustomGLSurfaceView recorderSurfaceViewPreview,
      @NonNull IMTextView recorderTxtFilter, @NonNull IMTextView recorderTxtRecord,
      @NonNull IMTextView recorderTxtRight) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.recorderFilterviewFilter = recorderFilterviewFilter;
    this.recorderImgClose = recorderImgClose;
    this.recorderImgComplete = recorderImgComplete;
    this.recorderImgDelete = recorderImgDelete;
    this.recorderImgFilter = recorderImgFilter;
    this.recorderImgLight = recorderImgLight;
    this.recorderImgRecord = recorderImgRecord;
    this.recorderImgSwitchCamera = recorderImgSwitchCamera;
    this.recorderLayoutBorder = recorderLayoutBorder;
    this.recorderLayoutFilter = recorderLayoutFilter;
    this.recorderLayoutRecorder = recorderLayoutRecorder;
    this.recorderLayoutRoot = recorderLayoutRoot;
    this.recorderLayoutTitle = recorderLayoutTitle;
    this.recorderProgressTop = recorderProgressTop;
    this.recorderSurfaceViewPreview = recorderSurfaceViewPreview;
    this.recorderTxtFilter = recorderTxtFilter;
    this.recorderTxtRecord = recorderTxtRecord;
    this.recorderTxtRight = recorderTxtRight;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout parameters from a container
    // are absent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, so bind is always given the
    // inflated root itself and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.video_activity_recorder, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityRecorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each check that fails breaks to the throw after this block; only the return at the end
    // leaves the method normally.
    missingId: {
      // Lookups start with layout_loading, so a layout missing it reports that id even if later
      // views are missing too.
      id = R.id.layout_loading;
      IMRelativeLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.recorder_filterview_filter;
      RecorderSelectFilterView recorderFilterviewFilter = rootView.findViewById(id);
      if (recorderFilterviewFilter == null) {
        break missingId;
      }

      id = R.id.recorder_img_close;
      IMImageView recorderImgClose = rootView.findViewById(id);
      if (recorderImgClose == null) {
        break missingId;
      }

      id = R.id.recorder_img_complete;
      IMImageView recorderImgComplete = rootView.findViewById(id);
      if (recorderImgComplete == null) {
        break missingId;
      }

      id = R.id.recorder_img_delete;
      IMImageView recorderImgDelete = rootView.findViewById(id);
      if (recorderImgDelete == null) {
        break missingId;
      }

      id = R.id.recorder_img_filter;
      IMImageView recorderImgFilter = rootView.findViewById(id);
      if (recorderImgFilter == null) {
        break missingId;
      }

      id = R.id.recorder_img_light;
      IMImageView recorderImgLight = rootView.findViewById(id);
      if (recorderImgLight == null) {
        break missingId;
      }

      id = R.id.recorder_img_record;
      // findViewById's generic result is cast to CircleRecorderView on this assignment, so a view
      // of another class under this id throws ClassCastException here instead of the missing-view
      // error.
      CircleRecorderView recorderImgRecord = rootView.findViewById(id);
      if (recorderImgRecord == null) {
        break missingId;
      }

      id = R.id.recorder_img_switch_camera;
      IMImageView recorderImgSwitchCamera = rootView.findViewById(id);
      if (recorderImgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.recorder_layout_border;
      SquareLayout recorderLayoutBorder = rootView.findViewById(id);
      if (recorderLayoutBorder == null) {
        break missingId;
      }

      id = R.id.recorder_layout_filter;
      // Typed as a platform LinearLayout, so a view of any LinearLayout subclass under this id
      // passes the assignment.
      LinearLayout recorderLayoutFilter = rootView.findViewById(id);
      if (recorderLayoutFilter == null) {
        break missingId;
      }

      id = R.id.recorder_layout_recorder;
      IMRelativeLayout recorderLayoutRecorder = rootView.findViewById(id);
      if (recorderLayoutRecorder == null) {
        break missingId;
      }

      // The root is cast rather than searched; if it is not an IMRelativeLayout the
      // ClassCastException comes here, before the six remaining lookups.
      IMRelativeLayout recorderLayoutRoot = (IMRelativeLayout) rootView;

      id = R.id.recorder_layout_title;
      IMLinearLayout recorderLayoutTitle = rootView.findViewById(id);
      if (recorderLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recorder_progress_top;
      ZenveLorAppProgress recorderProgressTop = rootView.findViewById(id);
      if (recorderProgressTop == null) {
        break missingId;
      }

      id = R.id.recorder_surface_view_preview;
      // The GL surface is only found and stored here; bind does not configure or start it.
      CustomGLSurfaceView recorderSurfaceViewPreview = rootView.findViewById(id);
      if (recorderSurfaceViewPreview == null) {
        break missingId;
      }

      id = R.id.recorder_txt_filter;
      IMTextView recorderTxtFilter = rootView.findViewById(id);
      if (recorderTxtFilter == null) {
        break missingId;
      }

      id = R.id.recorder_txt_record;
      IMTextView recorderTxtRecord = rootView.findViewById(id);
      if (recorderTxtRecord == null) {
        break missingId;
      }

      id = R.id.recorder_txt_right;
      IMTextView recorderTxtRight = rootView.findViewById(id);
      if (recorderTxtRight == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast again for the private
      // field.
      return new VideoActivityRecorderBinding((IMRelativeLayout) rootView, layoutLoading,
          recorderFilterviewFilter, recorderImgClose, recorderImgComplete, recorderImgDelete,
          recorderImgFilter, recorderImgLight, recorderImgRecord, recorderImgSwitchCamera,
          recorderLayoutBorder, recorderLayoutFilter, recorderLayoutRecorder, recorderLayoutRoot,
          recorderLayoutTitle, recorderProgressTop, recorderSurfaceViewPreview, recorderTxtFilter,
          recorderTxtRecord, recorderTxtRight);
    }
    // id holds the last value assigned, which is the lookup that just failed, so the message names
    // that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
