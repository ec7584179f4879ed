/*
 * Binds the activity_iac_phone_auth_layout layout and exposes its head bar, a company-name text, a
 * delete image, the phone EditText with its prefix text and a line view, and the
 * send-verification-code button. Both inflate overloads end in bind, which resolves these seven
 * views by id under the root. If any is missing, bind throws NullPointerException naming the first
 * absent id, so a binding that exists always holds seven non-null views. getRoot returns the
 * LinearLayout root.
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

public final class ActivityIacPhoneAuthLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar authHeadbar;

    @NonNull
    public final IMTextView companyName;

    @NonNull
    public final IMImageView deleteImage;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final IMTextView phonePrefix;

    @NonNull
    public final Button sendVerificationCode;

    /**
     * Private so that only bind can create instances, after it has checked every view.
     */
    private ActivityIacPhoneAuthLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull IMHeadBar authHeadbar, @NonNull IMTextView companyName,
            @NonNull IMImageView deleteImage, @NonNull EditText phoneEdit, @NonNull View phoneLine,
            @NonNull IMTextView phonePrefix, @NonNull Button sendVerificationCode) {
        this.rootView = rootView;
        this.authHeadbar = authHeadbar;
        this.companyName = companyName;
        this.deleteImage = deleteImage;
        this.phoneEdit = phoneEdit;
        this.phoneLine = phoneLine;
        this.phonePrefix = phonePrefix;
        this.sendVerificationCode = sendVerificationCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIacPhoneAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and its layout_* attributes
        // are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIacPhoneAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root and not parent; a
        // non-null parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_iac_phone_auth_layout, parent, false);
        // Attaching is manual; true with a null parent throws NullPointerException from addView
        // before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIacPhoneAuthLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break carries the id that failed. Order matters for the
        // message: auth_headbar, company_name, delete_image, phone_edit, phone_line, phone_prefix,
        // then send_verification_code, so a layout lacking both phone_line and phone_prefix is
        // reported as lacking phone_line.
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
            id = R.id.phone_edit;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = R.id.phone_line;
            View phoneLine = rootView.findViewById(id);
            if (phoneLine == null) {
                break missingId;
            }
            id = R.id.phone_prefix;
            IMTextView phonePrefix = rootView.findViewById(id);
            if (phonePrefix == null) {
                break missingId;
            }
            id = R.id.send_verification_code;
            Button sendVerificationCode = rootView.findViewById(id);
            if (sendVerificationCode == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the root is then cast to
            // LinearLayout, which throws ClassCastException if it is another type.
            return new ActivityIacPhoneAuthLayoutBinding((LinearLayout) rootView, authHeadbar,
                    companyName, deleteImage, phoneEdit, phoneLine, phonePrefix,
                    sendVerificationCode);
        }
        // getResourceName yields a name of the form package:id/entry, so a missing prefix view
        // shows up as ending in id/phone_prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
