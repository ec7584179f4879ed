/*
 * Creates or binds the item_im_chat_top_card layout, whose root is a ShapeLinearLayout, and
 * exposes its drawee image and text view. Each inflate call funnels into bind, which resolves both
 * children by id and throws a NullPointerException naming the first missing one, so no field is
 * ever null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout;

public final class ItemImChatTopCardBinding implements ViewBinding {
    private final ShapeLinearLayout rootView;

    @NonNull
    public final SimpleDraweeView itemSdv;

    @NonNull
    public final TextView itemTv;

    private ItemImChatTopCardBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull SimpleDraweeView itemSdv, @NonNull TextView itemTv) {
        this.rootView = rootView;
        this.itemSdv = itemSdv;
        this.itemTv = itemTv;
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImChatTopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImChatTopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // the explicit addView below means attachToParent true needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_im_chat_top_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImChatTopCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_sdv;
            // findViewById searches rootView and all its descendants, so item_sdv may sit at any
            // depth in the layout.
            SimpleDraweeView itemSdv = rootView.findViewById(id);
            if (itemSdv == null) {
                break missingId;
            }

            id = R.id.item_tv;
            TextView itemTv = rootView.findViewById(id);
            if (itemTv == null) {
                break missingId;
            }

            // Casting to ShapeLinearLayout ties bind to that root type; binding a view of another
            // type throws ClassCastException.
            return new ItemImChatTopCardBinding((ShapeLinearLayout) rootView, itemSdv, itemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
