/*
 * Binds the job_interest_me_recommend_title_item layout, whose root is a FrameLayout, and keeps a
 * direct reference to its one IMTextView, tv_seeker_referrals. Both inflate methods end in bind.
 * bind looks that view up once and then either returns a binding or throws, so a returned binding
 * never holds a null field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 兴趣推荐 标题栏
 */
public final class JobInterestMeRecommendTitleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IMTextView tvSeekerReferrals; // 求职者推荐

    /**
     * Private, so instances come only from bind after the lookup has succeeded.
     */
    private JobInterestMeRecommendTitleItemBinding(@NonNull FrameLayout rootView,
                                                   @NonNull IMTextView tvSeekerReferrals) {
        this.rootView = rootView;
        this.tvSeekerReferrals = tvSeekerReferrals;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobInterestMeRecommendTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobInterestMeRecommendTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build the root's
        // layout params from it. Attaching is done separately, and attachToParent true with a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.job_interest_me_recommend_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobInterestMeRecommendTitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            IMTextView tvSeekerReferrals = rootView.findViewById(R.id.tv_seeker_referrals);
            if (tvSeekerReferrals == null) {
                id = R.id.tv_seeker_referrals;
                break missingId;
            }

            return new JobInterestMeRecommendTitleItemBinding((FrameLayout) rootView, tvSeekerReferrals);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
