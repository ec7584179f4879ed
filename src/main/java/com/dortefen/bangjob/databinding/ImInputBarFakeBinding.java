/*
 * Gives typed access to the views of the im_input_bar_fake layout, whose root is a LinearLayout.
 * inflate() creates the view tree and passes it to bind(). bind() checks the five children one
 * after another and throws at once for the first one missing. The result is the same as the nested
 * checks in the other bindings, written as a flat series of early exits.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

/**
 * IM 聊天页输入栏「伪输入框」布局，对应 {@code res/layout/im_input_bar_fake.xml}（根布局 LinearLayout）。
 */
public final class ImInputBarFakeBinding implements ViewBinding {

    /**
     * The view given to bind(), cast to LinearLayout and returned by getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView commonChatChangeInputButton;

    @NonNull
    public final LinearLayout commonChatInputLayout;

    @NonNull
    public final FrameLayout commonChatInputTopFloat;

    @NonNull
    public final TextView commonChatShowReplyButton;

    @NonNull
    public final TextView inputTxt;

    /**
     * Private, so every instance comes from bind() after all five lookups have returned non-null
     * views.
     */
    private ImInputBarFakeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView commonChatChangeInputButton,
            @NonNull LinearLayout commonChatInputLayout,
            @NonNull FrameLayout commonChatInputTopFloat,
            @NonNull TextView commonChatShowReplyButton,
            @NonNull TextView inputTxt) {
        this.rootView = rootView;
        this.commonChatChangeInputButton = commonChatChangeInputButton;
        this.commonChatInputLayout = commonChatInputLayout;
        this.commonChatInputTopFloat = commonChatInputTopFloat;
        this.commonChatShowReplyButton = commonChatShowReplyButton;
        this.inputTxt = inputTxt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImInputBarFakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImInputBarFakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached solely through addView, so
        // attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.im_input_bar_fake, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImInputBarFakeBinding bind(@NonNull View rootView) {
        // Set before each lookup; the throw that follows that lookup reads it to name the missing
        // view.
        int id;
        id = R.id.common_chat_change_input_button;
        ImageView commonChatChangeInputButton = rootView.findViewById(id);
        // Each check throws immediately, so later lookups never run once one view is missing; for
        // example, if this button is absent, input_txt is never searched for.
        if (commonChatChangeInputButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.common_chat_input_layout;
        LinearLayout commonChatInputLayout = rootView.findViewById(id);
        if (commonChatInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.common_chat_input_top_float;
        FrameLayout commonChatInputTopFloat = rootView.findViewById(id);
        if (commonChatInputTopFloat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.common_chat_show_reply_button;
        TextView commonChatShowReplyButton = rootView.findViewById(id);
        if (commonChatShowReplyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.input_txt;
        TextView inputTxt = rootView.findViewById(id);
        if (inputTxt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all five checks pass; the cast throws ClassCastException if the
        // layout root is not a LinearLayout.
        return new ImInputBarFakeBinding((LinearLayout) rootView, commonChatChangeInputButton,
                commonChatInputLayout, commonChatInputTopFloat, commonChatShowReplyButton, inputTxt);
    }
}
