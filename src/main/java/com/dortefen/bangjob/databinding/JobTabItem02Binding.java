/*
 * Gives typed access to one tab of the job_tab_item_02 layout: a text label and an unread icon
 * inside a RelativeLayout root. inflate builds the root and hands it to bind. bind checks both
 * children by id before building the binding. The tabItem field is not looked up; it is the root
 * view itself.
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

public final class JobTabItem02Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView; it is assigned from the cast root in bind and not found
     * by id.
     */
    @NonNull
    public final RelativeLayout tabItem;

    @NonNull
    public final IMTextView tabItemText;

    @NonNull
    public final IMImageView tabUnreadIcon;

    private JobTabItem02Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tabItem,
            @NonNull IMTextView tabItemText, @NonNull IMImageView tabUnreadIcon) {
        this.rootView = rootView;
        this.tabItem = tabItem;
        this.tabItemText = tabItemText;
        this.tabUnreadIcon = tabUnreadIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobTabItem02Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which leaves the root unattached and without layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobTabItem02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds the root with addView, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.job_tab_item_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobTabItem02Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails here
            // with a ClassCastException before any id is checked.
            RelativeLayout tabItem = (RelativeLayout) rootView;

            // Only the label and the unread icon can trigger the missing-view path; with the label
            // present and the icon absent, the message names tab_unread_icon.
            id = R.id.tab_item_text;
            IMTextView tabItemText = rootView.findViewById(id);
            if (tabItemText == null) {
                break missingId;
            }

            id = R.id.tab_unread_icon;
            IMImageView tabUnreadIcon = rootView.findViewById(id);
            if (tabUnreadIcon == null) {
                break missingId;
            }

            return new JobTabItem02Binding((RelativeLayout) rootView, tabItem, tabItemText,
                    tabUnreadIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
