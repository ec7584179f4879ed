package com.dortefen.bangjob.job.mainmsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseFragment;

/**
 * 首页消息tab的容器页；bjob:main_msg_ 开头的地址指定要显示的子页
 */
public class MainMsgHomeFragment extends BaseFragment {

    private String mPageUri;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.job_plain_page, container, false);
        ((IMHeadBar) view.findViewById(R.id.job_plain_headbar)).setTitle(getString(R.string.job_main_msg_title));
        return view;
    }

    /**
     * 记下要切到的子页地址，空地址保持当前页
     */
    public void onMainMsgTabClick(String pageUri) {
        if (pageUri != null && !pageUri.isEmpty()) {
            mPageUri = pageUri;
        }
    }

    /**
     * 再次点击消息tab时回到顶部
     */
    public void showTopUnread() {
        View view = getView();
        if (view != null) {
            view.scrollTo(0, 0);
        }
    }
}
