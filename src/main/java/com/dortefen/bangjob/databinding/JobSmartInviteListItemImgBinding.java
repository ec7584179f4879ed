/*
 * Gives typed access to the single image view of the job_smart_invite_list_item_img layout, a
 * SimpleDraweeView inside a RelativeLayout root. inflate creates the root and passes it to bind.
 * bind checks for the one child and wraps both views, or throws naming its id.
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
import com.dortefen.bangjob.R;

public final class JobSmartInviteListItemImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView imgSmartInviteListItem;

    private JobSmartInviteListItemImgBinding(@NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView imgSmartInviteListItem) {
        this.rootView = rootView;
        this.imgSmartInviteListItem = imgSmartInviteListItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobSmartInviteListItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSmartInviteListItemImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is a separate step: a true attachToParent adds the root with addView and so
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.job_smart_invite_list_item_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobSmartInviteListItemImgBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // With only one lookup, the failing id when the block is left is always
            // img_smart_invite_list_item.
            id = R.id.img_smart_invite_list_item;
            SimpleDraweeView imgSmartInviteListItem = rootView.findViewById(id);
            if (imgSmartInviteListItem == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type fails with a
            // ClassCastException rather than the missing-view message.
            return new JobSmartInviteListItemImgBinding((RelativeLayout) rootView,
                    imgSmartInviteListItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
