/*
 * Binds the common_chat_ask_for_resume_item layout, whose root must be a FrameLayout, to three
 * non-null child fields. The inflate methods inflate the layout and hand the root to bind. bind
 * checks the three ids in order and either constructs the binding or throws with the first missing
 * id's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class CommonChatAskForResumeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so a view of any class with this id satisfies bind's lookup.
     */
    @NonNull
    public final View commonCenterLine;

    @NonNull
    public final IMTextView commonUserAskForBtn;

    @NonNull
    public final SimpleDraweeView commonUserIcon;

    private CommonChatAskForResumeItemBinding(@NonNull FrameLayout rootView,
            @NonNull View commonCenterLine, @NonNull IMTextView commonUserAskForBtn,
            @NonNull SimpleDraweeView commonUserIcon) {
        this.rootView = rootView;
        this.commonCenterLine = commonCenterLine;
        this.commonUserAskForBtn = commonUserAskForBtn;
        this.commonUserIcon = commonUserIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonChatAskForResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached. The caller attaches getRoot(), and the root's XML layout attributes
        // are not applied without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonChatAskForResumeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the new root rather than parent. Attaching happens on
        // the next lines, which need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.common_chat_ask_for_resume_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonChatAskForResumeItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one is reported by its resource name.
        int id;
        // Any null lookup breaks to the throw below. With common_center_line present and
        // common_user_ask_for_btn absent, id holds the second id and the message names it.
        missingId: {
            id = R.id.common_center_line;
            View commonCenterLine = rootView.findViewById(id);
            if (commonCenterLine == null) {
                break missingId;
            }

            id = R.id.common_user_ask_for_btn;
            IMTextView commonUserAskForBtn = rootView.findViewById(id);
            if (commonUserAskForBtn == null) {
                break missingId;
            }

            id = R.id.common_user_icon;
            SimpleDraweeView commonUserIcon = rootView.findViewById(id);
            if (commonUserIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new CommonChatAskForResumeItemBinding((FrameLayout) rootView, commonCenterLine,
                    commonUserAskForBtn, commonUserIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
