/*
 * One pager page. It reads its resume and index from the arguments the adapter set, instantiates
 * the web-view manager class named by the host activity, adds that manager's view to its root
 * FrameLayout, and loads the resume url with nc=1 added. Back presses go to the web view only when
 * this page is the one showing, and the manager is destroyed together with the view.
 */
package com.dortefen.zpb.resume.detail.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.detail.manager.IWebviewManager;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.util.UrlUtils;

public class JobBResumeDetailFragment  extends JobBBaseFragment  {

    private ResumeDetailVo detailVo;
    /**
     * -1 means the index is unknown; back handling then skips the visible-page check.
     */
    private int position = -1;
    private IWebviewManager webviewManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zpb_resume_detial_fragment, container,false);
        // The arguments come from ResumeDetailFragmentAdapter.getItem, which always sets both
        // keys.
        detailVo = (ResumeDetailVo) getArguments().getSerializable("detail_vo");
        position = getArguments().getInt("position");
        initManager();
        initView(v);
        initData();
        return v;
    }



    private void initManager() {
        try {
            // Assumes the host is JobBResumeDetailActivity. Any exception, such as a class without
            // an accessible no-arg constructor, leaves webviewManager null, and the steps that
            // follow then skip their work.
            Class<? extends IWebviewManager> clazz =( (JobBResumeDetailActivity)getActivity()).getWebviewManger();
            webviewManager = clazz.newInstance();
        }catch (Exception e){
            return;
        }

    }

    private void initView(View v) {
        // The manager's view is added only when the root is a FrameLayout and a manager exists; it
        // fills the whole page.
        if(v != null && v instanceof FrameLayout && webviewManager != null){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            FrameLayout frameLayout = (FrameLayout) v;
            ViewGroup viewGroup = webviewManager.getWebviewLayout(getActivity());
            frameLayout.addView(viewGroup,params);
        }
    }

    private void initData() {

        if(webviewManager != null && detailVo != null && !TextUtils.isEmpty(detailVo.url)){
            String url = addParamToUrl(detailVo.url);
            webviewManager.loadUrl(url);
        }
    }
    private String addParamToUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // UrlUtils adds the query parameter nc with value 1; an empty url gives an empty string
        // instead.
        return UrlUtils.addQueryParam(url, "nc", "1");
    }
    @Override
    public boolean onAcitvityBackPressed() {
        boolean isCan = false;
        if (getActivity() instanceof JobBResumeDetailActivity) {
            int curPosition = ((JobBResumeDetailActivity) getActivity()).getCurPosition();
            // The pager keeps neighbouring pages alive, so this check stops an off-screen page
            // from going back in its own web view.
            if(position == -1 || curPosition == position){
                if(webviewManager != null && webviewManager.canGoBack()){
                    isCan = true;
                    webviewManager.goBack();
                }
            }
        }
        // Both branches call super; when the web view went back, true is returned whatever super
        // reports.
        if(isCan){
            super.onAcitvityBackPressed();
            return true;
        }else{
            return super.onAcitvityBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webviewManager != null) {
            // Destroyed with the view; a recreated view gets a new manager, because onCreateView
            // calls initManager again.
            webviewManager.onDestroy();
        }
    }
}
