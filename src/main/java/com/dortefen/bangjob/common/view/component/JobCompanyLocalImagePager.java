package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的大图浏览：头部右侧"删除"去掉当前这张，结果交给页面（IImageRefresh）处理
 */
public class JobCompanyLocalImagePager extends JobCircleLocalImagePager {

    private int mCurrentPosition;

    public JobCompanyLocalImagePager(Context context) {
        super(context);
        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.circle_image_pager_headbar);
        headBar.setRightButtonText(R.string.delete);
        headBar.setRightButtonVisibility(View.VISIBLE);
        headBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View view) {
                deleteCurrent();
            }
        });
    }

    @Override
    public void setImagePosition(int position) {
        super.setImagePosition(position);
        mCurrentPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        mCurrentPosition = position;
    }

    private void deleteCurrent() {
        List<String> images = getImages();
        if (images == null || mCurrentPosition < 0 || mCurrentPosition >= images.size()) {
            return;
        }
        List<String> rest = new ArrayList<>(images);
        rest.remove(mCurrentPosition);
        if (getContext() instanceof IImageRefresh) {
            ((IImageRefresh) getContext()).onImageDelete(rest, mCurrentPosition);
        }
    }

    /**
     * 换成新的图片列表并停在 position（越界时停在最后一张）
     */
    public void resetImages(List<String> images, int position) {
        setWipePage();
        setImages(images);
        int last = images == null ? 0 : images.size() - 1;
        setImagePosition(Math.max(0, Math.min(position, last)));
    }
}
