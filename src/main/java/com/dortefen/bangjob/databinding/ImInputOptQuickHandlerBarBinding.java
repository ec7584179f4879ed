/*
 * Binds the im_input_opt_quick_handler_bar layout, whose LinearLayout root must contain one
 * IMImageView under the im_input_pot_quick_handler_bar_btn_close ID; the inflate overloads inflate
 * without attaching, add the root to a parent only on request, and then bind checks for that one
 * view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class ImInputOptQuickHandlerBarBinding implements ViewBinding {
    /**
     * Never null once a binding exists, because bind throws instead of constructing without it.
     */
    public final IMImageView imInputPotQuickHandlerBarBtnClose;
    private final LinearLayout rootView;

    private ImInputOptQuickHandlerBarBinding(LinearLayout linearLayout, IMImageView iMImageView) {
        this.rootView = linearLayout;
        this.imInputPotQuickHandlerBarBtnClose = iMImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ImInputOptQuickHandlerBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A given parent supplies layout params during inflation even though the view is not attached
     * there; attachToParent true with a null parent fails in addView.
     */
    public static ImInputOptQuickHandlerBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_input_opt_quick_handler_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout causes ClassCastException at construction, after the
     * lookup has already succeeded.
     */
    public static ImInputOptQuickHandlerBarBinding bind(View rootView) {
        IMImageView iMImageView = (IMImageView) rootView.findViewById(R.id.im_input_pot_quick_handler_bar_btn_close);
        if (iMImageView != null) {
            return new ImInputOptQuickHandlerBarBinding((LinearLayout) rootView, iMImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.im_input_pot_quick_handler_bar_btn_close)));
    }
}
