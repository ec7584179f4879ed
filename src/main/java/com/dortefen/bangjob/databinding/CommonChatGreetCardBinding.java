/*
 * Binds the six children of the common_chat_greet_card layout, under a LinearLayout root, to final
 * non-null fields. Inflation goes through either inflate method, and both end in bind, which also
 * accepts a root inflated elsewhere. bind checks the ids in a fixed order and either builds the
 * binding or throws, naming the first id that is missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatGreetCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView commonChatMessageListTimeText;

    @NonNull
    public final TextView greetCardBtnTv;

    @NonNull
    public final TextView greetCardContentTv;

    /**
     * The view under greet_card_header_sdv must be a SimpleDraweeView or a subclass for bind to
     * succeed.
     */
    @NonNull
    public final SimpleDraweeView greetCardHeaderSdv;

    @NonNull
    public final TextView greetCardSubTitleTv;

    @NonNull
    public final TextView greetCardTitleTv;

    /**
     * Private, and only bind calls it. Several parameters share the TextView type, so a reordered
     * argument list would still compile; the order must match bind's call.
     */
    private CommonChatGreetCardBinding(@NonNull LinearLayout rootView,
            @NonNull IMTextView commonChatMessageListTimeText, @NonNull TextView greetCardBtnTv,
            @NonNull TextView greetCardContentTv, @NonNull SimpleDraweeView greetCardHeaderSdv,
            @NonNull TextView greetCardSubTitleTv, @NonNull TextView greetCardTitleTv) {
        this.rootView = rootView;
        this.commonChatMessageListTimeText = commonChatMessageListTimeText;
        this.greetCardBtnTv = greetCardBtnTv;
        this.greetCardContentTv = greetCardContentTv;
        this.greetCardHeaderSdv = greetCardHeaderSdv;
        this.greetCardSubTitleTv = greetCardSubTitleTv;
        this.greetCardTitleTv = greetCardTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatGreetCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout attributes are not applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatGreetCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the card root. With true the
        // inflater would return parent, and bind would look in the wrong tree.
        View root = inflater.inflate(R.layout.common_chat_greet_card, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatGreetCardBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one is reported by its resource name.
        int id;
        // The end of this block is reached only by break, which jumps to the throw. Lookups stop
        // at the first null: if greet_card_subTitle_tv is missing, the first four pass, id holds
        // greet_card_subTitle_tv, and greet_card_title_tv is never searched.
        missingId: {
            id = R.id.common_chat_message_list_time_text;
            IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
            if (commonChatMessageListTimeText == null) {
                break missingId;
            }

            id = R.id.greet_card_btn_tv;
            TextView greetCardBtnTv = rootView.findViewById(id);
            if (greetCardBtnTv == null) {
                break missingId;
            }

            id = R.id.greet_card_content_tv;
            TextView greetCardContentTv = rootView.findViewById(id);
            if (greetCardContentTv == null) {
                break missingId;
            }

            id = R.id.greet_card_header_sdv;
            SimpleDraweeView greetCardHeaderSdv = rootView.findViewById(id);
            if (greetCardHeaderSdv == null) {
                break missingId;
            }

            id = R.id.greet_card_subTitle_tv;
            TextView greetCardSubTitleTv = rootView.findViewById(id);
            if (greetCardSubTitleTv == null) {
                break missingId;
            }

            id = R.id.greet_card_title_tv;
            TextView greetCardTitleTv = rootView.findViewById(id);
            if (greetCardTitleTv == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a LinearLayout.
            return new CommonChatGreetCardBinding((LinearLayout) rootView,
                    commonChatMessageListTimeText, greetCardBtnTv, greetCardContentTv,
                    greetCardHeaderSdv, greetCardSubTitleTv, greetCardTitleTv);
        }
        // Expands the id to its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
