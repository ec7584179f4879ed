/*
 * Binds the item_ranking_list_foolter layout, a RelativeLayout root holding a single TextView, so
 * callers reach that text without their own lookup. Both inflate overloads end in bind, which
 * looks the TextView up by id and throws if it is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class ItemRankingListFoolterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView imgItemRankingListFoolterToast;

    private ItemRankingListFoolterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView imgItemRankingListFoolterToast) {
        this.rootView = rootView;
        this.imgItemRankingListFoolterToast = imgItemRankingListFoolterToast;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingListFoolterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingListFoolterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ranking_list_foolter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankingListFoolterBinding bind(@NonNull View rootView) {
        // With only one child to find, the check is inline rather than using a labeled block and a
        // running id variable.
        TextView imgItemRankingListFoolterToast = rootView.findViewById(R.id.img_item_ranking_list_foolter_toast);
        if (imgItemRankingListFoolterToast == null) {
            // The id is repeated here so getResourceName can name the absent view in the message.
            int missingId = R.id.img_item_ranking_list_foolter_toast;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ItemRankingListFoolterBinding((RelativeLayout) rootView, imgItemRankingListFoolterToast);
    }
}
