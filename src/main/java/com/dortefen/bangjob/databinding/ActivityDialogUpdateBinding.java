/*
 * Gives typed access to the views of the activity_dialog_update layout: the title and message
 * texts, the two buttons, the single-line divider view and the content container. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id under that
 * root and creates the binding only when every lookup succeeds; otherwise it throws and names the
 * missing id. Callers then read the public fields and use getRoot to get the IMScrollView that
 * should be displayed.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMScrollView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityDialogUpdateBinding implements ViewBinding {
    @NonNull
    private final IMScrollView rootView;

    @NonNull
    public final LinearLayout updateAlertContentLayout;

    @NonNull
    public final IMTextView updateAlertMessage;

    @NonNull
    public final Button updateAlertNegative;

    @NonNull
    public final Button updateAlertPositive;

    @NonNull
    public final View updateAlertSingleLine;

    @NonNull
    public final IMTextView updateAlertTitle;

    /**
     * Private, so bind is the only way to get an instance, which means every field is already
     * checked to be non-null for the binding's whole life.
     */
    private ActivityDialogUpdateBinding(@NonNull IMScrollView rootView, @NonNull LinearLayout updateAlertContentLayout, @NonNull IMTextView updateAlertMessage, @NonNull Button updateAlertNegative, @NonNull Button updateAlertPositive, @NonNull View updateAlertSingleLine, @NonNull IMTextView updateAlertTitle) {
        this.rootView = rootView;
        this.updateAlertContentLayout = updateAlertContentLayout;
        this.updateAlertMessage = updateAlertMessage;
        this.updateAlertNegative = updateAlertNegative;
        this.updateAlertPositive = updateAlertPositive;
        this.updateAlertSingleLine = updateAlertSingleLine;
        this.updateAlertTitle = updateAlertTitle;
    }

    @Override
    @NonNull
    public IMScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes have nothing to resolve against, so
        // the returned root has no LayoutParams until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the value returned is the inflated root and not the
        // parent, because bind needs the root; a non-null parent is still used to build that
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_dialog_update, parent, false);
        // Attaching is done by hand; attachToParent true with a null parent makes addView throw
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id that was not found; lookups run in field order, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.update_alert_content_layout;
            LinearLayout updateAlertContentLayout = rootView.findViewById(id);
            if (updateAlertContentLayout == null) {
                break missingId;
            }
            id = R.id.update_alert_message;
            IMTextView updateAlertMessage = rootView.findViewById(id);
            if (updateAlertMessage == null) {
                break missingId;
            }
            id = R.id.update_alert_negative;
            Button updateAlertNegative = rootView.findViewById(id);
            if (updateAlertNegative == null) {
                break missingId;
            }
            id = R.id.update_alert_positive;
            Button updateAlertPositive = rootView.findViewById(id);
            if (updateAlertPositive == null) {
                break missingId;
            }
            id = R.id.update_alert_single_line;
            View updateAlertSingleLine = rootView.findViewById(id);
            if (updateAlertSingleLine == null) {
                break missingId;
            }
            id = R.id.update_alert_title;
            IMTextView updateAlertTitle = rootView.findViewById(id);
            if (updateAlertTitle == null) {
                break missingId;
            }
            // The cast runs only after all six children are found; if the root is not an
            // IMScrollView, this line throws ClassCastException instead of the missing-view error.
            return new ActivityDialogUpdateBinding((IMScrollView) rootView, updateAlertContentLayout, updateAlertMessage, updateAlertNegative, updateAlertPositive, updateAlertSingleLine, updateAlertTitle);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so a
        // missing title gives a message ending in id/update_alert_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
