package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import android.support.v4.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.custom.JobPicturesActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobDragPublishPictureAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图宫格：已选图片后跟一个"添加"格（未满 maxPicture 时），点添加弹出拍照/相册，点图片交给页面预览
 */
public class JobCompanySelectView2 extends LinearLayout implements AdapterView.OnItemClickListener {

    private static final String ADD_TAG = "DEFAULT";

    private int maxPictureCount = 1;
    private ArrayList<String> mImageList = new ArrayList<>();
    private JobDragPublishPictureAdapter mAdapter;
    private CustomGridView mGridView;
    private IMTextView mLeftText;
    private IMTextView mTipText;
    private ISelectPictureListener mListener;

    public JobCompanySelectView2(Context context) {
        this(context, null);
    }

    public JobCompanySelectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.job_company_select_view2, this);
        mLeftText = (IMTextView) findViewById(R.id.job_select_left_text);
        mTipText = (IMTextView) findViewById(R.id.job_select_tip_text);
        mGridView = (CustomGridView) findViewById(R.id.job_select_grid);
        mAdapter = new JobDragPublishPictureAdapter(context, showList());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    private ArrayList<String> showList() {
        ArrayList<String> list = new ArrayList<>(mImageList);
        if (list.size() < maxPictureCount) {
            list.add(ADD_TAG);
        }
        return list;
    }

    public void setListener(ISelectPictureListener listener) {
        mListener = listener;
        mAdapter.setCustomListener(listener);
    }

    /**
     * 拍照/相册弹层是 Dialog，不需要 FragmentManager
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
    }

    public void setMaxPicture(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
        mAdapter.setListData(showList());
    }

    public void setNumColumns(int numColumns) {
        mGridView.setNumColumns(numColumns);
    }

    public void hasHeadIcon(boolean show) {
        mAdapter.setHasHeadIcon(show);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setLeftTextGone() {
        mLeftText.setVisibility(GONE);
    }

    public void setTipText(String text) {
        mTipText.setText(text);
    }

    public void setTipVisibility(int visibility) {
        mTipText.setVisibility(visibility);
    }

    public void setTextLeft() {
        mTipText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * @param compress true 时替换当前列表，否则与当前列表去重合并；超出 maxPicture 的丢弃
     */
    public void addPictureData(List<String> list, boolean compress) {
        if (list == null) {
            return;
        }
        ArrayList<String> images = compress ? new ArrayList<String>() : new ArrayList<>(mImageList);
        for (String path : list) {
            images.remove(path);
            images.add(path);
        }
        while (images.size() > maxPictureCount) {
            images.remove(images.size() - 1);
        }
        mImageList = images;
        mAdapter.setListData(showList());
    }

    /**
     * 与点"添加"格相同：满了不响应
     */
    public void forceClick() {
        if (mImageList.size() >= maxPictureCount || mListener == null) {
            return;
        }
        mListener.onAddPicBtnClick();
        new JobPicturesActionSheet(getContext(), null).builder()
                .setListener(new JobPicturesActionSheet.PicASItemOnClick() {
                    @Override
                    public void cancelClick() {
                    }

                    @Override
                    public void cameraClick() {
                        mListener.onClickTakePicture();
                    }

                    @Override
                    public void albumClick() {
                        mListener.onSelectPicture();
                    }
                }).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        if (position >= mImageList.size()) {
            forceClick();
        } else if (mListener != null) {
            mListener.onClickPicture(mImageList, mImageList.get(position));
        }
    }

    public interface ISelectPictureListener {
        void onSelectPicture();

        void onClickPicture(List<String> images, String selectedItemUrl);

        void onClickTakePicture();

        void onFinishImageLoaderAllPictureSuccess();

        void onFinishImageLoaderAllPictureFail();

        void onAddPicBtnClick();
    }
}
