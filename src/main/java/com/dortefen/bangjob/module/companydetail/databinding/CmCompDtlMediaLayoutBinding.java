/*
 * Binds the media layout, whose RelativeLayout root holds a TextView, an ImageView and a
 * content_layout subtree. That subtree is bound in turn by CmCompDtlMediaViewBinding. bind finds
 * the subtree first, delegates it to that binding's bind, and then checks the two remaining
 * children. The resulting object exposes the nested binding rather than the raw content view.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlMediaLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding, not a View. It is built by CmCompDtlMediaViewBinding.bind from the view
     * found under content_layout.
     */
    @NonNull
    public final CmCompDtlMediaViewBinding contentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView unreadIcon;

    private CmCompDtlMediaLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CmCompDtlMediaViewBinding contentLayout, @NonNull TextView title, @NonNull ImageView unreadIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.title = title;
        this.unreadIcon = unreadIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmCompDtlMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmCompDtlMediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the RelativeLayout root bind expects.
        // attachToParent true adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.cm_comp_dtl_media_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmCompDtlMediaLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the exception below.
        int id;
        missingId: {
            id = R.id.content_layout;
            // Kept as a plain View because it is only handed to the nested bind, never stored
            // directly.
            View contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            // Delegation happens before title and unread_icon are checked. Any exception thrown
            // inside the nested bind propagates out of this method uncaught, even if a view
            // checked later here is also missing.
            CmCompDtlMediaViewBinding binding_contentLayout = CmCompDtlMediaViewBinding.bind(contentLayout);

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unread_icon;
            ImageView unreadIcon = rootView.findViewById(id);
            if (unreadIcon == null) {
                break missingId;
            }

            // Reached only when the subtree was bound and both remaining views were found. The
            // root cast requires a RelativeLayout.
            return new CmCompDtlMediaLayoutBinding((RelativeLayout) rootView, binding_contentLayout, title,
                    unreadIcon);
        }
        // id names whichever of content_layout, title or unread_icon failed first. A failure
        // inside the nested binding never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
