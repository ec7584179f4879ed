/*
 * Binds the cm_jobdetail_certification_view layout, a LinearLayout holding a RecyclerView and two
 * TextViews, to public fields. Both inflate overloads end in bind, which requires all three ids.
 * It throws a NullPointerException naming the first absent one, and otherwise passes the views to
 * the private constructor.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailCertificationViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as found; this class sets no adapter on the RecyclerView, so that is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView cmJobdetailCertification;

    @NonNull
    public final TextView cmJobdetailCertificationCompanyName;

    @NonNull
    public final TextView cmJobdetailCertificationWarning;

    private CmJobdetailCertificationViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView cmJobdetailCertification,
            @NonNull TextView cmJobdetailCertificationCompanyName,
            @NonNull TextView cmJobdetailCertificationWarning) {
        this.rootView = rootView;
        this.cmJobdetailCertification = cmJobdetailCertification;
        this.cmJobdetailCertificationCompanyName = cmJobdetailCertificationCompanyName;
        this.cmJobdetailCertificationWarning = cmJobdetailCertificationWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmJobdetailCertificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams; use the
        // three-argument overload when the view goes into a known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmJobdetailCertificationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than parent;
        // attaching is done by hand just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.cm_jobdetail_certification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmJobdetailCertificationViewBinding bind(@NonNull View rootView) {
        // Each lookup jumps to the error below on the first missing view.
        int id;
        missingId: {
            // Lookups run in field order; if cm_jobdetail_certification is missing, the two
            // TextViews are never searched for and id stays on the RecyclerView's id.
            id = R.id.cm_jobdetail_certification;
            RecyclerView cmJobdetailCertification = rootView.findViewById(id);
            if (cmJobdetailCertification == null) {
                break missingId;
            }

            id = R.id.cm_jobdetail_certification_company_name;
            TextView cmJobdetailCertificationCompanyName = rootView.findViewById(id);
            if (cmJobdetailCertificationCompanyName == null) {
                break missingId;
            }

            id = R.id.cm_jobdetail_certification_warning;
            TextView cmJobdetailCertificationWarning = rootView.findViewById(id);
            if (cmJobdetailCertificationWarning == null) {
                break missingId;
            }

            // Assumes the layout's top element is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CmJobdetailCertificationViewBinding((LinearLayout) rootView, cmJobdetailCertification,
                    cmJobdetailCertificationCompanyName, cmJobdetailCertificationWarning);
        }
        // The message carries the failing id's full resource name, ending in e.g.
        // id/cm_jobdetail_certification_warning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
