/*
 * Shows a horizontal strip of candidate cover frames taken from a video and reports the chosen
 * frame to an IEditorSelectCoverView listener. initCoverView must come first to store the path and
 * duration and attach the adapter. initCover then sets the frame size and optional filter and
 * starts loading once, guarded by mInitFinish. Frames are grabbed one per 1000 units on a pool
 * thread, filtered if a filter is set, and posted to the main thread. There the first frame
 * replaces any earlier list, becomes the default cover and swaps the loading text for the list.
 * Tapping a different frame makes it the cover and moves the highlight.
 */
package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;

import java.util.ArrayList;

public class EditorSelectCoverView extends LinearLayout {

    private Context mContext;
    private TextView mLoadingTextView;
    private RecyclerView mRecyclerView;
    private CoverAdapter mCoverAdapter;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IEditorSelectCoverView mIEditorSelectCoverView;
    private Bitmap mCoverView;
    private String mVideoPath;
    private Filter mFilter;
    private long mVideoTime;
    private int mWidth;
    private int mHeight;
    /**
     * True once a thumbnail load has started; setInitFinish(false) lets the next initCover call
     * load again.
     */
    private boolean mInitFinish = false;

    public EditorSelectCoverView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EditorSelectCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EditorSelectCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.zpb_information_video_editor_select_cover_view, this);
        mLoadingTextView = (TextView) findViewById(R.id.text_loading);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view_cover);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Creates a fresh adapter on each call, so any earlier frames are dropped; must run before
     * initCover, which reads mVideoPath.
     */
    public void initCoverView(String videoPath, long videoTime) {
        mVideoPath = videoPath;
        mVideoTime = videoTime;
        mCoverAdapter = new CoverAdapter(PageInfo.get(this), mContext);
        mCoverAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mCoverAdapter);
    }

    /**
     * Width, height and filter are always stored, but frames load only when no load has started
     * yet.
     */
    public void initCover(int width, int height, Filter filter) {
        mWidth = width;
        mHeight = height;
        mFilter = filter;
        if (!mInitFinish) {
            getVideoThumbnails(mVideoPath, mVideoTime);
        }
    }

    private OnItemClickListener<Bitmap> mOnItemClickListener = new OnItemClickListener<Bitmap>() {
        @Override
        public void onItemClick(View view, int position, Bitmap data) {
            mCoverView = data;
            mIEditorSelectCoverView.onCoverClickView(mCoverView);
        }
    };

    public void setCoverViewListener(IEditorSelectCoverView listener) {
        this.mIEditorSelectCoverView = listener;
    }

    public void setInitFinish(boolean initFinish) {
        mInitFinish = initFinish;
    }

    /**
     * An empty path returns before the flag is set, so a later initCover can still try again.
     */
    private void getVideoThumbnails(final String videoPath, final long videoTime) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Set before the background work starts so that repeated initCover calls do not launch a
        // second load.
        mInitFinish = true;
        showLoading();
        ThreadPoolHelper.getThreadPool().execute(new Runnable(){
            @Override
            public void run() {
                try {
                    getVideoFrame(videoPath, videoTime);
                } catch ( Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adapter and view changes are posted to the main looper because frames are produced on a pool
     * thread.
     */
    private void addBitmap(final int position, final Bitmap bitmap) {
        mMainHandler.post(()-> {
            // The first frame clears frames from an earlier load, becomes the default cover and is
            // sent to the listener, which must already be set since it is called without a null
            // check.
            if (position == 0) {
                mCoverAdapter.clearBitmap();
                mCoverView = bitmap;
                mIEditorSelectCoverView.onCoverClickView(mCoverView);
                mCoverAdapter.addBitmap(bitmap);
                showContent();
                mCoverAdapter.setSelection(position);
            } else {
                mCoverAdapter.addBitmap(bitmap);
            }
        });
    }

    /**
     * Takes one frame every 1000 units of duration starting at time 0, with at most 40 frames.
     */
    private void getVideoFrame(String videoPath, long duration) {
        long time = 0;
        if (duration <= 0) {
            return;
        }
        // The cast applies before the division: a duration of 12500 gives 12 frames at 0 to 11000,
        // 95000 gives 95 capped to 40, and anything under 1000 gives none.
        int count = (int) duration / 1000;
        //取40张
        if (count >= 40) {
            count = 40;
        }
        int added = 0;
        for (int i = 0; i < count; i++) {
            try {
                Bitmap bitmap = ZenveLorUtils.getFrameAtTime(videoPath, time, mWidth, mHeight);
                if (mFilter == null) {
                    addBitmap(added, bitmap);
                } else {
                    addBitmap(added, ZenveLorUtils.processBitmap(bitmap, mFilter.bitmapJson));
                }
                // added counts only frames that succeeded, so a failed grab leaves no gap and
                // position 0 is always the first frame that decoded, while time still moves on.
                added++;
            } catch (Exception e) {
                e.printStackTrace();
            }
            time += 1000;
        }

    }


    /**
     * Holds the frame bitmaps in mData and tracks one selected position, redrawing the whole list
     * whenever either changes.
     */
    class CoverAdapter extends HeaderAndFooterRecyclerAdapter<Bitmap> {

        private OnItemClickListener<Bitmap> mOnItemClickListener;
        private int selected = 0;

        private CoverAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        /**
         * mData may be null before the first add, so it is created on demand.
         */
        private void addBitmap(Bitmap bitmap) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.add(bitmap);
            notifyDataSetChanged();
        }

        private void clearBitmap() {
            if (mData != null) {
                mData.clear();
                notifyDataSetChanged();
            }
        }

        public void setOnItemClickListener(OnItemClickListener<Bitmap> onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        private void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        @Override
        public BaseViewHolder<Bitmap> doCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(EditorSelectCoverView.this.mContext).inflate(R.layout.zpb_information_video_item_cover_view, parent, false);
            return new CoverViewHolder(item);
        }

        class CoverViewHolder extends BaseViewHolder<Bitmap> {
            ImageView mIvCover;
            ImageView mIvFrame;

            CoverViewHolder(View itemView) {
                super(itemView);
                mIvCover = itemView.findViewById(R.id.iv_view_cover);
                mIvFrame = itemView.findViewById(R.id.iv_view_cover_frame);
            }

            @Override
            public void onBind(final Bitmap data, final int position) {
                super.onBind(data, position);
                // A null bitmap shows an empty cell with no highlight and no click handling.
                if (data == null) {
                    mIvCover.setImageBitmap(null);
                    mIvFrame.setVisibility(GONE);
                    itemView.setOnClickListener(null);
                    return;
                }
                mIvCover.setImageBitmap(data);
                // Only the selected position shows the highlight frame; the others hide it.
                if (selected == position) {
                    mIvFrame.setVisibility(VISIBLE);
                } else {
                    mIvFrame.setVisibility(GONE);
                }
                itemView.setOnClickListener(v -> {
                    // Clicks on the already selected frame do nothing; otherwise the listener is
                    // called first, then the highlight moves and the list rebinds.
                    if (CoverAdapter.this.mOnItemClickListener != null && selected != position) {
                        CoverAdapter.this.mOnItemClickListener.onItemClick(itemView, position, data);
                        CoverAdapter.this.setSelection(position);
                    }
                });
            }
        }
    }

    /**
     * The loading text and the list are shown one at a time, never together.
     */
    private void showLoading() {
        mLoadingTextView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showContent() {
        mLoadingTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
