/*
 * Loads lists of media files for a picker on a background thread and hands them to an attached
 * view on the main thread. The constructor starts the background HandlerThread; the view must be
 * attached before onCreate, which requests storage permissions and initialises the MediaSelector
 * singleton. loadFileList checks its parameter and posts it as a message to the background
 * handler, which queries MediaSelector and posts the result back to the main looper, dropping it
 * if the view was detached meanwhile. release stops the background thread.
 */
package com.dortefen.jobb.information.view.activity.video.media;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.core.app.ActivityCompat;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;

import java.util.ArrayList;

public class SelectMediaPresenter {
    /**
     * Passed to onError for a null parameter or a negative count or offset.
     */
    public static final int MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR = 1001;//参数错误

    /**
     * Matched against loadType; only the media type is handled specially below, other values go to
     * MediaSelector as they are.
     */
    public static final int MEDIA_SELECTOR_TYPE_VIDEO = 0;//获取视频
    public static final int MEDIA_SELECTOR_TYPE_IMAGE = 1;//获取图片
    public static final int MEDIA_SELECTOR_TYPE_AUDIO = 2;//获取音频
    public static final int MEDIA_SELECTOR_TYPE_MEDIA = 3;//获取媒体文件（包括视频、图片）

    private static final String TAG = "SelectorPresenter";
    private ISelectorMediaView mSelectorMediaView;
    private Handler mFileSelectorHandler;
    private HandlerThread mHandlerThread;
    private Handler mMainHandler;

    public SelectMediaPresenter() {
        // Each presenter owns this thread from construction until release.
        mHandlerThread = new HandlerThread("FileSelector", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mFileSelectorHandler = new FileSelectorHandler(mHandlerThread.getLooper());
        // Used only to deliver loaded lists back on the main thread.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * attach view
     */
    public void attachView(ISelectorMediaView selectorView) {
        mSelectorMediaView = selectorView;
    }

    /**
     * detach view
     */
    public void detachView() {
        // Results still in flight after this are discarded by the null check in the posted
        // runnable.
        mSelectorMediaView = null;
    }

    public void onCreate(Bundle savedInstanceState) {
        // onCreate throws unless a view with a live activity is attached.
        if (mSelectorMediaView == null) {
            throw new RuntimeException("SelectorPresenter请先调用attachView()方法！");
        }
        if (mSelectorMediaView.getActivity() == null) {
            throw new RuntimeException("SelectorPresenter当前Activity为null,无法选择文件");
        }
        initPermission();
        // Passing the application context keeps the singleton from holding the activity.
        MediaSelector.getInstance().init(mSelectorMediaView.getActivity().getApplicationContext());
    }

    public void release() {
        if (mHandlerThread != null) {
            // Once the looper quits, messages sent by loadFileList are no longer handled.
            mHandlerThread.quit();
        }
    }

    /**
     * 请求读写SD卡权限
     */
    private void initPermission() {
        if (mSelectorMediaView != null) {
            ArrayList<String> applyList = new ArrayList<>();
            int hasReadPermission = mSelectorMediaView.getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                applyList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            int hasWritePermission = mSelectorMediaView.getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                applyList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // Only missing permissions are requested, with request code 1; the grant result
            // reaches the activity, not this presenter.
            if (applyList.size() > 0) {
                String[] tmpArray = applyList.toArray(new String[applyList.size()]);
                ActivityCompat.requestPermissions(mSelectorMediaView.getActivity(), tmpArray, 1);
            }
        }
    }

    /**
     * 加载文件列表
     */
    public void loadFileList(MediaSelectorParameter param) {
        if (mFileSelectorHandler == null) {
            Logger.e(TAG, "获取文件失败");
            return;
        }

        if (mSelectorMediaView == null) {
            Logger.e(TAG, "请先初始化MediaSelector");
            return;
        }

        if (param == null) {
            mSelectorMediaView.onError(MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR, "参数不能为null");
            return;
        }

        // A count of zero passes this check.
        if (param.loadNumber < 0) {
            mSelectorMediaView.onError(MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR, "获取文件数量必须大于0");
            return;
        }

        if (param.loadOffset < 0) {
            mSelectorMediaView.onError(MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR, "获取文件偏移量不能为负数");
            return;
        }

        Message msg = Message.obtain();
        // The handler ignores what and reads the parameter from obj.
        msg.what = param.loadType;
        msg.obj = param;
        mFileSelectorHandler.sendMessage(msg);
    }


    /**
     * 文件选择器参数：
     */
    public static class MediaSelectorParameter {
        public int loadType;//获取文件类型:0 视频、1 图片、2 音频、3 媒体文件
        public int loadNumber;//获取文件数量
        public int loadOffset;//获取文件偏移量
        public int minSize;//文件大小限制

        public MediaSelectorParameter(int type, int number, int offset, int minSize) {
            this.loadType = type;
            this.loadNumber = number;
            this.loadOffset = offset;
            this.minSize = minSize;
        }
    }

    private class FileSelectorHandler extends Handler {
        public FileSelectorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            final MediaSelectorParameter mediaSelectorParameter = (MediaSelectorParameter) msg.obj;
            loadFileInfoList(mediaSelectorParameter);
        }

        /**
         * 根据类型加载不同类型的文件数据
         */
        private void loadFileInfoList(final MediaSelectorParameter param) {
            final ArrayList<FileInfoVo> mediaList = new ArrayList<>();
            // The media type fetches 25 images and 25 videos from offset 0 with no size limit,
            // ignoring the caller's count, offset and minSize, so up to 50 items arrive merged and
            // sorted.
            if (param.loadType == MEDIA_SELECTOR_TYPE_MEDIA) {
                MediaSelectorParameter imageParam = new MediaSelectorParameter(MEDIA_SELECTOR_TYPE_IMAGE, 25, 0, 0);
                ArrayList<FileInfoVo> imageList = MediaSelector.getInstance().getFileInfoList(imageParam);
                MediaSelectorParameter videoParam = new MediaSelectorParameter(MEDIA_SELECTOR_TYPE_VIDEO, 25, 0, 0);
                ArrayList<FileInfoVo> videoList = MediaSelector.getInstance().getFileInfoList(videoParam);
                mediaList.addAll(imageList);
                mediaList.addAll(videoList);
                sortMediaList(mediaList);
            } else {
                mediaList.addAll(MediaSelector.getInstance().getFileInfoList(param));
            }

            // The list is built on the background thread and only read on the main thread after
            // this post.
            mMainHandler.post(() -> {
                if (mSelectorMediaView != null) {
                    mSelectorMediaView.onLoadedFileList(mediaList);
                }
            });
        }

        /**
         * 媒体文件进行排序（降序）
         */
        private void sortMediaList(ArrayList<FileInfoVo> mediaFileInfoList) {
            if (mediaFileInfoList == null) {
                return;
            }
            int len = mediaFileInfoList.size();
            if (len <= 1) {
                return;
            }
            // Bubble sort, newest modifyDate first; swapping only on strictly smaller dates keeps
            // ties in order, e.g. dates 3, 5, 4 become 5, 3, 4 then 5, 4, 3 in the first pass.
            for (int i = 0; i < len; i++) {
                for (int j = 0; j < len - i - 1; j++) {
                    if (mediaFileInfoList.get(j).modifyDate < mediaFileInfoList.get(j + 1).modifyDate) {
                        FileInfoVo tempData = mediaFileInfoList.get(j);
                        mediaFileInfoList.set(j, mediaFileInfoList.get(j + 1));
                        mediaFileInfoList.set(j + 1, tempData);
                    }
                }
            }
        }
    }
}
