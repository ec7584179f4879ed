/*
 * Success-page fragment with one button that opens the authentication list through the router,
 * finishes the hosting activity and logs a trace event.
 */
package com.dortefen.client.module.job.publish.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobPublishAuthFragment extends RxFragment {
    private IMTextView authButton;


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cm_jobpublish_success_auth_fragment, container, false);
        authButton = rootView.findViewById(R.id.auth_button);
        // Passing this relies on RxFragment implementing View.OnClickListener; the click arrives
        // in the onClick override below.
        authButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        if(view.getId() == R.id.auth_button){
            RouterPacketHelper.openAuthList(0).jump(getContext());
            // Finishing the activity after starting the jump removes this page, so going back from
            // the list does not return here.
            getIMActivity().finish();
            ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_click");
        }
    }
}
