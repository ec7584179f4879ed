/*
 * Inflates the item_fragment_management_header_score layout, or binds an already inflated one, and
 * exposes its name and value text views as typed fields. Both inflate overloads end in bind, which
 * looks up each child by id and throws if one is absent, so a returned binding always holds
 * non-null views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemFragmentManagementHeaderScoreBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemValue;

    private ItemFragmentManagementHeaderScoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvItemName, @NonNull TextView tvItemValue) {
        this.rootView = rootView;
        this.tvItemName = tvItemName;
        this.tvItemValue = tvItemValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentManagementHeaderScoreBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentManagementHeaderScoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params here; adding to it happens below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_fragment_management_header_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentManagementHeaderScoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in this order, so if both views are absent the error names
            // tv_item_name.
            id = R.id.tv_item_name;
            TextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_value;
            TextView tvItemValue = rootView.findViewById(id);
            if (tvItemValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // with ClassCastException.
            return new ItemFragmentManagementHeaderScoreBinding((LinearLayout) rootView, tvItemName,
                    tvItemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
