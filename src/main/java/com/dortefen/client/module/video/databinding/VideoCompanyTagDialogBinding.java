package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.flowabletaglayout.MultiTagShowFlowLayout;
import com.dortefen.client.module.video.R;

/**
 * The type Video company tag dialog binding.
 */
public final class VideoCompanyTagDialogBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Dialog img tip close btn.
     */
    @NonNull
    public final TextView dialogImgTipCloseBtn;

    /**
     * The Dialog img tip empty view.
     */
    @NonNull
    public final View dialogImgTipEmptyView;

    /**
     * The Dialog img tip ok btn.
     */
    @NonNull
    public final Button dialogImgTipOkBtn;

    /**
     * The Img tip tag flow.
     */
    @NonNull
    public final MultiTagShowFlowLayout imgTipTagFlow;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists.
     * The NonNull fields rely on that.
     */
    private VideoCompanyTagDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogImgTipCloseBtn,
            @NonNull View dialogImgTipEmptyView,
            @NonNull Button dialogImgTipOkBtn,
            @NonNull MultiTagShowFlowLayout imgTipTagFlow
    ) {
        this.rootView = rootView;
        this.dialogImgTipCloseBtn = dialogImgTipCloseBtn;
        this.dialogImgTipEmptyView = dialogImgTipEmptyView;
        this.dialogImgTipOkBtn = dialogImgTipOkBtn;
        this.imgTipTagFlow = imgTipTagFlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video company tag dialog binding.
     *
     * @param inflater the inflater
     * @return the video company tag dialog binding
     */
    @NonNull
    public static VideoCompanyTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video company tag dialog binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video company tag dialog binding
     */
    @NonNull
    public static VideoCompanyTagDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The layout is always inflated detached, and the parent only supplies layout params.
        // Attaching is done below by hand, so a true flag with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.video_company_tag_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video company tag dialog binding.
     *
     * @param rootView the root view
     * @return the video company tag dialog binding
     */
    @NonNull
    public static VideoCompanyTagDialogBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so after a break it names the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Reaching the
        // return means all four views were found.
        missingId:
        {
            id = R.id.dialog_img_tip_close_btn;
            TextView dialogImgTipCloseBtn = rootView.findViewById(id);
            if (dialogImgTipCloseBtn == null) {
                break missingId;
            }

            id = R.id.dialog_img_tip_empty_view;
            View dialogImgTipEmptyView = rootView.findViewById(id);
            if (dialogImgTipEmptyView == null) {
                break missingId;
            }

            id = R.id.dialog_img_tip_ok_btn;
            Button dialogImgTipOkBtn = rootView.findViewById(id);
            if (dialogImgTipOkBtn == null) {
                break missingId;
            }

            id = R.id.img_tip_tag_flow;
            MultiTagShowFlowLayout imgTipTagFlow = rootView.findViewById(id);
            if (imgTipTagFlow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new VideoCompanyTagDialogBinding((LinearLayout) rootView, dialogImgTipCloseBtn,
                    dialogImgTipEmptyView, dialogImgTipOkBtn, imgTipTagFlow);
        }
        // The label and this local share a name, but Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
