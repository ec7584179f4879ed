/*
 * Binds the activity_iac_mail_auth_success_layout layout and exposes its confirm button and mail
 * tip text. inflate produces the view tree and bind looks up both children by id, returning a
 * binding only when both exist and throwing NullPointerException with the missing id otherwise.
 * getRoot returns the LinearLayout root.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityIacMailAuthSuccessLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final IMTextView mailTipText;

    /**
     * Private, so both fields are always set from views that bind has already found.
     */
    private ActivityIacMailAuthSuccessLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirmButton, @NonNull IMTextView mailTipText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.mailTipText = mailTipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIacMailAuthSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached and without LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIacMailAuthSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so bind receives the layout root; attaching with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_iac_mail_auth_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIacMailAuthSuccessLayoutBinding bind(@NonNull View rootView) {
        int id;
        // confirm_button is checked before mail_tip_text, so if both are missing, only
        // confirm_button appears in the message.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.mail_tip_text;
            IMTextView mailTipText = rootView.findViewById(id);
            if (mailTipText == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here even though both
            // children were found.
            return new ActivityIacMailAuthSuccessLayoutBinding((LinearLayout) rootView,
                    confirmButton, mailTipText);
        }
        // Turns the int id into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
