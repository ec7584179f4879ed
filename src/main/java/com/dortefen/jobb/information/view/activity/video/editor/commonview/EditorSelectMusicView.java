/*
 * Shows a horizontal strip of background-music choices for the video editor and turns a tap on one
 * into an add or remove request on the editor presenter. Construction only inflates the layout;
 * the list is fetched when initSelectMusicView is called, which shows a loading label, then either
 * an error text or the list, and reports the first entry to the listener. A tap passes through the
 * view holder, which ignores the selected row and only starts a download for music not yet on
 * disk, then through mOnItemClickListener, which asks the presenter and moves the highlight only
 * when it agrees. getMusicJson separately rewrites the audio sections of the presenter's project
 * JSON.
 */
package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import android.content.Context;
import android.net.Uri;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.editor.wrapper.music.MusicCutConfig;
import com.zenvelor.editor.wrapper.music.SimpleMusicCutConfigMaker;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.utils.MusicUtil;
import com.dortefen.jobb.information.view.activity.video.editor.EditorVideoPresenter;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.view.widgets.base.HeaderAndFooterRecyclerAdapter;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditorSelectMusicView extends LinearLayout {

    /**
     * Kept for inflating both this view's layout and the adapter's item rows.
     */
    private Context mContext;

    /**
     * Optional callback; every call site checks it for null first.
     */
    private IEditorSelectMusicView mIEditorSelectMusicView;
    /**
     * Must be set through initSelectMusicView before any item is tapped or getMusicJson runs,
     * since both call it without a null check.
     */
    private EditorVideoPresenter mEditorVideoPresenter;

    /**
     * Becomes true only once a non-empty list has arrived, so calling initSelectMusicView after an
     * empty or failed fetch fetches again, while calls after a success only swap the presenter.
     */
    private boolean mInitFinish;

    private TextView mLoadingTextView;
    private RecyclerView mRecyclerView;

    /**
     * All three constructors store the context and inflate the layout; nothing is loaded until
     * initSelectMusicView.
     */
    public EditorSelectMusicView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public EditorSelectMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public EditorSelectMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Setting this before initSelectMusicView lets it receive the first-entry notice sent when the
     * list loads.
     */
    public void setSelectMusicViewListener(IEditorSelectMusicView iEditorSelectMusicView){
        mIEditorSelectMusicView = iEditorSelectMusicView;
    }

    public void initSelectMusicView(EditorVideoPresenter editorVideoPresenter){
        mEditorVideoPresenter = editorVideoPresenter;
        // The presenter is replaced on every call, but the fetch runs only until it has once
        // succeeded.
        if (!mInitFinish) {
            initData();
        }
    }

    private void initView() {

        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.zpb_information_video_editor_select_music_view, this);
        mLoadingTextView = (TextView) rootView.findViewById(R.id.text_loading);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_music);

        // Horizontal and not reversed, so the first music sits at the left edge.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);

    }

    private void initData() {
        // A fresh adapter per fetch starts with selected index 0, which matches the first entry
        // reported to the listener below.
        MusicAdapter adapter = new MusicAdapter(PageInfo.get(this), mContext);
        adapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(adapter);
        showLoading();
        MusicUtil.getMusicList(musics -> {
            // A null or empty list shows the error text and leaves mInitFinish false, so a later
            // initSelectMusicView call retries.
            if (musics == null || musics.size() == 0) {
                showError();
            } else {
                // The first entry is treated as the current choice, in step with the adapter
                // highlighting position 0.
                final Music music = musics.get(0);
                if (mIEditorSelectMusicView != null) {
                    mIEditorSelectMusicView.onMusicClickView(music);
                }
                adapter.setData(musics);
                adapter.notifyDataSetChanged();
                mInitFinish = true;
                showContent();
            }
        });
    }

    private OnItemClickListener<Music> mOnItemClickListener = new OnItemClickListener<Music>() {
        @Override
        public void onItemClick(View itemView, int position, Music data) {
            // The cut config starts at offset 0L and uses data.path, which the view holder filled
            // with the downloaded file's path; it is built before the branch but only the add path
            // sends it.
            JSONObject jsonObject = SimpleMusicCutConfigMaker.creatMusicCutJson(new MusicCutConfig(data.name,data.path,0L));
            // The "无音乐" entry asks the presenter to remove music; the highlight and the listener
            // change only when the presenter returns true, so a refused request keeps the old
            // highlight.
            if ("无音乐".equals(data.name)) {
                if (mEditorVideoPresenter.startDynamicMusicDel()) {
                    ((MusicAdapter) mRecyclerView.getAdapter()).setSelection(position);
                    if (mIEditorSelectMusicView != null) {
                        mIEditorSelectMusicView.onMusicClickView(data);
                    }
                }
            }else{
                // Any other entry is added through its JSON config, with the same rule: nothing
                // changes on screen unless startDynamicMusicAdd returns true.
                if (mEditorVideoPresenter.startDynamicMusicAdd(jsonObject)) {
                    ((MusicAdapter) mRecyclerView.getAdapter()).setSelection(position);
                    if (mIEditorSelectMusicView != null) {
                        mIEditorSelectMusicView.onMusicClickView(data);
                    }
                }
            }
        }
    };

    class MusicAdapter extends HeaderAndFooterRecyclerAdapter<Music> {

        MusicAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        private OnItemClickListener<Music> mOnItemClickListener;
        /**
         * Position of the highlighted row, compared against each row's bind position.
         */
        private int selected = 0;

        public void setOnItemClickListener(OnItemClickListener<Music> onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        private void setSelection(int selected) {
            // notifyDataSetChanged rebinds every row, so the old row hides its frame and the new
            // one shows it.
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public BaseViewHolder<Music> doCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent but attach false leaves attaching the row to the RecyclerView.
            View view = LayoutInflater.from(EditorSelectMusicView.this.mContext).inflate(R.layout.zpb_information_video_item_music_view, parent, false);
            return new MusicViewHolder(view);
        }

        class MusicViewHolder extends BaseViewHolder<Music> {

            SimpleDraweeView mIvMusic;
            TextView mTvMusicName;
            ImageView mIvFrame;

            MusicViewHolder(View itemView) {
                super(itemView);
                mIvMusic = (SimpleDraweeView) itemView.findViewById(R.id.iv_music_cover);
                mTvMusicName = (TextView) itemView.findViewById(R.id.text_music_name);
                mIvFrame = (ImageView) itemView.findViewById(R.id.iv_view_music_frame);
            }

            @Override
            public void onBind(Music data, int position) {
                super.onBind(data, position);

                // A null item leaves whatever the recycled row showed before.
                if (data == null) {
                    return;
                }

                mTvMusicName.setText(data.name);

                // The frame image is the selection marker; only the row at selected shows it.
                if (selected == position) {
                    mIvFrame.setVisibility(VISIBLE);
                } else {
                    mIvFrame.setVisibility(GONE);
                }


                // The "无音乐" entry uses a local drawable, every other entry loads its iconUrl
                // through the Fresco view.
                if (TextUtils.equals("无音乐", data.name)) {
                    mIvMusic.setImageResource(R.drawable.zpb_information_video_icon_music_no);
                } else {
                    mIvMusic.setImageURI(Uri.parse(data.iconUrl));
                }

                // The lambda captures the position given at bind time.
                itemView.setOnClickListener(v -> {
                    if (MusicAdapter.this.mOnItemClickListener != null) {
                        // Tapping the already-selected row does nothing.
                        if (selected == position) {
                            return;
                        }
                        //点击的是无音乐
                        if (TextUtils.equals("无音乐", data.name)) {
                            MusicAdapter.this.mOnItemClickListener.onItemClick(itemView, position, data);
                            return;
                        }

                        // Music not on disk only starts a download here; the listener is not told,
                        // so the row must be tapped again once the file exists to be selected.
                        if (!MusicUtil.checkMusicDownloaded(data.url)) {
                            MusicUtil.download(data.url);
                        } else {
                            // For downloaded music the local path is written into the item before
                            // reporting, since the cut config is built from data.path; a null file
                            // drops the tap.
                            File musicFile = MusicUtil.getMusicFile(data.url);
                            if (musicFile != null) {
                                data.path = musicFile.getAbsolutePath();
                                MusicAdapter.this.mOnItemClickListener.onItemClick(itemView, position, data);
                            }
                        }
                    }
                });
            }
        }
    }



    /**
     * Clears the audio entries of the resource, timeline and actions sections of the presenter's
     * JSON, then rebuilds them for data unless musicName is "无音乐", and returns the same object the
     * presenter handed over.
     */
    public JSONObject getMusicJson(String musicName,Music data){
        // 1 加载json
        JSONObject json = mEditorVideoPresenter.getJsonObject();
        //2 将json分解成资源json
        JSONObject resourceJson = JsonUtil.getParameterFromJson(json, "resource", new JSONObject());
        //3 将json分解成时间json
        JSONObject timeLineJson = JsonUtil.getParameterFromJson(json, "timeline", new JSONObject());
        //4 将json分解成行为json
        JSONObject actionsJson = JsonUtil.getParameterFromJson(json, "actions", new JSONObject());
        //5 如果已经添加过，先清除方便覆盖
        if (JsonUtil.hasParameter(resourceJson, "audio")) {
            // Removing first matters for the "无音乐" case, where the rebuild below is skipped and no
            // audio entries should remain.
            resourceJson.remove("audio");
        }
        if (JsonUtil.hasParameter(timeLineJson, "music")) {
            timeLineJson.remove("music");
        }

        if (JsonUtil.hasParameter(actionsJson, "audio_actions")) {
            actionsJson.remove("audio_actions");
        }

        if (!"无音乐".equals(musicName)) {
            try {
                // 音频资源json
                JSONObject audio_source = new JSONObject();
                // The resource id "1" is what the timeline clip points at through resource_id "1".
                audio_source.put("id", "1");
                audio_source.put("name", data.name);
                audio_source.put("path", data.path);

                JSONArray audioArray = new JSONArray();
                audioArray.put(audio_source);
                resourceJson.put("audio", audioArray);
                // 裁剪配置
                JSONObject clip = new JSONObject();
                clip.put("id", "1");
                clip.put("resource_id", "1");
                // A start_point of 0 plays the track from its beginning.
                clip.put("start_point", 0);
                JSONArray clipArray = new JSONArray();
                clipArray.put(clip);
                timeLineJson.put("music", clipArray);

                //6 单个资源音频配置信息
                JSONObject Actions = new JSONObject();
                // Two volume entries, each 0.5, one for input_type "stage" with id "1" and one for
                // "music" with id "2".
                Actions.put("id", "1");
                Actions.put("input_type", "stage");
                Actions.put("volume", 0.5);

                //7 音频配置信息
                JSONObject audioActions = new JSONObject();
                audioActions.put("id", "2");
                audioActions.put("input_type", "music");
                audioActions.put("volume", 0.5);

                //8 行为json
                JSONArray audioActionsArray = new JSONArray();
                audioActionsArray.put(Actions);
                audioActionsArray.put(audioActions);
                actionsJson.put("audio_actions", audioActionsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    private void showLoading() {
        mLoadingTextView.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(GONE);
    }

    private void showContent() {
        mLoadingTextView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
    }

    private void showError() {
        // The loading label is reused as the error message, with the list hidden.
        mLoadingTextView.setText("暂无音乐资源...");
        mLoadingTextView.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(GONE);
    }

    /**
     * Delegates to MusicUtil; the view holds no subscription of its own.
     */
    public void unsubscribe() {
        MusicUtil.unsubscribe();
    }
}
