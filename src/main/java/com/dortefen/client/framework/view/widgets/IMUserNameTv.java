package com.dortefen.client.framework.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 显示用户名：服务端给出名字图片地址时显示图片（文字清空），否则显示文字
 */
public class IMUserNameTv extends IMTextView {
    private String mNameUrl;

    public IMUserNameTv(Context context) {
        super(context);
    }

    public IMUserNameTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMUserNameTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNameOrBg(String name, String nameUrl) {
        mNameUrl = nameUrl;
        setBackground(null);
        if (TextUtils.isEmpty(nameUrl) || !Fresco.hasBeenInitialized()) {
            setText(name);
            return;
        }
        setText("");
        final String requestUrl = nameUrl;
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(nameUrl)), this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // 加载期间已换成别的名字时丢弃结果
                if (bitmap != null && requestUrl.equals(mNameUrl)) {
                    setBackground(new BitmapDrawable(getResources(), bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false)));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                if (requestUrl.equals(mNameUrl)) {
                    setText(name);
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
