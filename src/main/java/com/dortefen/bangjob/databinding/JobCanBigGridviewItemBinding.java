/*
 * Binds the job_can_big_gridview_item layout, whose root is itself the SimpleDraweeView, so no
 * child lookup is done and getRoot and selectPicture return the same view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

public final class JobCanBigGridviewItemBinding implements ViewBinding {
    @NonNull
    private final SimpleDraweeView rootView;

    @NonNull
    public final SimpleDraweeView selectPicture;

    private JobCanBigGridviewItemBinding(@NonNull SimpleDraweeView rootView,
            @NonNull SimpleDraweeView selectPicture) {
        this.rootView = rootView;
        this.selectPicture = selectPicture;
    }

    @Override
    @NonNull
    public SimpleDraweeView getRoot() {
        return rootView;
    }

    @NonNull
    public static JobCanBigGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobCanBigGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, as addView below is called on it
        // directly.
        View root = inflater.inflate(R.layout.job_can_big_gridview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobCanBigGridviewItemBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java; without this check a binding with null
        // fields would be returned instead of failing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is any other view type.
        SimpleDraweeView selectPicture = (SimpleDraweeView) rootView;

        return new JobCanBigGridviewItemBinding((SimpleDraweeView) rootView, selectPicture);
    }
}
