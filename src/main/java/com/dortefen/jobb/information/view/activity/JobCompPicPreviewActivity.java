/*
 * Full-screen preview of one image. Callers start it through startActivity, which passes an image
 * URL and an optional title as intent extras. onCreate reads those extras before building the
 * views, and Fresco loads the image into a photo view only when the URL is non-empty. The header's
 * back action finishes the activity, and its right button is hidden.
 */
package com.dortefen.jobb.information.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.jobb.audit.view.widgets.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMPhotoView;

public class JobCompPicPreviewActivity extends BaseActivity {

    private static final String PIC_URL = "picUrl";

    private static final String TITLE = "title";

    IMHeadBar ihbTitle;
    IMPhotoView ipvContent;

    String mTitle;
    String picUrl;

    public static void startActivity(Context context,String imgUrl){
        // initView skips an empty title, so setTitle is not called on this path.
        startActivity(context,imgUrl,"");
    }

    public static void startActivity(Context context,String imgUrl,String title){
        Intent intent = new Intent(context,JobCompPicPreviewActivity.class);
        intent.putExtra(PIC_URL,imgUrl);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_pic_preview_act);

        // initData must run first because initView reads picUrl and mTitle.
        initData();
        initView();
    }

    public void initData(){
        if(getIntent().hasExtra(PIC_URL)){
            picUrl = getIntent().getStringExtra(PIC_URL);
        }

        if(getIntent().hasExtra(TITLE)){
            mTitle = getIntent().getStringExtra(TITLE);
        }
    }

    public void initView(){
        ihbTitle = (IMHeadBar) findViewById(R.id.ihb_title);
        ihbTitle.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
        ihbTitle.setRightButtonVisibility(View.GONE);
        if(!TextUtils.isEmpty(mTitle)){
            ihbTitle.setTitle(mTitle);
        }
        ipvContent = (IMPhotoView) findViewById(R.id.ipv_content);
        // Any exception from the image load is swallowed, leaving the photo view without an image.
        try {
            if (!TextUtils.isEmpty(picUrl)) {
                FrescoUtils.displayImage(picUrl, ipvContent);
            }
        }catch (Exception e){

        }


    }

}
