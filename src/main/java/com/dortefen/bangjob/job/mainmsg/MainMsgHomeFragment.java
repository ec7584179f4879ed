package com.dortefen.bangjob.job.mainmsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.FragmentMainMsgHomeBinding;
import com.dortefen.bangjob.job.mainmsg.intentpage.MsgIntentContainerFragment;
import com.dortefen.bangjob.job.mainmsg.interviewpage.MsgInterviewContainerFragment;
import com.dortefen.bangjob.job.mainmsg.talklistpage.MsgTalkListContainerFragment;
import com.dortefen.bangjob.job.mainmsg.vo.MsgTopTitleBeen;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.MsgRouterCodeParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页消息tab的容器页：顶部栏切换聊天、意向、面试三个子页；bjob:main_msg_ 开头的地址指定要显示的子页
 */
public class MainMsgHomeFragment extends BaseFragment {

    private static final int[] PAGE_CODES = {100, 200, 300};

    private FragmentMainMsgHomeBinding binding;

    /** 与 PAGE_CODES 同序，只含已接入的子页 */
    private final List<Fragment> mPages = new ArrayList<>();

    private String mPageUri;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainMsgHomeBinding.inflate(inflater, container, false);
        List<MsgTopTitleBeen> titles = new ArrayList<>();
        titles.add(new MsgTopTitleBeen(getString(R.string.im_main_msg_chat), PAGE_CODES[0]));
        titles.add(new MsgTopTitleBeen(getString(R.string.im_main_msg_intent), PAGE_CODES[1]));
        titles.add(new MsgTopTitleBeen(getString(R.string.im_main_msg_interview), PAGE_CODES[2]));
        binding.tbvMsgBar.setData(titles);
        binding.tbvMsgBar.setmItemClickListener((view, position, data) -> openPage(((MsgTopTitleBeen) data).getCode(), null));

        mPages.clear();
        mPages.add(new MsgTalkListContainerFragment());
        mPages.add(new MsgIntentContainerFragment());
        mPages.add(new MsgInterviewContainerFragment());
        binding.msgHomeContainerVp.setScanScroll(false);
        binding.msgHomeContainerVp.setOffscreenPageLimit(PAGE_CODES.length);
        binding.msgHomeContainerVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        if (mPageUri != null) {
            onMainMsgTabClick(mPageUri);
        }
        return binding.getRoot();
    }

    /**
     * 切到地址指定的子页并把地址里的参数交给它；空地址保持当前页
     */
    public void onMainMsgTabClick(String pageUri) {
        if (pageUri == null || pageUri.isEmpty()) {
            return;
        }
        mPageUri = pageUri;
        if (binding == null) {
            return;
        }
        MsgRouterCodeParams params = MsgPageCodeHelper.parserPageCodeFormUri(pageUri);
        if (params == null || params.subTab == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString(MsgRouterCodeParams.ROUTER_PARAMS, params.params);
        openPage(params.subTab, arguments);
    }

    private void openPage(int code, Bundle arguments) {
        int index = code / 100 - 1;
        if (index < 0 || index >= mPages.size()) {
            // 该子页未接入：顶部栏选中完成后回到当前页
            binding.tbvMsgBar.post(() -> binding.tbvMsgBar.updateSelectIndex(binding.msgHomeContainerVp.getCurrentItem()));
            return;
        }
        binding.msgHomeContainerVp.setCurrentItem(index, false);
        binding.tbvMsgBar.updateSelectIndex(index);
        Fragment page = mPages.get(index);
        if (page instanceof IMsgPageOpen && page.isAdded()) {
            ((IMsgPageOpen) page).onPageOpen(code, arguments);
        }
    }

    /**
     * 再次点击消息tab时，聊天页定位到下一条未读会话
     */
    public void showTopUnread() {
        if (binding == null || mPages.isEmpty()) {
            return;
        }
        Fragment page = mPages.get(binding.msgHomeContainerVp.getCurrentItem());
        if (page instanceof MsgTalkListContainerFragment) {
            ((MsgTalkListContainerFragment) page).showTopUnread();
        }
    }
}
