/*
 * Binds the job_business_entry_activity layout. The inflate overloads build the view tree, and
 * bind looks up its three required children under the LinearLayout root: an error LinearLayout, an
 * IMHeadBar and a RichWebView. A binding is created only when all three are found; otherwise bind
 * throws, naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public final class JobBusinessEntryActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout businessEntryErrorLayout;

    @NonNull
    public final IMHeadBar businessEntryHead;

    @NonNull
    public final RichWebView entryWeb;

    private JobBusinessEntryActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout businessEntryErrorLayout, @NonNull IMHeadBar businessEntryHead,
            @NonNull RichWebView entryWeb) {
        this.rootView = rootView;
        this.businessEntryErrorLayout = businessEntryErrorLayout;
        this.businessEntryHead = businessEntryHead;
        this.entryWeb = entryWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobBusinessEntryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobBusinessEntryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; the attach step below is separate
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.job_business_entry_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobBusinessEntryActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error path can report which view was absent.
        int id;
        missingId: {
            id = R.id.business_entry_error_layout;
            LinearLayout businessEntryErrorLayout = rootView.findViewById(id);
            if (businessEntryErrorLayout == null) {
                break missingId;
            }

            id = R.id.business_entry_head;
            IMHeadBar businessEntryHead = rootView.findViewById(id);
            if (businessEntryHead == null) {
                break missingId;
            }

            id = R.id.entry_web;
            RichWebView entryWeb = rootView.findViewById(id);
            if (entryWeb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type fails here with
            // ClassCastException, not with the missing-view message.
            return new JobBusinessEntryActivityBinding((LinearLayout) rootView,
                    businessEntryErrorLayout, businessEntryHead, entryWeb);
        }
        // Reached only via break; for example, if entry_web is absent, id still equals
        // R.id.entry_web and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
