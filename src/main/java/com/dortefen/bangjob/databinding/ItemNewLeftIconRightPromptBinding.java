/*
 * Wraps the item_new_left_icon_right_prompt layout in one object whose fields point straight at
 * its RelativeLayout root, one ImageView and two TextViews. Both inflate overloads funnel into
 * bind, so every instance, whether freshly inflated or built from a view a caller already holds,
 * passes the same id checks. bind looks up each child by id in a fixed order and throws on the
 * first absent one, so an instance only exists when all three views were found. After construction
 * the object holds nothing but these final view references.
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

import com.dortefen.bangjob.R;

public final class ItemNewLeftIconRightPromptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView unreadCountTextView;

    private ItemNewLeftIconRightPromptBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull TextView tvContent,
            @NonNull TextView unreadCountTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.tvContent = tvContent;
        this.unreadCountTextView = unreadCountTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewLeftIconRightPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewLeftIconRightPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the parent supply layout
        // parameters without adding the view yet; adding it separately below keeps root as the
        // layout's own root, not the parent, which bind needs.
        View root = inflater.inflate(R.layout.item_new_left_icon_right_prompt, parent, false);
        if (attachToParent) {
            // parent is nullable, so a caller passing true must also pass a non-null parent or
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewLeftIconRightPromptBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Lookups run in field order and leave the block at the first null, so when several views
        // are absent only the first one's id reaches the exception.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = rootView.findViewById(id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.unreadCountTextView;
            TextView unreadCountTextView = rootView.findViewById(id);
            if (unreadCountTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // RelativeLayout, for example a child view instead of the layout root.
            return new ItemNewLeftIconRightPromptBinding((RelativeLayout) rootView, arrowImageView,
                    tvContent, unreadCountTextView);
        }
        // If arrowImageView was found but tv_content was not, id still holds R.id.tv_content here,
        // and getResourceName turns it into a package:id/tv_content style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
