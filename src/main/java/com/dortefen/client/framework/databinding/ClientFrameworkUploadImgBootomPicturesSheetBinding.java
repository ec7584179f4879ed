/*
 * Binds a bottom action-sheet layout with a LinearLayout root and three TextViews found by id. The
 * root is exposed twice, as getRoot() and as layoutActionSheetRoot, which hold the same object.
 * Inflating always goes through bind, and bind either returns a binding with every field set or
 * throws.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkUploadImgBootomPicturesSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutActionSheetNavTopBtn;

  @NonNull
  public final LinearLayout layoutActionSheetRoot;

  @NonNull
  public final TextView picActionsheetAlbum;

  @NonNull
  public final TextView picActionsheetCamera;

  private ClientFrameworkUploadImgBootomPicturesSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutActionSheetNavTopBtn,
      @NonNull LinearLayout layoutActionSheetRoot, @NonNull TextView picActionsheetAlbum,
      @NonNull TextView picActionsheetCamera) {
    this.rootView = rootView;
    this.layoutActionSheetNavTopBtn = layoutActionSheetNavTopBtn;
    this.layoutActionSheetRoot = layoutActionSheetRoot;
    this.picActionsheetAlbum = picActionsheetAlbum;
    this.picActionsheetCamera = picActionsheetCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkUploadImgBootomPicturesSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkUploadImgBootomPicturesSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attachToParent is applied by hand just
    // below. When it is true, parent must not be null.
    View root = inflater.inflate(R.layout.client_framework_upload_img_bootom_pictures_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkUploadImgBootomPicturesSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed findViewById breaks out of this block to the throw, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.layout_action_sheet_nav_top_btn;
      TextView layoutActionSheetNavTopBtn = rootView.findViewById(id);
      if (layoutActionSheetNavTopBtn == null) {
        break missingId;
      }

      // This field is not looked up by id: it is the root itself, cast once here. The cast runs
      // after the nav button check and before the album check, so a root that is not a
      // LinearLayout throws ClassCastException at this point. id still names the nav button, but
      // this step cannot take the break.
      LinearLayout layoutActionSheetRoot = (LinearLayout) rootView;

      // The album and camera lookups run only after the root cast has succeeded.
      id = R.id.pic_actionsheet_album;
      TextView picActionsheetAlbum = rootView.findViewById(id);
      if (picActionsheetAlbum == null) {
        break missingId;
      }

      id = R.id.pic_actionsheet_camera;
      TextView picActionsheetCamera = rootView.findViewById(id);
      if (picActionsheetCamera == null) {
        break missingId;
      }

      // layoutActionSheetRoot and the first argument are the same root object, so getRoot() and
      // the field are interchangeable.
      return new ClientFrameworkUploadImgBootomPicturesSheetBinding((LinearLayout) rootView,
          layoutActionSheetNavTopBtn, layoutActionSheetRoot, picActionsheetAlbum,
          picActionsheetCamera);
    }
    // Turns the id recorded at the failed lookup into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
