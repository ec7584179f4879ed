package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.client.module.boss.community.task.GetBusinessCardTask;
import com.dortefen.client.module.boss.community.vo.BusinessCard;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 他人的招聘圈名片：头像、姓名、身份、公司、简介
 */
public class CommunityBusinessCardActivity extends RxActivity {

    private static final String KEY_UID = "targetUid";
    private static final String KEY_FROM = "from";

    private SimpleDraweeView mImgThumb;
    private TextView mTxtName;
    private TextView mTxtPosition;
    private TextView mTxtCompany;
    private TextView mTxtIntro;
    private TextView mTxtIpAddress;

    public static void launcher(Context context, String uid, String from) {
        Intent intent = new Intent(context, CommunityBusinessCardActivity.class);
        intent.putExtra(KEY_UID, uid);
        intent.putExtra(KEY_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_business_card);
        IMHeadBar headBar = findViewById(R.id.headbar);
        headBar.enableDefaultBackEvent(this);
        mImgThumb = findViewById(R.id.img_thumb);
        mTxtName = findViewById(R.id.txt_name);
        mTxtPosition = findViewById(R.id.txt_position);
        mTxtCompany = findViewById(R.id.txt_company);
        mTxtIntro = findViewById(R.id.txt_intro);
        mTxtIpAddress = findViewById(R.id.txt_ip_address);
        String uid = getIntent().getStringExtra(KEY_UID);
        ZCMTrace.trace(pageInfo(), "zcm_circle_business_card_show", StringUtils.getSafeString(getIntent().getStringExtra(KEY_FROM)));
        addSubscription(submitForObservableWithBusy(new GetBusinessCardTask(uid)).subscribe(new SimpleSubscriber<BusinessCard>() {
            @Override
            public void onNext(BusinessCard card) {
                super.onNext(card);
                if (card != null) {
                    bind(card);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    private void bind(BusinessCard card) {
        mTxtName.setText(StringUtils.getSafeString(card.uname));
        mTxtPosition.setText(StringUtils.isEmpty(card.identify) ? "" : "·" + card.identify);
        mTxtCompany.setText(StringUtils.getSafeString(card.company));
        mTxtIntro.setText(StringUtils.isEmpty(card.perdesc) ? "" : "个人简介：" + card.perdesc);
        mTxtIpAddress.setText(StringUtils.isEmpty(card.ipAddress) ? "" : String.format("IP属地:\t%s", card.ipAddress));
        if (!StringUtils.isEmpty(card.uicon)) {
            ImagesHelper.setImageURI(mImgThumb, card.uicon);
        }
    }
}
