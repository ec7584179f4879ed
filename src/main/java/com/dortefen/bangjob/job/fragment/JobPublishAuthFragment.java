/*
 * Shows a single authentication prompt whose button opens JobAuthenticationActivity, finishes the
 * hosting activity and records a trace event. onCreate gives the inherited mProxy a
 * JobJobManagerProxy bound to this fragment's proxy callback handler and activity.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;
import com.dortefen.bangjob.job.proxy.JobJobManagerProxy;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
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
        mProxy = new JobJobManagerProxy(getProxyCallbackHandler(),getIMActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_success_auth,container,false);
        authButton = (IMTextView) view.findViewById(R.id.auth_button);
        // The fragment itself is the listener, so the click reaches onClick below, which first
        // passes it to the base class.
        authButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.auth_button:
                startActivity(new Intent(getIMActivity(), JobAuthenticationActivity.class));
                // The hosting activity is closed right after the new one starts, and the trace is
                // recorded after finish is requested.
                getIMActivity().finish();
                ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_click");
                break;
        }
    }
}
