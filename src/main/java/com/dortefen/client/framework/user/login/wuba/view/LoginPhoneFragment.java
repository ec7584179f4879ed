/*
 * Phone login page fragment that hands its view to a LoginPhoneViewHolder. onCreateView inflates
 * the layout, builds the holder from the host BaseActivity, the fragment and its page info, and
 * lets the holder set up the view. It then traces the phone page and WeChat show events. Lifecycle
 * callbacks, SMS results and login success are forwarded only once the holder exists.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.loginsdk.model.VerifyMsgBean;

public class LoginPhoneFragment extends RxFragment {

    private LoginPhoneViewHolder phoneViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if the view was never created.
        if (phoneViewHolder!=null){
            phoneViewHolder.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (phoneViewHolder!=null){
            phoneViewHolder.onDestroyView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.client_framework_fragment_login_phone_layout, container, false);

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        phoneViewHolder = new LoginPhoneViewHolder((BaseActivity) getIMActivity(),this,pageInfo(),contentView);

        phoneViewHolder.onCreateView(contentView);

        // Traced in onCreateView, unlike LoginFragment's trace in onCreate, so it fires again each
        // time the view is recreated.
        ZCMTrace.traceFire(pageInfo(), "zcm_login_page_phone_show");

        ZCMTrace.trace(pageInfo(), "zcm_login_wechat_show");

        return contentView;
    }


    /**
     * Reports true before the view and its holder exist.
     */
    public boolean isProtocolCheck(){
        return phoneViewHolder==null?true:phoneViewHolder.isProtocolCheck();
    }

    /**
     * Passes the SMS result, its action and the verify bean on to the holder; it is dropped if
     * there is no view yet.
     */
    public void handleSMSResp(boolean rs, String action,VerifyMsgBean verifyMsgBean) {
        if (phoneViewHolder!=null){
            phoneViewHolder.handleSMSResp(rs,action,verifyMsgBean);
        }
    }

    /**
     * Does nothing if called before onCreateView has built the holder.
     */
    public void handleLoginSuccess(boolean isFastLogin) {
        if (phoneViewHolder!=null){
            phoneViewHolder.handleLoginSuccess(isFastLogin);
        }
    }
}
