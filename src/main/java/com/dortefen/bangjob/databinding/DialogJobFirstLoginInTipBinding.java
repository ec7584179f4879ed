/*
 * Holds typed references to the views of the dialog_job_first_login_in_tip layout: close and
 * picture images, plus text and title labels. inflate builds the layout and passes its root to
 * bind. bind finds the four children by id in the order close, image, text, title and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobFirstLoginInTipBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the root to RelativeLayout only after all lookups
     * succeed, so a different root type gives ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IMImageView close;

    @NonNull
    public final IMImageView image;

    @NonNull
    public final IMTextView text;

    @NonNull
    public final IMTextView title;

    private DialogJobFirstLoginInTipBinding(@NonNull RelativeLayout rootView,
                                            @NonNull IMImageView close, @NonNull IMImageView image,
                                            @NonNull IMTextView text, @NonNull IMTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.image = image;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJobFirstLoginInTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJobFirstLoginInTipBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params. When attachToParent is
        // true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_job_first_login_in_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJobFirstLoginInTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each break leaves id on the lookup that failed. For example, when close and image exist
        // but text does not, the message names the text id and title is never looked up.
        missingId: {
            id = R.id.close;
            IMImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.image;
            IMImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            IMTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            IMTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // This is reached only after all four views were found.
            return new DialogJobFirstLoginInTipBinding((RelativeLayout) rootView, close, image, text,
                    title);
        }
        // The resource name of the failed id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
