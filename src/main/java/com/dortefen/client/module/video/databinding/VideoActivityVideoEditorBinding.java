/*
 * Wraps the video editor screen's layout in one object that holds typed references to its views.
 * Each `inflate` overload inflates the layout and hands the new view to `bind`. `bind` looks up
 * every required child by id and builds the binding only when all of them are found. The result is
 * immutable: every field is final and set once in the private constructor. Callers then read views
 * from the public fields and attach the whole tree through `getRoot`.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.core.preview.SquareLayout;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.editor.commonview.EditorSelectCoverView;
import com.dortefen.client.module.video.editor.commonview.EditorSelectFilterView;
import com.dortefen.client.module.video.editor.commonview.EditorSelectMusicView;

public final class VideoActivityVideoEditorBinding implements ViewBinding {
  /**
   * The root is the same object that was passed to `bind`, cast to the layout's root type. It
   * stays private and is reached only through `getRoot`.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Each public field points at a view found inside the root when the binding was built. Inflating
   * the layout again gives a new binding with new views rather than updating this one.
   */
  @NonNull
  public final IMLinearLayout bottomLayoutCover;

  @NonNull
  public final IMLinearLayout bottomLayoutFilter;

  @NonNull
  public final IMLinearLayout bottomLayoutMusic;

  @NonNull
  public final IMCheckBox cbCover;

  @NonNull
  public final IMCheckBox cbFilter;

  @NonNull
  public final IMCheckBox cbMusic;

  @NonNull
  public final EditorSelectCoverView editorCoverView;

  @NonNull
  public final EditorSelectFilterView editorFilterView;

  @NonNull
  public final EditorSelectMusicView editorMusicView;

  @NonNull
  public final IMImageView ivCover;

  @NonNull
  public final IMRelativeLayout layoutCover;

  @NonNull
  public final IMRelativeLayout layoutLoading;

  @NonNull
  public final IMTextView textCover;

  @NonNull
  public final IMTextView textFilter;

  @NonNull
  public final IMTextView textMusic;

  /**
   * The two views below are the last ones `bind` looks up, so a missing preview or square layout
   * is reported only after every earlier id has been found.
   */
  @NonNull
  public final CustomGLSurfaceView videoCutterPreview;

  @NonNull
  public final SquareLayout videoCutterSl;

  /**
   * The constructor is private, so `bind` is the only way to get an instance, and every instance
   * has passed all of `bind`'s null checks.
   */
  private VideoActivityVideoEditorBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMLinearLayout bottomLayoutCover, @NonNull IMLinearLayout bottomLayoutFilter,
      @NonNull IMLinearLayout bottomLayoutMusic, @NonNull IMCheckBox cbCover,
      @NonNull IMCheckBox cbFilter, @NonNull IMCheckBox cbMusic,
      @NonNull EditorSelectCoverView editorCoverView,
      @NonNull EditorSelectFilterView editorFilterView,
      @NonNull EditorSelectMusicView editorMusicView, @NonNull IMImageView ivCover,
      @NonNull IMRelativeLayout layoutCover, @NonNull IMRelativeLayout layoutLoading,
      @NonNull IMTextView textCover, @NonNull IMTextView textFilter, @NonNull IMTextView textMusic,
      @NonNull CustomGLSurfaceView videoCutterPreview, @NonNull SquareLayout videoCutterSl) {
    this.rootView = rootView;
    this.bottomLayoutCover = bottomLayoutCover;
    this.bottomLayoutFilter = bottomLayoutFilter;
    this.bottomLayoutMusic = bottomLayoutMusic;
    this.cbCover = cbCover;
    this.cbFilter = cbFilter;
    this.cbMusic = cbMusic;
    this.editorCoverView = editorCoverView;
    this.editorFilterView = editorFilterView;
    this.editorMusicView = editorMusicView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutLoading = layoutLoading;
    this.textCover = textCover;
    this.textFilter = textFilter;
    this.textMusic = textMusic;
    this.videoCutterPreview = videoCutterPreview;
    this.videoCutterSl = videoCutterSl;
  }

  /**
   * The return type is narrowed from the interface's `View` to `IMRelativeLayout`, so callers can
   * use layout methods without casting.
   */
  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot resolve the root's XML layout parameters against a
   * container, and the caller must add `getRoot()` to a parent itself.
   */
  @NonNull
  public static VideoActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved for that container.
    // Attaching stays false because inflating with attach true returns the parent rather than the
    // inflated view, and `bind` would then get the wrong root.
    View root = inflater.inflate(R.layout.video_activity_video_editor, parent, false);
    // When `attachToParent` is true, `parent` must not be null, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 17 child ids in a fixed order and stops at the first one that `findViewById` cannot
   * find under `rootView`, so only that first missing id is reported. Because `findViewById` is
   * generic, a view whose id matches but whose class does not fails with a `ClassCastException` at
   * the assignment instead.
   */
  @NonNull
  public static VideoActivityVideoEditorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottom_layout_cover;
      IMLinearLayout bottomLayoutCover = rootView.findViewById(id);
      if (bottomLayoutCover == null) {
        break missingId;
      }

      id = R.id.bottom_layout_filter;
      IMLinearLayout bottomLayoutFilter = rootView.findViewById(id);
      if (bottomLayoutFilter == null) {
        break missingId;
      }

      id = R.id.bottom_layout_music;
      IMLinearLayout bottomLayoutMusic = rootView.findViewById(id);
      if (bottomLayoutMusic == null) {
        break missingId;
      }

      id = R.id.cb_cover;
      IMCheckBox cbCover = rootView.findViewById(id);
      if (cbCover == null) {
        break missingId;
      }

      id = R.id.cb_filter;
      IMCheckBox cbFilter = rootView.findViewById(id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.cb_music;
      IMCheckBox cbMusic = rootView.findViewById(id);
      if (cbMusic == null) {
        break missingId;
      }

      id = R.id.editor_cover_view;
      EditorSelectCoverView editorCoverView = rootView.findViewById(id);
      if (editorCoverView == null) {
        break missingId;
      }

      id = R.id.editor_filter_view;
      EditorSelectFilterView editorFilterView = rootView.findViewById(id);
      if (editorFilterView == null) {
        break missingId;
      }

      id = R.id.editor_music_view;
      EditorSelectMusicView editorMusicView = rootView.findViewById(id);
      if (editorMusicView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      IMImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      IMRelativeLayout layoutCover = rootView.findViewById(id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      IMRelativeLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.text_cover;
      IMTextView textCover = rootView.findViewById(id);
      if (textCover == null) {
        break missingId;
      }

      id = R.id.text_filter;
      IMTextView textFilter = rootView.findViewById(id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.text_music;
      IMTextView textMusic = rootView.findViewById(id);
      if (textMusic == null) {
        break missingId;
      }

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

      // The root itself is never looked up by id. It is cast directly, so passing a view that is
      // not an `IMRelativeLayout` throws a `ClassCastException` here.
      return new VideoActivityVideoEditorBinding((IMRelativeLayout) rootView, bottomLayoutCover,
          bottomLayoutFilter, bottomLayoutMusic, cbCover, cbFilter, cbMusic, editorCoverView,
          editorFilterView, editorMusicView, ivCover, layoutCover, layoutLoading, textCover,
          textFilter, textMusic, videoCutterPreview, videoCutterSl);
    }
    // `getResourceName` gives the full `package:type/entry` name. For example, a missing
    // `R.id.cb_cover` yields a message ending in `id/cb_cover`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
