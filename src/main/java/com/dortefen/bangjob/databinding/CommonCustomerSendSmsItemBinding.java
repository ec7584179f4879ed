/*
 * Binds the two child views of an inflated row, an IMImageView and an IMTextView. inflate inflates
 * the layout and passes the root to bind, which resolves both by id and builds the binding only if
 * both exist. If either is missing, the first one absent in lookup order is named in a
 * NullPointerException.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding for common_customer_send_sms_item.xml.
 */
public final class CommonCustomerSendSmsItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final IMImageView commonCustomerIvSendSmsCheck;

    public final IMTextView commonCustomerTvSendSmsNumber;

    /**
     * Private; bind is the only caller, and it passes only references that were checked for null.
     */
    private CommonCustomerSendSmsItemBinding(@NonNull LinearLayout rootView,
            @NonNull IMImageView commonCustomerIvSendSmsCheck,
            @NonNull IMTextView commonCustomerTvSendSmsNumber) {
        this.rootView = rootView;
        this.commonCustomerIvSendSmsCheck = commonCustomerIvSendSmsCheck;
        this.commonCustomerTvSendSmsNumber = commonCustomerTvSendSmsNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonCustomerSendSmsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonCustomerSendSmsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; it is added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.common_customer_send_sms_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonCustomerSendSmsItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // If the image view is missing, the break fires before the text view is looked up, so id
        // names the image view.
        missingId: {
            id = R.id.common_customer_iv_send_sms_check;
            IMImageView commonCustomerIvSendSmsCheck = (IMImageView) rootView.findViewById(id);
            if (commonCustomerIvSendSmsCheck == null) {
                break missingId;
            }

            id = R.id.common_customer_tv_send_sms_number;
            IMTextView commonCustomerTvSendSmsNumber = (IMTextView) rootView.findViewById(id);
            if (commonCustomerTvSendSmsNumber == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after both lookups succeed; another root
            // type fails with a ClassCastException.
            return new CommonCustomerSendSmsItemBinding((LinearLayout) rootView,
                    commonCustomerIvSendSmsCheck, commonCustomerTvSendSmsNumber);
        }
        // Resolves the failed id to its package:type/entry resource name to build the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
