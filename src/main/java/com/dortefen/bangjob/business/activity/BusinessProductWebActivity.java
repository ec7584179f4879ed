package com.dortefen.bangjob.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;

/**
 * 商业产品（置顶、精选等）的推广网页页：地址取"url"，没有时取"vo"里的地址，标题取"title"
 */
public class BusinessProductWebActivity extends CommonWebViewActivity {

    public static void start(Context context, JobPromotionVo vo) {
        if (context == null || vo == null || TextUtils.isEmpty(vo.getTargetUrl())) {
            return;
        }
        Intent intent = new Intent(context, BusinessProductWebActivity.class);
        intent.putExtra("url", vo.getTargetUrl());
        intent.putExtra("title", vo.getTitle());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.getSerializableExtra(AbsBaseWebViewActivity.KEY_WEB_REQ_BEAN) == null) {
            String url = intent.getStringExtra("url");
            Parcelable vo = intent.getParcelableExtra("vo");
            if (TextUtils.isEmpty(url) && vo instanceof BusinessProductDelegateVo) {
                url = ((BusinessProductDelegateVo) vo).getUrl();
            }
            if (!TextUtils.isEmpty(url)) {
                WebReqBean reqBean = new WebReqBean(url);
                reqBean.barTitleText = intent.getStringExtra("title");
                intent.putExtra(AbsBaseWebViewActivity.KEY_WEB_REQ_BEAN, reqBean);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
