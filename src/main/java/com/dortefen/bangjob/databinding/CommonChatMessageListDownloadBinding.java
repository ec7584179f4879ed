/*
 * Holds typed references to the views of the common_chat_message_list_download layout: a prompt
 * text and the background layout. bind takes messageItemBackground to be the root view itself
 * rather than a child. So only the prompt text is looked up by id, and if it is missing a
 * NullPointerException names its id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatMessageListDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMTextView commonChatMessageListPromptText;

    /**
     * This is the same object as rootView, since bind sets both from the one root view.
     */
    @NonNull
    public final LinearLayout messageItemBackground;

    private CommonChatMessageListDownloadBinding(@NonNull LinearLayout rootView,
                                                 @NonNull IMTextView commonChatMessageListPromptText,
                                                 @NonNull LinearLayout messageItemBackground) {
        this.rootView = rootView;
        this.commonChatMessageListPromptText = commonChatMessageListPromptText;
        this.messageItemBackground = messageItemBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatMessageListDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatMessageListDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // parent only supplies layout params during inflation. It must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.common_chat_message_list_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatMessageListDownloadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout messageItemBackground = (LinearLayout) rootView;

        int id;
        // When the prompt text is missing, id still holds its id as the block is left, and the
        // message below is built from that id's resource name.
        missingId: {
            id = R.id.common_chat_message_list_prompt_text;
            IMTextView commonChatMessageListPromptText = rootView.findViewById(id);
            if (commonChatMessageListPromptText == null) {
                break missingId;
            }

            return new CommonChatMessageListDownloadBinding((LinearLayout) rootView,
                    commonChatMessageListPromptText, messageItemBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
