/*
 * Wraps the item_invite_guide_tag_item layout, whose root is a single TextView that also serves as
 * the layoutTagContent field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemInviteGuideTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same instance as rootView; there is no child lookup, so this field is simply the root
     * TextView.
     */
    @NonNull
    public final TextView layoutTagContent;

    private ItemInviteGuideTagItemBinding(@NonNull TextView rootView,
            @NonNull TextView layoutTagContent) {
        this.rootView = rootView;
        this.layoutTagContent = layoutTagContent;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteGuideTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInviteGuideTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent still provides layout
        // params; attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_invite_guide_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteGuideTagItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Binding needs no id lookups, so the only failure cases are a null view, caught just
        // above, and a root that is not a TextView, which throws ClassCastException.
        TextView layoutTagContent = (TextView) rootView;

        return new ItemInviteGuideTagItemBinding((TextView) rootView, layoutTagContent);
    }
}
