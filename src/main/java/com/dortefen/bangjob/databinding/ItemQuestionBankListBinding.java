/*
 * Binds the item_question_bank_list layout, a LinearLayout root with one IMImageView and one
 * IMTextView, into a single object. The inflate overloads create the view hierarchy and pass it to
 * bind; bind can also be called on an existing root, for instance a recycled row. bind resolves
 * both children by id and throws with the missing resource's name if either is absent, so no
 * instance is ever built with a null field.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ItemQuestionBankListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMImageView itemQuestionBankListImgRadio;

    @NonNull
    public final IMTextView itemQuestionBankListTvContent;

    private ItemQuestionBankListBinding(@NonNull LinearLayout rootView,
            @NonNull IMImageView itemQuestionBankListImgRadio,
            @NonNull IMTextView itemQuestionBankListTvContent) {
        this.rootView = rootView;
        this.itemQuestionBankListImgRadio = itemQuestionBankListImgRadio;
        this.itemQuestionBankListTvContent = itemQuestionBankListTvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionBankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionBankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent gives the row the parent's layout parameters
        // without attaching it, so the method controls attachment itself and always binds the
        // layout root.
        View root = inflater.inflate(R.layout.item_question_bank_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionBankListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // The radio image is checked before the content text, so if both ids are absent the
        // exception names item_question_bank_list_img_radio.
        missingId: {
            id = R.id.item_question_bank_list_img_radio;
            IMImageView itemQuestionBankListImgRadio = rootView.findViewById(id);
            if (itemQuestionBankListImgRadio == null) {
                break missingId;
            }

            id = R.id.item_question_bank_list_tv_content;
            IMTextView itemQuestionBankListTvContent = rootView.findViewById(id);
            if (itemQuestionBankListTvContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemQuestionBankListBinding((LinearLayout) rootView,
                    itemQuestionBankListImgRadio, itemQuestionBankListTvContent);
        }
        // id still holds the id of the failed lookup, which getResourceName turns into a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
