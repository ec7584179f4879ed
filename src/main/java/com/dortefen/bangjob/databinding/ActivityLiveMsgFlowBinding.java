/*
 * Binds the activity_live_msg_flow layout to typed fields: a Button, a LinearLayout, a head bar
 * and a RecyclerView under a RelativeLayout root. Inflate hands the root to bind, which looks up
 * the four views by id in order. Bind constructs the binding only when all are present, otherwise
 * throwing a NullPointerException that names the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityLiveMsgFlowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnToLive;

    /**
     * Bound unconditionally; whether it or the list is visible is left to callers, as the binding
     * changes no visibility.
     */
    @NonNull
    public final LinearLayout liveLlMsgFlowNoData;

    @NonNull
    public final IMHeadBar liveMsgFlowHeadbar;

    /**
     * No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView liveMsgFlowRecyclerView;

    private ActivityLiveMsgFlowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnToLive,
                                       @NonNull LinearLayout liveLlMsgFlowNoData,
                                       @NonNull IMHeadBar liveMsgFlowHeadbar,
                                       @NonNull RecyclerView liveMsgFlowRecyclerView) {
        this.rootView = rootView;
        this.btnToLive = btnToLive;
        this.liveLlMsgFlowNoData = liveLlMsgFlowNoData;
        this.liveMsgFlowHeadbar = liveMsgFlowHeadbar;
        this.liveMsgFlowRecyclerView = liveMsgFlowRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveMsgFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveMsgFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Attach false so bind receives the layout root rather than parent; parent still provides
        // layout params.
        View root = inflater.inflate(R.layout.activity_live_msg_flow, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveMsgFlowBinding bind(@NonNull View rootView) {
            // Leaves the block with the id of the first missing view.
            int id;
            missingId: {
                // Each step records its id first; with btn_to_live and live_msg_flow_headbar both
                // absent, the break after the first lookup leaves id on btn_to_live, so only that
                // one is reported.
                id = R.id.btn_to_live;
                Button btnToLive = rootView.findViewById(id);
                if (btnToLive == null) {
                    break missingId;
                }

                id = R.id.live_ll_msg_flow_no_data;
                LinearLayout liveLlMsgFlowNoData = rootView.findViewById(id);
                if (liveLlMsgFlowNoData == null) {
                    break missingId;
                }

                id = R.id.live_msg_flow_headbar;
                IMHeadBar liveMsgFlowHeadbar = rootView.findViewById(id);
                if (liveMsgFlowHeadbar == null) {
                    break missingId;
                }

                id = R.id.live_msg_flow_recycler_view;
                RecyclerView liveMsgFlowRecyclerView = rootView.findViewById(id);
                if (liveMsgFlowRecyclerView == null) {
                    break missingId;
                }

                // Requires a RelativeLayout root; any other type throws ClassCastException here.
                return new ActivityLiveMsgFlowBinding((RelativeLayout) rootView, btnToLive, liveLlMsgFlowNoData,
                        liveMsgFlowHeadbar, liveMsgFlowRecyclerView);
            }
            // Reached only by a break; the id is turned into its resource name for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
