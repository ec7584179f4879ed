/*
 * Binds the views of an inflated right-side text message row: the message text, time text,
 * send-fail icon, head portrait, otherShowedStatus and tvAiIdentification. inflate inflates the
 * layout and passes the root to bind. bind resolves each child by id in a fixed order and calls
 * the private constructor only when all of them are present. The first id that cannot be found
 * ends the lookups and is reported by resource name in a NullPointerException.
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
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.component.CopyTextView;
import com.dortefen.bangjob.R;

/**
 * A view binding for common_chat_right_text_message.xml.
 */
public final class CommonChatRightTextMessageBinding implements ViewBinding {
    /**
     * Returned by getRoot and also passed as messageItemBackground, so both refer to the same
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Typed as CopyTextView; bind casts the found view to it, so a plain text view under this id
     * fails with a ClassCastException.
     */
    public final CopyTextView commonChatMessageListMessageText;

    public final IMTextView commonChatMessageListTimeText;

    public final IMImageView commonChatSendFail;

    public final SimpleDraweeView headPortrait;

    public final LinearLayout messageItemBackground;

    public final TextView otherShowedStatus;

    public final TextView tvAiIdentification;

    /**
     * Private, so every instance comes from bind with all references already checked for null.
     */
    private CommonChatRightTextMessageBinding(@NonNull LinearLayout rootView,
            @NonNull CopyTextView commonChatMessageListMessageText,
            @NonNull IMTextView commonChatMessageListTimeText,
            @NonNull IMImageView commonChatSendFail, @NonNull SimpleDraweeView headPortrait,
            @NonNull LinearLayout messageItemBackground, @NonNull TextView otherShowedStatus,
            @NonNull TextView tvAiIdentification) {
        this.rootView = rootView;
        this.commonChatMessageListMessageText = commonChatMessageListMessageText;
        this.commonChatMessageListTimeText = commonChatMessageListTimeText;
        this.commonChatSendFail = commonChatSendFail;
        this.headPortrait = headPortrait;
        this.messageItemBackground = messageItemBackground;
        this.otherShowedStatus = otherShowedStatus;
        this.tvAiIdentification = tvAiIdentification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatRightTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides later where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatRightTextMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added afterwards only when attachToParent is true, in
        // which case parent must not be null.
        View root = inflater.inflate(R.layout.common_chat_right_text_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatRightTextMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Lookups run in declaration order, so when several views are missing only the first is
        // named.
        missingId: {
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

            // This step sets no id because it does no lookup; it casts the root, which throws a
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout messageItemBackground = (LinearLayout) rootView;

            id = R.id.other_showed_status;
            TextView otherShowedStatus = (TextView) rootView.findViewById(id);
            if (otherShowedStatus == null) {
                break missingId;
            }

            // Last required lookup: a root lacking only this view still throws, even though every
            // earlier view was found.
            id = R.id.tv_ai_identification;
            TextView tvAiIdentification = (TextView) rootView.findViewById(id);
            if (tvAiIdentification == null) {
                break missingId;
            }

            return new CommonChatRightTextMessageBinding((LinearLayout) rootView,
                    commonChatMessageListMessageText, commonChatMessageListTimeText,
                    commonChatSendFail, headPortrait, messageItemBackground, otherShowedStatus,
                    tvAiIdentification);
        }
        // id holds the id of the lookup that broke out, for example tv_ai_identification when only
        // that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
