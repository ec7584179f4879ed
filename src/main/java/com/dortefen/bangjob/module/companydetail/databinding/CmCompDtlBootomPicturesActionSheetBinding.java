/*
 * Binds the cm_comp_dtl_bootom_pictures_action_sheet layout, a LinearLayout holding a tip text
 * view plus album and camera text views. inflate creates the view tree and passes it to bind. bind
 * looks the three views up in order and throws a NullPointerException naming the first one it
 * cannot find, so only a fully resolved set reaches the constructor.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlBootomPicturesActionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView jobPicturesActionsheetTip;

    @NonNull
    public final IMTextView picActionsheetAlbum;

    @NonNull
    public final IMTextView picActionsheetCamera;

    private CmCompDtlBootomPicturesActionSheetBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView jobPicturesActionsheetTip,
            @NonNull IMTextView picActionsheetAlbum,
            @NonNull IMTextView picActionsheetCamera) {
        this.rootView = rootView;
        this.jobPicturesActionsheetTip = jobPicturesActionsheetTip;
        this.picActionsheetAlbum = picActionsheetAlbum;
        this.picActionsheetCamera = picActionsheetCamera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlBootomPicturesActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlBootomPicturesActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.cm_comp_dtl_bootom_pictures_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlBootomPicturesActionSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; lookups run tip, album, camera, so a layout
        // lacking both album and camera reports the album id.
        int id;
        missingId: {
            id = R.id.job_pictures_actionsheet_tip;
            IMTextView jobPicturesActionsheetTip = rootView.findViewById(id);
            if (jobPicturesActionsheetTip == null) {
                break missingId;
            }

            id = R.id.pic_actionsheet_album;
            IMTextView picActionsheetAlbum = rootView.findViewById(id);
            if (picActionsheetAlbum == null) {
                break missingId;
            }

            id = R.id.pic_actionsheet_camera;
            IMTextView picActionsheetCamera = rootView.findViewById(id);
            if (picActionsheetCamera == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a LinearLayout for
            // the cast.
            return new CmCompDtlBootomPicturesActionSheetBinding((LinearLayout) rootView,
                    jobPicturesActionsheetTip, picActionsheetAlbum, picActionsheetCamera);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
