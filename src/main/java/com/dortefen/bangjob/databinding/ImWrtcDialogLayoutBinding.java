/*
 * Binds the im_wrtc_dialog_layout layout: a LinearLayout root holding a message TextView, a nested
 * LinearLayout and three TextViews whose ids end in btn. Callers go through an inflate overload or
 * call bind on an existing view. bind resolves the five children in order and throws a
 * NullPointerException naming the first missing id, so a returned instance has every field set.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ImWrtcDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTwoBtns;

    @NonNull
    public final TextView tvDialogMessage;

    @NonNull
    public final TextView tvNegBtn;

    @NonNull
    public final TextView tvNeuBtn;

    @NonNull
    public final TextView tvPosBtn;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ImWrtcDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTwoBtns,
            @NonNull TextView tvDialogMessage, @NonNull TextView tvNegBtn, @NonNull TextView tvNeuBtn,
            @NonNull TextView tvPosBtn) {
        this.rootView = rootView;
        this.llTwoBtns = llTwoBtns;
        this.tvDialogMessage = tvDialogMessage;
        this.tvNegBtn = tvNegBtn;
        this.tvNeuBtn = tvNeuBtn;
        this.tvPosBtn = tvPosBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImWrtcDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and the view is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImWrtcDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here. Attachment is done separately below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.im_wrtc_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImWrtcDialogLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup. If ll_two_btns is missing, the break happens at the
        // first step and the message names it even when the other four views are present.
        missingId: {
            id = R.id.ll_two_btns;
            LinearLayout llTwoBtns = rootView.findViewById(id);
            if (llTwoBtns == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message;
            TextView tvDialogMessage = rootView.findViewById(id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            id = R.id.tv_neg_btn;
            TextView tvNegBtn = rootView.findViewById(id);
            if (tvNegBtn == null) {
                break missingId;
            }

            id = R.id.tv_neu_btn;
            TextView tvNeuBtn = rootView.findViewById(id);
            if (tvNeuBtn == null) {
                break missingId;
            }

            id = R.id.tv_pos_btn;
            TextView tvPosBtn = rootView.findViewById(id);
            if (tvPosBtn == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or it throws a ClassCastException.
            return new ImWrtcDialogLayoutBinding((LinearLayout) rootView, llTwoBtns, tvDialogMessage, tvNegBtn,
                    tvNeuBtn, tvPosBtn);
        }
        // Reached only by a break. getResourceName turns the int left in id into the readable name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
