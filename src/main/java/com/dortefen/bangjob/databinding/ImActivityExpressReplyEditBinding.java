/*
 * Gives typed access to the views of the im_activity_express_reply_edit layout: the text field,
 * head bar, clear image and count text. inflate() creates the view tree and passes it to bind().
 * bind() looks up the four children in a fixed order, throws for the first missing one, and
 * otherwise builds the binding with the root cast to LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * 快捷短语编辑 Activity 布局（根布局 LinearLayout）。
 */
public final class ImActivityExpressReplyEditBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final IMHeadBar headBar;

    @NonNull
    public final IMImageView imgClear;

    @NonNull
    public final IMTextView txtCount;

    private ImActivityExpressReplyEditBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editText,
            @NonNull IMHeadBar headBar,
            @NonNull IMImageView imgClear,
            @NonNull IMTextView txtCount) {
        this.rootView = rootView;
        this.editText = editText;
        this.headBar = headBar;
        this.imgClear = imgClear;
        this.txtCount = txtCount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityExpressReplyEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityExpressReplyEditBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The root gets layout params from parent but is attached only by the addView call below,
        // so attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.im_activity_express_reply_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImActivityExpressReplyEditBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a failure reports the ID of the view that was
        // actually missing.
        int id;

        id = R.id.edit_text;
        EditText editText = rootView.findViewById(id);
        if (editText != null) {
            id = R.id.head_bar;
            IMHeadBar headBar = rootView.findViewById(id);
            if (headBar != null) {
                id = R.id.img_clear;
                IMImageView imgClear = rootView.findViewById(id);
                if (imgClear != null) {
                    id = R.id.txt_count;
                    IMTextView txtCount = rootView.findViewById(id);
                    if (txtCount != null) {
                        // Runs only when all four views were found; the cast throws
                        // ClassCastException if the layout root is not a LinearLayout.
                        return new ImActivityExpressReplyEditBinding((LinearLayout) rootView, editText,
                                headBar, imgClear, txtCount);
                    }
                }
            }
        }
        // The message holds the resource name of the first ID whose lookup returned null, for
        // example txt_count when only the count view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
