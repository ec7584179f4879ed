package com.dortefen.jobb.information.base;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment;

/**
 * 信息模块Fragment基类：页面信息、忙碌框与订阅释放沿用审核模块的基类
 */
public class BaseFragment extends ZPBAuditBaseFragment {

    public FragmentActivity getBaseActivity() {
        return getActivity();
    }
}
