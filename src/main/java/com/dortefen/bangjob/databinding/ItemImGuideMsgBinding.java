/*
 * Binds the item_im_guide_msg layout, a RelativeLayout holding a time label, a confirm text, and
 * content and title text views. The two inflate overloads create the view tree, optionally add it
 * to a parent, and hand it to bind, which looks the four children up in a fixed order and fails on
 * the first one not found.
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

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemImGuideMsgBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final IMTextView commonChatMessageListTimeText;

    @NonNull
    public final TextView rvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemImGuideMsgBinding(@NonNull RelativeLayout rootView,
            @NonNull IMTextView commonChatMessageListTimeText, @NonNull TextView rvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.commonChatMessageListTimeText = commonChatMessageListTimeText;
        this.rvConfirm = rvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImGuideMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImGuideMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params, since attachToRoot is false;
        // attachToParent is honoured by the addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_im_guide_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImGuideMsgBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The time text is typed as IMTextView, so the layout must declare that view class at
            // this id, or the assignment fails with ClassCastException.
            id = R.id.common_chat_message_list_time_text;
            IMTextView commonChatMessageListTimeText = rootView.findViewById(id);
            if (commonChatMessageListTimeText == null) {
                break missingId;
            }

            id = R.id.rv_confirm;
            TextView rvConfirm = rootView.findViewById(id);
            if (rvConfirm == null) {
                break missingId;
            }

            // If both tv_content and tv_title are missing, the break happens here, so only
            // tv_content is reported.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemImGuideMsgBinding((RelativeLayout) rootView,
                    commonChatMessageListTimeText, rvConfirm, tvContent, tvTitle);
        }
        // getResourceName turns the failing id into its full resource name; for example a missing
        // title gives a message ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
