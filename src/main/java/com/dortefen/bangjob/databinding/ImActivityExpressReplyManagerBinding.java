/*
 * Gives typed access to the head bar and RecyclerView of the im_activity_express_reply_manager
 * layout. inflate() creates the view tree and passes it to bind(). bind() looks up both views by
 * ID and throws if either is absent. Otherwise it wraps them, with the root cast to LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

/**
 * 快捷短语管理 Activity 布局（根布局 LinearLayout）。
 */
public final class ImActivityExpressReplyManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IMHeadBar headBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ImActivityExpressReplyManagerBinding(@NonNull LinearLayout rootView,
                                                 @NonNull IMHeadBar headBar,
                                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headBar = headBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImActivityExpressReplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImActivityExpressReplyManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Layout params for the root come from parent; the root is attached only through addView,
        // so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.im_activity_express_reply_manager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImActivityExpressReplyManagerBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup so the exception names the missing view.
        int id;

        id = R.id.head_bar;
        IMHeadBar headBar = rootView.findViewById(id);
        if (headBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // Reached only if both lookups succeeded; a root that is not a LinearLayout throws
                // ClassCastException here.
                return new ImActivityExpressReplyManagerBinding((LinearLayout) rootView,
                        headBar, recyclerView);
            }
        }
        // If head_bar is missing, id still equals R.id.head_bar and the recycler_view lookup never
        // runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
