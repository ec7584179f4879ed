/*
 * Binds the im_item_express_reply_add layout, whose root is itself an IMTextView, so no child
 * lookup by ID is needed.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ImItemExpressReplyAddBinding implements ViewBinding {
    private final IMTextView rootView;
    /**
     * The same IMTextView instance as rootView; changing its text changes what getRoot shows.
     */
    public final IMTextView txtReplyEdit;

    private ImItemExpressReplyAddBinding(IMTextView iMTextView, IMTextView iMTextView2) {
        this.rootView = iMTextView;
        this.txtReplyEdit = iMTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public IMTextView getRoot() {
        return this.rootView;
    }

    public static ImItemExpressReplyAddBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImItemExpressReplyAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_item_express_reply_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only null is checked here: a non-null root that is not an IMTextView throws
     * ClassCastException at the cast.
     */
    public static ImItemExpressReplyAddBinding bind(View rootView) {
        if (rootView != null) {
            IMTextView iMTextView = (IMTextView) rootView;
            // The same view is passed twice because the root and the txtReplyEdit view are one
            // object.
            return new ImItemExpressReplyAddBinding(iMTextView, iMTextView);
        }
        throw new NullPointerException("rootView");
    }
}
