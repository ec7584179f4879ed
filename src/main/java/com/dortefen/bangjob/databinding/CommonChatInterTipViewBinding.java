/*
 * Inflates or accepts the common_chat_inter_tip_view layout and exposes its LinearLayout root and
 * its single required child, job_inter_top_tv, as typed fields, throwing from bind if that child
 * is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatInterTipViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView jobInterTopTv;

    private CommonChatInterTipViewBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView jobInterTopTv) {
        this.rootView = rootView;
        this.jobInterTopTv = jobInterTopTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatInterTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatInterTipViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the new root, not parent, is returned to bind. Attaching
        // follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.common_chat_inter_tip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatInterTipViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one is reported by its resource name.
        int id;
        // With only one lookup, a break here always reports job_inter_top_tv; otherwise the
        // binding is built and returned.
        missingId: {
            id = R.id.job_inter_top_tv;
            IMTextView jobInterTopTv = rootView.findViewById(id);
            if (jobInterTopTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CommonChatInterTipViewBinding((LinearLayout) rootView, jobInterTopTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
