/*
 * Binds the activity_iac_mail_auth_layout layout and exposes its head bar, a company-name text, a
 * delete image, the mail EditText and the send-verification-code button. Inflation always goes
 * through bind, which looks up these five views by id under the root and throws
 * NullPointerException naming the first one that is absent. A successful binding holds non-null
 * references for all five and returns the LinearLayout root from getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityIacMailAuthLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar authHeadbar;

    @NonNull
    public final IMTextView companyName;

    @NonNull
    public final IMImageView deleteImage;

    @NonNull
    public final EditText mailEdit;

    @NonNull
    public final Button sendVerificationCode;

    /**
     * Private, so instances come only from bind and are never created with a null view.
     */
    private ActivityIacMailAuthLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull IMHeadBar authHeadbar, @NonNull IMTextView companyName,
            @NonNull IMImageView deleteImage, @NonNull EditText mailEdit,
            @NonNull Button sendVerificationCode) {
        this.rootView = rootView;
        this.authHeadbar = authHeadbar;
        this.companyName = companyName;
        this.deleteImage = deleteImage;
        this.mailEdit = mailEdit;
        this.sendVerificationCode = sendVerificationCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIacMailAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root comes back detached and
        // without LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIacMailAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the return value as the layout root rather than
        // parent; the parent, when given, still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_iac_mail_auth_layout, parent, false);
        // Attaching with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIacMailAuthLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break reports the exact view that
        // failed. Because lookups run from auth_headbar to send_verification_code, a layout
        // missing both delete_image and mail_edit is reported as missing delete_image.
        missingId: {
            id = R.id.auth_headbar;
            IMHeadBar authHeadbar = rootView.findViewById(id);
            if (authHeadbar == null) {
                break missingId;
            }
            id = R.id.company_name;
            IMTextView companyName = rootView.findViewById(id);
            if (companyName == null) {
                break missingId;
            }
            id = R.id.delete_image;
            IMImageView deleteImage = rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }
            id = R.id.mail_edit;
            EditText mailEdit = rootView.findViewById(id);
            if (mailEdit == null) {
                break missingId;
            }
            id = R.id.send_verification_code;
            Button sendVerificationCode = rootView.findViewById(id);
            if (sendVerificationCode == null) {
                break missingId;
            }
            // All five children exist at this point; the cast still fails with ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityIacMailAuthLayoutBinding((LinearLayout) rootView, authHeadbar,
                    companyName, deleteImage, mailEdit, sendVerificationCode);
        }
        // Gives the failing id as a name of the form package:id/entry, such as one ending in
        // id/mail_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
