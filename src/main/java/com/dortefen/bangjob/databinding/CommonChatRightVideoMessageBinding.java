/*
 * Binds the views of an inflated right-side video message row: a click area, message text, time
 * text, send-fail icon and head portrait, with the root itself used as the background. inflate
 * inflates the layout resource and hands the root to bind. bind finds each child by id and
 * constructs the binding only when every lookup succeeded. Otherwise it throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.component.CopyTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding for common_chat_right_video_message.xml.
 */
public final class CommonChatRightVideoMessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A LinearLayout found by id, not the root; bind checks it first, so a row missing it is
     * reported under common_chat_message_list_click_area before any other view is looked up.
     */
    public final LinearLayout commonChatMessageListClickArea;

    public final CopyTextView commonChatMessageListMessageText;

    public final IMTextView commonChatMessageListTimeText;

    public final IMImageView commonChatSendFail;

    public final SimpleDraweeView headPortrait;

    /**
     * The root itself, not a separate child, so it equals getRoot.
     */
    public final LinearLayout messageItemBackground;

    private CommonChatRightVideoMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout commonChatMessageListClickArea,
            @NonNull CopyTextView commonChatMessageListMessageText,
            @NonNull IMTextView commonChatMessageListTimeText,
            @NonNull IMImageView commonChatSendFail, @NonNull SimpleDraweeView headPortrait,
            @NonNull LinearLayout messageItemBackground) {
        this.rootView = rootView;
        this.commonChatMessageListClickArea = commonChatMessageListClickArea;
        this.commonChatMessageListMessageText = commonChatMessageListMessageText;
        this.commonChatMessageListTimeText = commonChatMessageListTimeText;
        this.commonChatSendFail = commonChatSendFail;
        this.headPortrait = headPortrait;
        this.messageItemBackground = messageItemBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatRightVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the XML's layout_ attributes on the root
        // produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatRightVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately and only on request, so parent may be null when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.common_chat_right_video_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatRightVideoMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the throw below, with id left at the view that was
        // not found.
        missingId: {
            id = R.id.common_chat_message_list_click_area;
            LinearLayout commonChatMessageListClickArea = (LinearLayout) rootView.findViewById(id);
            if (commonChatMessageListClickArea == null) {
                break missingId;
            }

            id = R.id.common_chat_message_list_message_text;
            CopyTextView commonChatMessageListMessageText = (CopyTextView) rootView.findViewById(id);
            if (commonChatMessageListMessageText == null) {
                break missingId;
            }

            id = R.id.common_chat_message_list_time_text;
            IMTextView commonChatMessageListTimeText = (IMTextView) rootView.findViewById(id);
            if (commonChatMessageListTimeText == null) {
                break missingId;
            }

            id = R.id.common_chat_send_fail;
            IMImageView commonChatSendFail = (IMImageView) rootView.findViewById(id);
            if (commonChatSendFail == null) {
                break missingId;
            }

            id = R.id.head_portrait;
            SimpleDraweeView headPortrait = (SimpleDraweeView) rootView.findViewById(id);
            if (headPortrait == null) {
                break missingId;
            }

            // A cast rather than a lookup, so it cannot break out; a root that is not a
            // LinearLayout throws a ClassCastException here.
            LinearLayout messageItemBackground = (LinearLayout) rootView;

            // Reached only when all five lookups succeeded, so no argument is null.
            return new CommonChatRightVideoMessageBinding((LinearLayout) rootView,
                    commonChatMessageListClickArea, commonChatMessageListMessageText,
                    commonChatMessageListTimeText, commonChatSendFail, headPortrait,
                    messageItemBackground);
        }
        // Converts the id of the failed lookup into its package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
