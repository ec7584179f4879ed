package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.video.R;

/**
 * The type Video dialog publish tag input binding.
 */
public final class VideoDialogPublishTagInputBinding implements ViewBinding {

    /**
     * The Root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Dialog cancel.
     */
    @NonNull
    public final Button dialogCancel;

    /**
     * The Dialog edit.
     */
    @NonNull
    public final EditText dialogEdit;

    /**
     * The Dialog ensure.
     */
    @NonNull
    public final Button dialogEnsure;

    /**
     * The Dialog title.
     */
    @NonNull
    public final TextView dialogTitle;

    /**
     * The Dialog txt num.
     */
    @NonNull
    public final TextView dialogTxtNum;

    /**
     * The Ll button.
     */
    @NonNull
    public final LinearLayout llButton;

    /**
     * Private, so instances only come from bind, after all six views have been found.
     */
    private VideoDialogPublishTagInputBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button dialogCancel,
            @NonNull EditText dialogEdit,
            @NonNull Button dialogEnsure,
            @NonNull TextView dialogTitle,
            @NonNull TextView dialogTxtNum,
            @NonNull LinearLayout llButton
    ) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.dialogEdit = dialogEdit;
        this.dialogEnsure = dialogEnsure;
        this.dialogTitle = dialogTitle;
        this.dialogTxtNum = dialogTxtNum;
        this.llButton = llButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate video dialog publish tag input binding.
     *
     * @param inflater the inflater
     * @return the video dialog publish tag input binding
     */
    @NonNull
    public static VideoDialogPublishTagInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach. The root's layout_ attributes are then
        // not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate video dialog publish tag input binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the video dialog publish tag input binding
     */
    @NonNull
    public static VideoDialogPublishTagInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated with attachToParent false so the view is bound by this method whether or not it
        // is attached. The parent, if given, only supplies layout params. attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.video_dialog_publish_tag_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind video dialog publish tag input binding.
     *
     * @param rootView the root view
     * @return the video dialog publish tag input binding
     */
    @NonNull
    public static VideoDialogPublishTagInputBinding bind(@NonNull View rootView) {
        // Records the most recent id looked up. The message below depends on it being set before
        // each findViewById.
        int id;
        missingId:
        {
            // The lookups run in this order, so when several views are missing only the first one
            // in this sequence is reported.
            id = R.id.dialog_cancel;
            Button dialogCancel = rootView.findViewById(id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_edit;
            EditText dialogEdit = rootView.findViewById(id);
            if (dialogEdit == null) {
                break missingId;
            }

            id = R.id.dialog_ensure;
            Button dialogEnsure = rootView.findViewById(id);
            if (dialogEnsure == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dialog_txt_num;
            TextView dialogTxtNum = rootView.findViewById(id);
            if (dialogTxtNum == null) {
                break missingId;
            }

            // findViewById also checks the root itself and returns the first match found while
            // walking the tree. A duplicate id elsewhere in the layout could therefore be picked
            // instead.
            id = R.id.ll_button;
            LinearLayout llButton = rootView.findViewById(id);
            if (llButton == null) {
                break missingId;
            }

            // ClassCastException here if the layout's root is not a RelativeLayout.
            return new VideoDialogPublishTagInputBinding((RelativeLayout) rootView, dialogCancel,
                    dialogEdit, dialogEnsure, dialogTitle, dialogTxtNum, llButton);
        }
        // getResourceName gives the id's name instead of its number, so the message points at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
