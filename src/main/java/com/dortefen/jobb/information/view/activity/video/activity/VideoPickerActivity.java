package com.dortefen.jobb.information.view.activity.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.activity.video.adapter.VideoPickerListAdapter;
import com.dortefen.jobb.information.view.activity.video.media.ISelectorMediaView;
import com.dortefen.jobb.information.view.activity.video.media.SelectMediaPresenter;
import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;

/**
 * 选择本地视频：选中后进入裁剪页，裁剪、编辑页的结果原样返回给调用方
 */
public class VideoPickerActivity extends RxActivity implements ISelectorMediaView {
    public static final String SOURCE_TRACE = "source_trace";
    public static final String SOURCE_FROM = "source_from";

    private static final int REQUEST_CODE_CUT = 1001;
    // 以类名启动裁剪页，不引用其类（裁剪编辑链依赖视频编辑SDK）
    private static final String CUT_VIDEO_ACTIVITY = "com.dortefen.jobb.information.view.activity.video.activity.CutVideoActivity";

    private View mTextNoData;
    private VideoPickerListAdapter mAdapter;
    private SelectMediaPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_video_activity_video_picker);
        findViewById(R.id.btn_close).setOnClickListener(this);
        mTextNoData = findViewById(R.id.text_no_data);
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new VideoPickerListAdapter(pageInfo(), this);
        mAdapter.setOnItemViewClick((view, position, data) -> toCutVideo(data));
        recyclerView.setAdapter(mAdapter);

        mPresenter = new SelectMediaPresenter();
        mPresenter.attachView(this);
        mPresenter.onCreate(savedInstanceState);
        // 数量为0时不限数量
        mPresenter.loadFileList(new SelectMediaPresenter.MediaSelectorParameter(
                SelectMediaPresenter.MEDIA_SELECTOR_TYPE_VIDEO, 0, 0, 0));
    }

    private void toCutVideo(FileInfoVo data) {
        Intent intent = new Intent();
        intent.setClassName(this, CUT_VIDEO_ACTIVITY);
        intent.putExtra("resource_video_path", data.filePath);
        intent.putExtra("video_publish_from", "album");
        intent.putExtra(SOURCE_FROM, getIntent().getStringExtra(SOURCE_FROM));
        startActivityForResult(intent, REQUEST_CODE_CUT);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_close) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CUT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadedFileList(ArrayList<FileInfoVo> fileList) {
        mAdapter.setData(fileList);
        mAdapter.notifyDataSetChanged();
        mTextNoData.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int code, String msg) {
        ServiceProvider.getService(ZpBInfoProxy.class).showCommonToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mPresenter.release();
    }
}
