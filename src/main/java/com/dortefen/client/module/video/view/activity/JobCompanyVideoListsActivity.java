package com.dortefen.client.module.video.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.video.databinding.VideoListAddItemViewV3Binding;
import com.dortefen.client.module.video.databinding.VideoListNormalItemViewV3Binding;
import com.dortefen.client.module.video.databinding.VideosHomeLayoutV3Binding;
import com.dortefen.jobb.information.task.CompanyVideoDeleteTask;
import com.dortefen.jobb.information.task.CompanyVideoListTask;
import com.dortefen.jobb.information.task.CompanyVideoPublishTask;
import com.dortefen.jobb.information.task.CompanyVideoSetFirstTask;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.view.activity.video.activity.EditorVideoActivity;
import com.dortefen.jobb.information.view.activity.video.activity.VideoPickerActivity;
import com.dortefen.jobb.information.view.activity.video.activity.ZpbInfoVideoPlayerActivity;
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListItemVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPickEditResponse;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPlayResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 企业视频：已发布的视频列表，第一个为首个视频；可添加、播放、删除，长按设为首个视频
 */
public class JobCompanyVideoListsActivity extends RxActivity {
    private static final int REQUEST_PICK_VIDEO = 101;
    private static final int REQUEST_PLAY_VIDEO = 102;
    private static final String SOURCE = "company_video_home";

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final List<CompanyVideoListItemVo> mVideos = new ArrayList<>();
    private VideosHomeLayoutV3Binding mBinding;
    private final VideoAdapter mAdapter = new VideoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = VideosHomeLayoutV3Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.compHeader.setTitle("企业视频");
        mBinding.compHeader.enableDefaultBackEvent(this);
        mBinding.llCommonAlbum.setVisibility(View.GONE);
        mBinding.tvMoveTip.setText("长按视频可设为首个视频");
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.setAdapter(mAdapter);
        ZCMTrace.trace(pageInfo(), "zcm_company_video_home_show");
        loadVideos();
    }

    private void loadVideos() {
        mBinding.layoutLoading.setVisibility(View.VISIBLE);
        mDisposables.add(new CompanyVideoListTask().method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mBinding.layoutLoading.setVisibility(View.GONE);
                    mVideos.clear();
                    if (response.getData() != null && response.getData().videoList != null) {
                        mVideos.addAll(response.getData().videoList);
                    }
                    mBinding.tvMoveTip.setVisibility(mVideos.size() > 1 ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> {
                    mBinding.layoutLoading.setVisibility(View.GONE);
                    ErrorResultHelper.showErrorMsg(throwable);
                }));
    }

    private void addVideo() {
        Intent intent = new Intent(this, VideoPickerActivity.class);
        intent.putExtra(VideoPickerActivity.SOURCE_TRACE, SOURCE);
        intent.putExtra(VideoPickerActivity.SOURCE_FROM, SOURCE);
        startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    private void publishVideo(VideoPickEditResponse uploaded) {
        mDisposables.add(new CompanyVideoPublishTask(uploaded.videoUrl, uploaded.mainFrameUrl).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    IMCustomToast.showSuccess(this, "发布成功");
                    loadVideos();
                }, ErrorResultHelper::showErrorMsg));
    }

    private void playVideo(CompanyVideoListItemVo video) {
        Intent intent = new Intent(this, ZpbInfoVideoPlayerActivity.class);
        intent.putExtra(ZpbInfoVideoPlayerActivity.DATA_KEY, video);
        startActivityForResult(intent, REQUEST_PLAY_VIDEO);
    }

    private void confirmDelete(CompanyVideoListItemVo video) {
        IMAlertUtil.createAlert(this, "提示", "确定删除该视频吗？", "删除", "取消", null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View btnView, int w, Object o) {
                        deleteVideo(video);
                    }
                }, null).show();
    }

    private void deleteVideo(CompanyVideoListItemVo video) {
        mDisposables.add(new CompanyVideoDeleteTask(video.getVideoId()).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    IMCustomToast.showSuccess(this, "删除成功");
                    loadVideos();
                }, ErrorResultHelper::showErrorMsg));
    }

    private void setFirst(CompanyVideoListItemVo video) {
        mDisposables.add(new CompanyVideoSetFirstTask(video).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    IMCustomToast.showSuccess(this, "已设为首个视频");
                    loadVideos();
                }, ErrorResultHelper::showErrorMsg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK_VIDEO) {
            // 编辑页上传成功后回传视频与封面地址，发布后刷新列表
            Object result = data == null ? null : data.getSerializableExtra(EditorVideoActivity.SELECT_UPLOAD_VIDEO_RESULT);
            if (result instanceof VideoPickEditResponse && ((VideoPickEditResponse) result).state == VideoPickEditResponse.SUCCESS_CODE) {
                publishVideo((VideoPickEditResponse) result);
            } else {
                loadVideos();
            }
        } else if (requestCode == REQUEST_PLAY_VIDEO && data != null) {
            // 播放页删除视频时只回传视频地址，由列表页删除
            Object result = data.getSerializableExtra(ZpbInfoVideoPlayerActivity.PLAY_VIDEO_RESULT);
            if (result instanceof VideoPlayResponse && ((VideoPlayResponse) result).isDelete == 1) {
                for (CompanyVideoListItemVo video : mVideos) {
                    if (TextUtils.equals(video.getVideoUrl(), ((VideoPlayResponse) result).videoUrl)) {
                        deleteVideo(video);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * 第一格为添加视频，其后为视频
     */
    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ADD = 0;
        private static final int TYPE_VIDEO = 1;

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_ADD : TYPE_VIDEO;
        }

        @Override
        public int getItemCount() {
            return mVideos.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ADD) {
                VideoListAddItemViewV3Binding add = VideoListAddItemViewV3Binding.inflate(getLayoutInflater(), parent, false);
                add.getRoot().setOnClickListener(v -> {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(pageInfo(), "zcm_company_video_home_add_click");
                    addVideo();
                });
                return new RecyclerView.ViewHolder(add.getRoot()) {
                };
            }
            return new VideoHolder(VideoListNormalItemViewV3Binding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind(mVideos.get(position - 1), position == 1);
            }
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder {
        private final VideoListNormalItemViewV3Binding mItem;

        VideoHolder(VideoListNormalItemViewV3Binding item) {
            super(item.getRoot());
            mItem = item;
        }

        void bind(CompanyVideoListItemVo video, boolean first) {
            if (!TextUtils.isEmpty(video.getPreview())) {
                mItem.imgThumb.setImageURI(Uri.parse(video.getPreview()));
            }
            mItem.flUpItemTag.setVisibility(first ? View.VISIBLE : View.GONE);
            mItem.tvUpItemTag.setText("首个视频");
            mItem.statusIv.setVisibility(View.GONE);
            mItem.statusTv.setVisibility(View.GONE);
            mItem.getRoot().setOnClickListener(v -> {
                WmdaAgent.onViewClick(v);
                playVideo(video);
            });
            mItem.getRoot().setOnLongClickListener(v -> {
                if (!first) {
                    setFirst(video);
                }
                return true;
            });
            mItem.imgUpItemDelIv.setOnClickListener(v -> {
                WmdaAgent.onViewClick(v);
                confirmDelete(video);
            });
        }
    }
}
