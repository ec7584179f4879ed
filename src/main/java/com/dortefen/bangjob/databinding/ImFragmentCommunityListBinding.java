/*
 * Gives typed access to the loading container and RecyclerView of the im_fragment_community_list
 * layout. Unlike the other bindings here, its root must be a FrameLayout. inflate() creates the
 * view tree and passes it to bind(). bind() looks up both children, throws for the first missing
 * one, and otherwise wraps them with the root cast to FrameLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

/**
 * 社区列表 Fragment 布局（根布局 FrameLayout）。
 */
public final class ImFragmentCommunityListBinding implements ViewBinding {

    /**
     * The view handed to bind(), cast to FrameLayout and returned by getRoot().
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerView;

    private ImFragmentCommunityListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadingContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImFragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImFragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The root takes layout params from parent but is attached only by the addView call, so
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.im_fragment_community_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImFragmentCommunityListBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup so the exception reports the missing child.
        int id;

        id = R.id.loading_container;
        FrameLayout loadingContainer = rootView.findViewById(id);
        if (loadingContainer != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // Reached only when both views were found; a root of any type other than
                // FrameLayout throws ClassCastException here.
                return new ImFragmentCommunityListBinding((FrameLayout) rootView,
                        loadingContainer, recyclerView);
            }
        }
        // If loading_container is missing, the recycler_view lookup is skipped and the message
        // names loading_container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
