/*
 * Binds the job_float_view_layout layout, a LinearLayout root holding a close ImageView and a
 * CustomViewPager. inflate hands the inflated root to bind. bind finds both children by id in
 * order and throws NullPointerException naming the first one absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.widgets.CustomViewPager;

public final class JobFloatViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView floatCloseIv;

    /**
     * Must be the project's CustomViewPager class, since its lookup assigns the result to that
     * type and a view of another class fails with ClassCastException.
     */
    @NonNull
    public final CustomViewPager newFloatViewVp;

    private JobFloatViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView floatCloseIv, @NonNull CustomViewPager newFloatViewVp) {
        this.rootView = rootView;
        this.floatCloseIv = floatCloseIv;
        this.newFloatViewVp = newFloatViewVp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflating with attachToRoot false keeps the
     * returned view the layout root, which is what bind searches from.
     */
    @NonNull
    public static JobFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_float_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated by other means, as long as both ids are somewhere in its
     * subtree.
     */
    @NonNull
    public static JobFloatViewLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Each lookup sets id first, so a missing float_close_iv stops the search at once and
        // new_float_view_vp is never looked up.
        missingId: {
            id = R.id.float_close_iv;
            ImageView floatCloseIv = rootView.findViewById(id);
            if (floatCloseIv == null) {
                break missingId;
            }

            id = R.id.new_float_view_vp;
            CustomViewPager newFloatViewVp = rootView.findViewById(id);
            if (newFloatViewVp == null) {
                break missingId;
            }

            // The LinearLayout cast is the only check on the root; a root of another class throws
            // ClassCastException after both lookups pass.
            return new JobFloatViewLayoutBinding((LinearLayout) rootView, floatCloseIv,
                    newFloatViewVp);
        }
        // Only a break reaches this line; getResourceName turns the failed id into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
