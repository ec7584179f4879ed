/*
 * Binds the common_chat_base_message_list layout to five non-null child views held in final
 * fields, with a LinearLayout root returned by getRoot. Either inflate method produces the root
 * and passes it to bind, and bind may also be given a root inflated elsewhere. bind checks each id
 * in a fixed order and constructs the binding only when all five exist. Otherwise it throws with
 * the first missing id's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatBaseMessageListBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView commonBaseMessageDescTv;

    @NonNull
    public final IMImageView commonBaseMessageImg;

    @NonNull
    public final IMTextView commonBaseMessageTimeTv;

    @NonNull
    public final IMTextView commonBaseMessageTitleTv;

    @NonNull
    public final LinearLayout commonBaseTopContainer;

    private CommonChatBaseMessageListBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView commonBaseMessageDescTv, @NonNull IMImageView commonBaseMessageImg,
            @NonNull IMTextView commonBaseMessageTimeTv,
            @NonNull IMTextView commonBaseMessageTitleTv,
            @NonNull LinearLayout commonBaseTopContainer) {
        this.rootView = rootView;
        this.commonBaseMessageDescTv = commonBaseMessageDescTv;
        this.commonBaseMessageImg = commonBaseMessageImg;
        this.commonBaseMessageTimeTv = commonBaseMessageTimeTv;
        this.commonBaseMessageTitleTv = commonBaseMessageTitleTv;
        this.commonBaseTopContainer = commonBaseTopContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatBaseMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the returned
        // root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatBaseMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here so the inflater returns the layout's own root. With true it would
        // return parent, and bind would search that instead.
        View root = inflater.inflate(R.layout.common_chat_base_message_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, because addView on null throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatBaseMessageListBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one is reported by its resource name.
        int id;
        // Lookups run in field order and the first null breaks out, so later ids are not searched.
        // If only common_base_top_container is missing, all four earlier checks pass and the
        // message names it.
        missingId: {
            id = R.id.common_base_message_desc_tv;
            IMTextView commonBaseMessageDescTv = rootView.findViewById(id);
            if (commonBaseMessageDescTv == null) {
                break missingId;
            }

            id = R.id.common_base_message_img;
            IMImageView commonBaseMessageImg = rootView.findViewById(id);
            if (commonBaseMessageImg == null) {
                break missingId;
            }

            id = R.id.common_base_message_time_tv;
            IMTextView commonBaseMessageTimeTv = rootView.findViewById(id);
            if (commonBaseMessageTimeTv == null) {
                break missingId;
            }

            id = R.id.common_base_message_title_tv;
            IMTextView commonBaseMessageTitleTv = rootView.findViewById(id);
            if (commonBaseMessageTitleTv == null) {
                break missingId;
            }

            id = R.id.common_base_top_container;
            LinearLayout commonBaseTopContainer = rootView.findViewById(id);
            if (commonBaseTopContainer == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the layout root is not a LinearLayout.
            return new CommonChatBaseMessageListBinding((LinearLayout) rootView,
                    commonBaseMessageDescTv, commonBaseMessageImg, commonBaseMessageTimeTv,
                    commonBaseMessageTitleTv, commonBaseTopContainer);
        }
        // getResourceName yields the full package:type/entry name. It throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
