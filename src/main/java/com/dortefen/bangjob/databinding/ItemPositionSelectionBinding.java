/*
 * Gives typed access to the five children of the item_position_selection layout: one ImageView and
 * four IMTextView labels under a RelativeLayout root. Inflation through either inflate overload
 * always ends in bind, which resolves the children by id in declaration order and refuses to build
 * an instance unless every lookup succeeds. The result is a fixed set of view references with no
 * other state, so one instance belongs to exactly one inflated row.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

/**
 * Every public field is final and checked non-null in bind, so code holding an instance can use
 * them without null checks.
 */
public final class ItemPositionSelectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final IMTextView txtAddr;

    @NonNull
    public final IMTextView txtName;

    @NonNull
    public final IMTextView txtSalary;

    @NonNull
    public final IMTextView txtTime;

    private ItemPositionSelectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
            @NonNull IMTextView txtAddr, @NonNull IMTextView txtName, @NonNull IMTextView txtSalary,
            @NonNull IMTextView txtTime) {
        this.rootView = rootView;
        this.check = check;
        this.txtAddr = txtAddr;
        this.txtName = txtName;
        this.txtSalary = txtSalary;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPositionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPositionSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately false here so the inflater only borrows parent's layout
        // parameters; the explicit addView below does the attaching, and bind gets the layout root
        // either way.
        View root = inflater.inflate(R.layout.item_position_selection, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException, since parent
            // is declared nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPositionSelectionBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Each lookup overwrites id before searching, so a break always leaves id naming the view
        // that was just not found; the order check, txt_addr, txt_name, txt_salary, txt_time
        // decides which id is reported when several are absent.
        missingId: {
            id = R.id.check;
            ImageView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.txt_addr;
            // findViewById returns a generic type, so if the view with this id is not an
            // IMTextView the assignment throws ClassCastException instead of reaching the null
            // check.
            IMTextView txtAddr = rootView.findViewById(id);
            if (txtAddr == null) {
                break missingId;
            }

            id = R.id.txt_name;
            IMTextView txtName = rootView.findViewById(id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_salary;
            IMTextView txtSalary = rootView.findViewById(id);
            if (txtSalary == null) {
                break missingId;
            }

            id = R.id.txt_time;
            IMTextView txtTime = rootView.findViewById(id);
            if (txtTime == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a RelativeLayout; binding a view
            // of another type throws ClassCastException here.
            return new ItemPositionSelectionBinding((RelativeLayout) rootView, check, txtAddr,
                    txtName, txtSalary, txtTime);
        }
        // With check present and txt_name absent, id holds R.id.txt_name and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
