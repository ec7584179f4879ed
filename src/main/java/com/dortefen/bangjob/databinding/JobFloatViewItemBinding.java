/*
 * Binds the job_float_view_item layout, a RelativeLayout root holding a Fresco SimpleDraweeView
 * and a ZLottieView. inflate builds the view tree and hands its root to bind. bind looks up both
 * children by id and throws NullPointerException naming the first one missing.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView;
import com.dortefen.bangjob.R;

public final class JobFloatViewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView floatActionIv;

    /**
     * A ZLottieView, a project class; bind requires it to be present even if only the image view
     * is used.
     */
    @NonNull
    public final ZLottieView floatActionZlottie;

    private JobFloatViewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView floatActionIv, @NonNull ZLottieView floatActionZlottie) {
        this.rootView = rootView;
        this.floatActionIv = floatActionIv;
        this.floatActionZlottie = floatActionZlottie;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobFloatViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent for addView. attachToRoot stays false so the
     * layout root, not parent, goes to bind.
     */
    @NonNull
    public static JobFloatViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_float_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds both ids; findViewById searches the root and all of its
     * descendants.
     */
    @NonNull
    public static JobFloatViewItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // id is set before each lookup, so if float_action_iv is found but float_action_zlottie is
        // not, the error names float_action_zlottie and the second view is the one reported.
        missingId: {
            id = R.id.float_action_iv;
            SimpleDraweeView floatActionIv = rootView.findViewById(id);
            if (floatActionIv == null) {
                break missingId;
            }

            id = R.id.float_action_zlottie;
            ZLottieView floatActionZlottie = rootView.findViewById(id);
            if (floatActionZlottie == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a root of another class throws
            // ClassCastException only after both lookups succeed.
            return new JobFloatViewItemBinding((RelativeLayout) rootView, floatActionIv,
                    floatActionZlottie);
        }
        // Reached only by a break; getResourceName gives the readable package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
