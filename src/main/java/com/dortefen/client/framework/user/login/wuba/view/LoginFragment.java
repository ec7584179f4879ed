/*
 * Login page fragment that hands its view to a LoginViewHolder. onCreateView inflates the layout
 * and builds the holder from the host BaseActivity, the fragment and its page info. Lifecycle
 * callbacks and the public login methods are forwarded to the holder once it exists. The page show
 * event is traced in onCreate, once per fragment instance.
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

public class LoginFragment extends RxFragment {

    private LoginViewHolder loginViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZCMTrace.traceFire(pageInfo(), "zcm_login_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null if the fragment is destroyed before its view was ever created.
        if (loginViewHolder!=null){
            loginViewHolder.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginViewHolder!=null){
            loginViewHolder.onDestroyView();
        }
        
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.client_framework_fragment_login_layout, container, false);

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        loginViewHolder = new LoginViewHolder((BaseActivity) getIMActivity(),this,pageInfo(),contentView);

        loginViewHolder.onCreateView(contentView);

        return contentView;
    }


    /**
     * Before the view exists there is no holder, and the check reports true.
     */
    public boolean isProtocolCheck(){
        return loginViewHolder==null?true:loginViewHolder.isProtocolCheck();
    }

    /**
     * Does nothing if called before onCreateView has built the holder.
     */
    public void handleLoginSuccess(boolean isFastLogin) {
        if (loginViewHolder!=null){
            loginViewHolder.handleLoginSuccess(isFastLogin);
        }
    }

}
