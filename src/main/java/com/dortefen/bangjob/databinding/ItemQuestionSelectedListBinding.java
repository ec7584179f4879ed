/*
 * Holds direct references to the three children of the item_question_selected_list layout, an
 * IMImageView and two IMTextViews under a LinearLayout root. Creating an instance always goes
 * through bind, either directly or after one of the inflate overloads, and bind checks every child
 * id before calling the private constructor. When a child is absent bind reports that id by
 * resource name in a NullPointerException rather than returning a partly filled binding. The
 * object keeps no state apart from these final references.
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

public final class ItemQuestionSelectedListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMImageView itemQuestionSelectedListImgDrag;

    @NonNull
    public final IMTextView itemQuestionSelectedListTvContent;

    @NonNull
    public final IMTextView itemQuestionSelectedListTvNum;

    private ItemQuestionSelectedListBinding(@NonNull LinearLayout rootView,
            @NonNull IMImageView itemQuestionSelectedListImgDrag,
            @NonNull IMTextView itemQuestionSelectedListTvContent,
            @NonNull IMTextView itemQuestionSelectedListTvNum) {
        this.rootView = rootView;
        this.itemQuestionSelectedListImgDrag = itemQuestionSelectedListImgDrag;
        this.itemQuestionSelectedListTvContent = itemQuestionSelectedListTvContent;
        this.itemQuestionSelectedListTvNum = itemQuestionSelectedListTvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionSelectedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater uses parent only for layout parameters and
        // returns the layout root itself; attachment, if requested, is done by the addView below.
        View root = inflater.inflate(R.layout.item_question_selected_list, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; a true flag with a null parent
            // throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionSelectedListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // The three lookups run drag image, content text, number text; the first null ends the
        // block with id set to that view's id.
        missingId: {
            id = R.id.item_question_selected_list_img_drag;
            IMImageView itemQuestionSelectedListImgDrag = rootView.findViewById(id);
            if (itemQuestionSelectedListImgDrag == null) {
                break missingId;
            }

            id = R.id.item_question_selected_list_tv_content;
            IMTextView itemQuestionSelectedListTvContent = rootView.findViewById(id);
            if (itemQuestionSelectedListTvContent == null) {
                break missingId;
            }

            // If drag image and content text exist but the number text does not, the block breaks
            // here with id equal to R.id.item_question_selected_list_tv_num.
            id = R.id.item_question_selected_list_tv_num;
            IMTextView itemQuestionSelectedListTvNum = rootView.findViewById(id);
            if (itemQuestionSelectedListTvNum == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemQuestionSelectedListBinding((LinearLayout) rootView,
                    itemQuestionSelectedListImgDrag, itemQuestionSelectedListTvContent,
                    itemQuestionSelectedListTvNum);
        }
        // Builds the message from the resource name of the one id that failed, so the exception
        // identifies exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
