/*
 * Binds the ai_reply_data_item layout, whose root is a LinearLayout, to typed references for its
 * two IMTextView children. Callers either inflate the layout through an inflate overload or pass
 * an already inflated view to bind. Both routes end in bind, which looks up each child by id and
 * throws if one is absent. After construction the binding holds only these fixed view references.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class AiReplyDataItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final IMTextView aiReplyDataItemTxtDec;

    public final IMTextView aiReplyDataItemTxtTitle;

    private AiReplyDataItemBinding(LinearLayout rootView,
            IMTextView aiReplyDataItemTxtDec, IMTextView aiReplyDataItemTxtTitle) {
        this.rootView = rootView;
        this.aiReplyDataItemTxtDec = aiReplyDataItemTxtDec;
        this.aiReplyDataItemTxtTitle = aiReplyDataItemTxtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AiReplyDataItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AiReplyDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes attachToRoot false, so the parent only supplies layout params.
        // Attaching happens separately below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ai_reply_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the description view is missing, the title is never looked up, and the exception names
     * the description id.
     */
    public static AiReplyDataItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.ai_reply_data_item_txt_dec;
            IMTextView aiReplyDataItemTxtDec = rootView.findViewById(id);
            if (aiReplyDataItemTxtDec == null) {
                break missingId;
            }

            id = R.id.ai_reply_data_item_txt_title;
            IMTextView aiReplyDataItemTxtTitle = rootView.findViewById(id);
            if (aiReplyDataItemTxtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException once both lookups have succeeded.
            return new AiReplyDataItemBinding((LinearLayout) rootView, aiReplyDataItemTxtDec,
                    aiReplyDataItemTxtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
