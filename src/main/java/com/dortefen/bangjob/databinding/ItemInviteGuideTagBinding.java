/*
 * Inflates or binds the item_invite_guide_tag layout and exposes a close icon, a tag container,
 * and content, more and title text views, plus the root itself. Inflation always routes through
 * bind, which resolves the five children by id in a fixed order and throws naming the first one
 * absent, so every public field refers to a live view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakFixLineViewGroup;
import com.dortefen.bangjob.R;

public final class ItemInviteGuideTagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView; it is the root cast to RelativeLayout rather than a
     * looked-up child.
     */
    @NonNull
    public final RelativeLayout flParent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final IMAutoBreakFixLineViewGroup tagContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private ItemInviteGuideTagBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flParent, @NonNull ImageView ivClose,
            @NonNull IMAutoBreakFixLineViewGroup tagContainer, @NonNull TextView tvContent,
            @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flParent = flParent;
        this.ivClose = ivClose;
        this.tagContainer = tagContainer;
        this.tvContent = tvContent;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteGuideTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteGuideTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding to it is done by hand below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_invite_guide_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteGuideTagBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // flParent is taken from the root itself, not by id lookup, so it cannot be missing;
            // the cast throws ClassCastException if the root is not a RelativeLayout, before any
            // id is checked.
            RelativeLayout flParent = (RelativeLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tag_container;
            // tag_container must be declared as an IMAutoBreakFixLineViewGroup in the layout, or
            // the typed assignment throws ClassCastException.
            IMAutoBreakFixLineViewGroup tagContainer = rootView.findViewById(id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // flParent and rootView are passed as the same instance.
            return new ItemInviteGuideTagBinding((RelativeLayout) rootView, flParent, ivClose,
                    tagContainer, tvContent, tvMore, tvTitle);
        }
        // The message carries the resource name of the id left set at the break, for example a
        // missing tv_more reports id/tv_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
