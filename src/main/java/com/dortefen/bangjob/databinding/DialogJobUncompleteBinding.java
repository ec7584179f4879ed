/*
 * Holds typed references to the views of the dialog_job_uncomplete layout: a modify button, a
 * close image, a panel layout and a text label. bind looks them up by id in that order and stops
 * at the first missing one, throwing a NullPointerException that names its resource. So a returned
 * binding always has all four fields set.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobUncompleteBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout only at the end, after every lookup has passed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnModify;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final IMTextView text;

    private DialogJobUncompleteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnModify,
                                       @NonNull ImageView imgClose, @NonNull LinearLayout panel,
                                       @NonNull IMTextView text) {
        this.rootView = rootView;
        this.btnModify = btnModify;
        this.imgClose = imgClose;
        this.panel = panel;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJobUncompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJobUncompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent is used here only for layout params. It must be non-null when attachToParent is
        // true, because addView is called on it next.
        View root = inflater.inflate(R.layout.dialog_job_uncomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJobUncompleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is btn_modify, img_close, panel, text. If only panel is absent, btn_modify and
        // img_close are found, the third check breaks out with id set to panel, and text is never
        // searched.
        missingId: {
            id = R.id.btn_modify;
            Button btnModify = rootView.findViewById(id);
            if (btnModify == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = rootView.findViewById(id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.text;
            IMTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new DialogJobUncompleteBinding((RelativeLayout) rootView, btnModify, imgClose,
                    panel, text);
        }
        // getResourceName turns the id left by the failed lookup into a readable name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
