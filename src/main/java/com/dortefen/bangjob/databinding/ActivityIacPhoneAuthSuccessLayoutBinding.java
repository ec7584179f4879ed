/*
 * Binds the activity_iac_phone_auth_success_layout layout, whose only exposed child is the confirm
 * button. inflate builds the tree and bind finds that button by id, throwing NullPointerException
 * with its name if it is absent. getRoot returns the LinearLayout root.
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

import com.dortefen.bangjob.R;

public final class ActivityIacPhoneAuthSuccessLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmButton;

    private ActivityIacPhoneAuthSuccessLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIacPhoneAuthSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIacPhoneAuthSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so bind gets the layout root; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_iac_phone_auth_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIacPhoneAuthSuccessLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean confirm_button is missing.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityIacPhoneAuthSuccessLayoutBinding((LinearLayout) rootView,
                    confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
