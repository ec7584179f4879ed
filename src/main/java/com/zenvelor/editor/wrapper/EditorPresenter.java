/*
 * Wraps an Editor instance in an MVP presenter so a view can drive video playback, clip editing,
 * music, effects, undo records and export through one object. The constructor only stores the
 * starting JSON; onCreate checks that a view is attached, issues a storage permission request and
 * then builds the Editor from the view's activity, preview and parameters, loading that JSON under
 * the id "default". Most public methods forward to mEditor only when it exists and otherwise
 * return false, null or -1, or do nothing. Editor events arrive through the IEditorListener
 * callbacks and are passed straight on to the view.
 */
package com.zenvelor.editor.wrapper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenvelor.core.mvp.ABasePresenter;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.editor.Editor;
import com.zenvelor.editor.EditorParameters;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.IEditorListener;
import com.zenvelor.editor.wrapper.music.MusicCutConfig;
import com.zenvelor.editor.wrapper.music.SimpleMusicCutConfigMaker;
import com.zenvelor.timeline.StageInfo;
import com.dortefen.sdk.privacy.IPrivacyAccessApi;
import com.dortefen.sdk.privacy.PrivateAccessApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The presenter registers itself as the Editor's listener, so VIEW must supply the callbacks that
 * the listener methods below forward to, as well as the activity, preview and parameters used to
 * build the Editor.
 */
public class EditorPresenter<VIEW extends IEditorView> extends ABasePresenter<VIEW> implements IEditorListener {

    /**
     * Used as the log tag in startMusicTimeUpdate; it is protected so subclasses can log under the
     * same tag.
     */
    protected static final String TAG = "EditorPresenter";

    /**
     * Stays null until onCreate runs initPresenter, which is why every forwarding method checks it
     * first; it is never reset to null afterwards, not even in onDestroy.
     */
    private Editor mEditor;

    /**
     * Holds the JSON given to the constructor and is replaced only when loadJson succeeds, so
     * getJsonObject reports the last JSON that loaded successfully.
     */
    private JSONObject mJsonObject = null;

    /**
     * No Editor is created here; until onCreate runs, all editing calls are no-ops that return
     * their fallback values.
     */
    public EditorPresenter(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }

    /**
     * 更新播放参数
     */
    public void updateEditorParams(EditorParameters parameters) {
        // Same null check as in every forwarding method below: a call made before onCreate is
        // silently dropped.
        if (mEditor != null) {
            mEditor.updateEditorParams(parameters);
        }
    }

    /**
     * 设置原视频的音量
     */
    public void setVideoVolume(float volume) {
        if (mEditor != null) {
            mEditor.setVideoVolume(volume);
        }
    }

    /**
     * 设置音乐的音量
     */
    public void setMusicVolume(float volume) {
        if (mEditor != null) {
            mEditor.setMusicVolume(volume);
        }
    }

    /**
     * 设置录音的音量
     */
    public void setRecordVolume(float volume) {
        if (mEditor != null) {
            mEditor.setRecordVolume(volume);
        }
    }

    /**
     * 设置编辑区域所有视频的播放速度
     */
    public void setPlaySpeed(float multiple) {
        if (mEditor != null) {
            mEditor.setPlaySpeed(multiple);
        }
    }

    /**
     * 设置播放指定片段的播放速度
     */
    public void setPlaySpeed(float multiple, int action) {
        if (mEditor != null) {
            mEditor.setPlaySpeed(multiple, action);
        }
    }

    /**
     * 设置播放角度
     */
    public void setPlayDegree(int degree) {
        if (mEditor != null) {
            mEditor.setPlayDegree(degree);
        }
    }

    /**
     * 设置播放指定片段的播放角度
     */
    public void setPlayDegree(int degree, int action) {
        if (mEditor != null) {
            mEditor.setPlayDegree(degree, action);
        }
    }

    /**
     * 设置播放模式
     */
    public void setPlayDisplayMode(int mode) {
        if (mEditor != null) {
            mEditor.setPlayDisplayMode(mode);
        }
    }

    /**
     * 设置文字最顶层
     *
     * @param needEntopTextsLayer true 置顶， false 不置顶
     */
    public void setNeedEntopTextsLayer(boolean needEntopTextsLayer) {
        if (mEditor != null) {
            mEditor.setNeedEntopTextsLayer(needEntopTextsLayer);
        }
    }

    /**
     * 是否正在播放（播放器状态 17）
     */
    public boolean isPlaying() {
        // Returns false both when no editor exists and when the state is not 17, so a false result
        // does not show whether an editor is present; pause and onPause test the same state value.
        if (mEditor != null && mEditor.getPlayerState() == 17) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否正在解析（播放器状态 1）
     */
    public boolean isParsing() {
        // Parsing is recognised only by state 1; any other state, or a missing editor, gives
        // false.
        if (mEditor != null && mEditor.getPlayerState() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清除资源缓存
     */
    public void clearResource() {
        if (mEditor != null) {
            mEditor.clearResource();
        }
    }

    /**
     * 获取当前加载的Json
     */
    public JSONObject getJsonObject() {
        return mJsonObject;
    }

    /**
     * 获取当前最新的编辑json
     */
    public JSONObject getCurrentVideoEditJson() {
        // A null result can mean either that no editor exists yet or that the editor itself
        // returned null.
        if (mEditor != null) {
            return mEditor.getCurrentVideoEditJson();
        }
        return null;
    }

    /**
     * 获取所有编辑视频片段信息
     */
    public List<StageInfo> getStages() {
        if (mEditor != null) {
            return mEditor.getStages();
        }
        return null;
    }

    /**
     * 设置撤销记录
     */
    public void setRevertActionMap() {
        if (mEditor != null) {
            mEditor.setRevertActionMap();
        }
    }

    /**
     * 获取开始时间，编辑器不存在时返回-1
     */
    public long getStartAt() {
        // -1 is a fallback for a missing editor, so callers should check for it before using the
        // value as a time.
        if (mEditor != null) {
            return mEditor.getStartAt();
        }
        return -1L;
    }

    /**
     * 获取视频总时长，编辑器不存在时返回-1
     */
    public long getLength() {
        // Same -1 fallback as getStartAt; a length of -1 means no editor.
        if (mEditor != null) {
            return mEditor.getLength();
        }
        return -1L;
    }

    /**
     * 播放
     */
    public void play() {
        if (mEditor != null) {
            mEditor.play();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // The editor is paused only while it reports state 17; in any other state the call does
        // nothing.
        if (mEditor != null && isPlaying()) {
            mEditor.pause();
        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (mEditor != null) {
            mEditor.stop();
        }
    }

    /**
     * 重新播放
     */
    public void reStart() {
        // Stops first and then prepares again, whereas reprepare skips the stop; neither method
        // calls play, so playback has to be started by a later call.
        if (mEditor != null) {
            mEditor.stop();
            mEditor.reprepare();
        }
    }

    /**
     * 重新准备
     */
    public void reprepare() {
        if (mEditor != null) {
            mEditor.reprepare();
        }
    }

    /**
     * 初始化seek状态
     */
    public void initSeek() {
        if (mEditor != null) {
            mEditor.initSeek();
        }
    }

    /**
     * 暂停seek状态
     */
    public void suspendSeek(boolean seekState) {
        if (mEditor != null) {
            mEditor.suspendSeek(seekState);
        }
    }

    /**
     * seek
     *
     * @param resume true 会在seek到指定位置后起播，false 只seek
     */
    public void seekTo(long time, boolean resume) {
        // The time is passed to the editor unchanged; this method does not check its range.
        if (mEditor != null) {
            mEditor.seekTo(time, resume);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mEditor != null) {
            mEditor.release();
        }
    }

    /**
     * 动态裁剪视频
     */
    public boolean doDynamicClipVideo(long startAt, long endWhen) {
        // Clips the whole video to the range, while doDynamicClip below applies the range to the
        // segment at actionIndex.
        if (mEditor != null) {
            return mEditor.doDynamicClipVideo(startAt, endWhen);
        }
        return false;
    }

    /**
     * 动态裁剪指定片段
     */
    public boolean doDynamicClip(int actionIndex, long startAt, long endWhen) {
        if (mEditor != null) {
            return mEditor.doDynamicClip(actionIndex, startAt, endWhen);
        }
        return false;
    }

    /**
     * 动态切割视频
     *
     * @param divideTimePoint 切割的时间点
     * @return true 切割成功
     */
    public boolean doDynamicDivideVideo(int actionIndex, long divideTimePoint) {
        if (mEditor != null) {
            return mEditor.doDynamicDivideVideo(actionIndex, divideTimePoint);
        }
        return false;
    }


    /**
     * 动态插入视频切片
     */
    public boolean insertVideoStage(JSONObject actionJson, int actionIndex) {
        if (mEditor != null) {
            return mEditor.insertVideoStage(actionJson, actionIndex);
        }
        return false;
    }

    /**
     * 替换视频切片
     */
    public boolean replaceVideoStage(JSONObject actionJson, int actionIndex) {
        if (mEditor != null) {
            return mEditor.replaceVideoStage(actionJson, actionIndex);
        }
        return false;
    }

    /**
     * 移除视频切片
     */
    public boolean removeVideoStage(int actionIndex) {
        if (mEditor != null) {
            return mEditor.removeVideoStage(actionIndex);
        }
        return false;
    }

    /**
     * 移动视频切片
     */
    public boolean switchVideoStage(int srcIndex, int dstIndex) {
        if (mEditor != null) {
            return mEditor.switchVideoStage(srcIndex, dstIndex);
        }
        return false;
    }


    /**
     * 展示某个切片
     */
    public boolean showCertainStage(int actionIndex) {
        if (mEditor != null) {
            return mEditor.showCertainStage(actionIndex);
        }
        return false;
    }

    /**
     * 更新音乐裁剪时间
     *
     * @return 列表为空时返回false
     */
    public boolean startMusicTimeUpdate(List<MusicCutConfig> musicCutConfigList) {
        // A null or empty list is logged and rejected before any JSON is built, so the editor is
        // never asked to apply an empty update.
        if (musicCutConfigList == null || musicCutConfigList.size() < 1) {
            LogUtils.e(TAG, "startMusicTimeUpdate failed list is empty or null");
            return false;
        }
        // The list is turned into one music-cut JSON; if the builder returns null, the method
        // returns false without calling the editor.
        JSONObject jsonObject = SimpleMusicCutConfigMaker.updateMusicCutJson(musicCutConfigList);
        if (mEditor != null && jsonObject != null) {
            return mEditor.startDynamicMusicUpdate(jsonObject);
        }
        return false;
    }

    /**
     * 动态添加音乐
     */
    public boolean startDynamicMusicAdd(JSONObject musicJson) {
        if (mEditor != null) {
            return mEditor.startDynamicMusicAdd(musicJson);
        }
        return false;
    }


    /**
     * 动态删除音乐
     */
    public boolean startDynamicMusicDel() {
        if (mEditor != null) {
            return mEditor.startDynamicMusicDel();
        }
        return false;
    }

    /**
     * 动态删除指定的音乐
     */
    public boolean startDynamicMusicDel(String stageId) {
        if (mEditor != null) {
            return mEditor.startDynamicMusicDel(stageId);
        }
        return false;
    }

    /**
     * 动态添加特效
     * 编辑器不存在时返回-1L
     */
    public long startDynamicActionAdd(JSONObject actionJson, boolean atOnce) {
        // -1L here means no editor exists and is distinct from whatever value the editor returns
        // when the add is made.
        if (mEditor != null) {
            return mEditor.startDynamicActionAdd(actionJson, atOnce);
        }
        return -1L;
    }

    /**
     * 结束动态添加特效
     */
    public boolean finishDynamicActionAdd() {
        if (mEditor != null) {
            return mEditor.finishDynamicActionAdd();
        }
        return false;
    }


    /**
     * 在指定区间插入特效
     */
    public boolean insertAction(JSONObject actionJson, final long startAt, final long endWhen, boolean atOnce) {
        // The start and end times go to the editor unchanged; atOnce is forwarded as is.
        if (mEditor != null) {
            return mEditor.insertAction(actionJson, startAt, endWhen, atOnce);
        }
        return false;
    }

    /**
     * 移除指定区间内的特效
     */
    public boolean deleteActionsIn(long startAt, long time) {
        if (mEditor != null) {
            return mEditor.deleteActionsIn(startAt, time);
        }
        return false;
    }

    /**
     * 切换转场特效
     */
    public boolean switchTransitAction(JSONObject transitJson, long startAt, long endWhen, int transitIndex) {
        if (mEditor != null) {
            return mEditor.switchTransitAction(transitJson, startAt, endWhen, transitIndex);
        }
        return false;
    }

    /**
     * 移除特定的转场特效
     */
    public boolean removeTransitAction(int transitIndex) {
        if (mEditor != null) {
            return mEditor.removeTransitAction(transitIndex);
        }
        return false;
    }


    /**
     * 更新转场持续时长
     */
    public boolean updateTransitActionDuration(int actionIndex, long startAt, long endWhen) {
        if (mEditor != null) {
            return mEditor.updateTransitActionDuration(actionIndex, startAt, endWhen);
        }
        return false;
    }

    /**
     * 更新全局视频滤镜
     */
    public boolean changeGlobalFilter(JSONObject filterJson, boolean atOnce) {
        if (mEditor != null) {
            return mEditor.changeGlobalFilter(filterJson, atOnce);
        }
        return false;
    }

    /**
     * 更新全局视频水印
     */
    public boolean changeGlobalWatermark(JSONObject watermarkJson, boolean atOnce) {
        if (mEditor != null) {
            return mEditor.changeGlobalWatermark(watermarkJson, atOnce);
        }
        return false;
    }

    /**
     * 动态更新文字
     */
    public boolean updateTextTexture(JSONObject textJsonArray, boolean atOnce) {
        if (mEditor != null) {
            return mEditor.updateTextTexture(textJsonArray, atOnce);
        }
        return false;
    }

    /**
     * 更新功能参数
     */
    public boolean updateFeatureParams(String feature, String value) {
        if (mEditor != null) {
            return mEditor.updateFeatureParams(feature, value);
        }
        return false;
    }

    /**
     * 动态更新gif
     */
    public boolean updateGifTexture(JSONObject gifJsonArray, boolean atOnce) {
        if (mEditor != null) {
            return mEditor.updateGifTexture(gifJsonArray, atOnce);
        }
        return false;
    }

    /**
     * 生成编辑记录
     */
    public void generateRecord(boolean useDefaultStack) {
        if (mEditor != null) {
            mEditor.generateRecord(useDefaultStack);
        }
    }

    /**
     * 恢复撤销操作
     */
    public boolean restoreRevertAction(int action) {
        if (mEditor != null) {
            return mEditor.restoreRevertAction(action);
        }
        return false;
    }

    /**
     * 从某个位置开始回退
     */
    public boolean revertEditActionFrom(int action, boolean useDefaultStack) {
        if (mEditor != null) {
            return mEditor.revertEditActionFrom(action, useDefaultStack);
        }
        return false;
    }

    /**
     * 回退上一次编辑操作
     */
    public boolean revertLastEditAction() {
        if (mEditor != null) {
            return mEditor.revertLastEditAction();
        }
        return false;
    }

    /**
     * 按数量回退编辑操作
     */
    public boolean revertEditActionWithCount(int lastRevertState) {
        if (mEditor != null) {
            return mEditor.revertEditActionWithCount(lastRevertState);
        }
        return false;
    }

    /**
     * Forwards the count and the stack choice to the editor's abuseRecord and returns its result,
     * or false when there is no editor.
     */
    public boolean abuseRecord(int count, boolean useDefaultStack) {
        if (mEditor != null) {
            return mEditor.abuseRecord(count, useDefaultStack);
        }
        return false;
    }

    /**
     * Despite its name, this calls the editor's clearMarkRecords with the given action value.
     */
    public void clearAllRecords(int action) {
        if (mEditor != null) {
            mEditor.clearMarkRecords(action);
        }
    }

    /**
     * 取消正在处理的导出
     */
    public void cancelExport() {
        if (mEditor != null) {
            mEditor.cancelExport();
        }
    }

    /**
     * 根据存储路径导出
     */
    public void export(String outPath) {
        if (mEditor != null) {
            // In state 17 or 18 the editor is stopped before export begins; in any other state
            // export starts straight away.
            if (mEditor.getPlayerState() == 17 || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.export(outPath);
        }
    }

    /**
     * 使用json导出
     */
    public void export(JSONObject jsonObject,ExportConfig exportConfig){
        // Uses the same stop-before-export check as export(String), then exports using the given
        // JSON and config.
        if (mEditor != null){
            if (mEditor.getPlayerState() == 17 || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.export(jsonObject, exportConfig);
        }
    }

    /**
     * 使用导出配置导出
     */
    public void export(ExportConfig exportConfig) {
        // Uses the same stop check, then exports using only the config.
        if (mEditor != null) {
            if (mEditor.getPlayerState() == 17 || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.export(exportConfig);
        }
    }

    /**
     * 压缩功能
     *
     * @param compressPath 待压缩文件路径
     * @param exportConfig 导出配置
     */
    public void compress(String compressPath, ExportConfig exportConfig) {
        // Compression follows the same rule: if the editor is in state 17 or 18, it is stopped
        // before compress is called.
        if (mEditor != null) {
            if (mEditor.getPlayerState() == 17 || mEditor.getPlayerState() == 18) {
                mEditor.stop();
            }
            mEditor.compress(compressPath, exportConfig);
        }
    }


    /**
     * 加载json，加载成功后保存该json
     */
    public boolean loadJson(JSONObject jsonObject, String jsonId) {
        // Starts as false so that a missing editor counts as a failed load.
        boolean result = false;
        if (mEditor != null) {
            result = mEditor.loadJson(jsonObject, jsonId);
        }
        // The stored JSON is replaced only on success; a failed load keeps the previous JSON, so
        // getJsonObject still returns the last one that loaded.
        if (result) {
            mJsonObject = jsonObject;
        }
        return result;
    }

    /**
     * json动态解析
     */
    public void dynamicParseJson(JSONObject jsonObject) {
        if (mEditor != null) {
            mEditor.dynamicParseJson(jsonObject);
        }
    }

    /**
     * Needs mView to be attached, because the Editor's activity, preview and parameters all come
     * from the view.
     */
    private void initPresenter() {
        // Passing this as the listener sends all Editor events through the callback methods at the
        // end of the class.
        mEditor = new Editor(mView.getActivity(), mView.getPreview(), mView.getEditorParameters(), this);
        // The initial load uses the id "default", and its boolean result is not checked;
        // mJsonObject already holds this JSON, so nothing else is stored.
        mEditor.loadJson(mJsonObject, "default");
    }

    /**
     * Handed to the privacy API when permissions are requested; it stays null unless
     * setPrivacyPermissionCallback is called first.
     */
    private IPrivacyAccessApi.PermissionAccessCallback mPaaPCallback;

    /**
     * Must be called before onCreate for the callback to be included in the permission request
     * made there.
     */
    public void setPrivacyPermissionCallback(IPrivacyAccessApi.PermissionAccessCallback accessCallback) {
        mPaaPCallback = accessCallback;
    }

    /**
     * Collects only the storage permissions that are not yet granted and asks for them through the
     * privacy access API; the result goes only to mPaaPCallback.
     */
    private void initPermission() {
        // With no view there is no activity to check permissions against, so the method returns at
        // once.
        if (mView == null) return;
        ArrayList<String> permissionList = new ArrayList<>();
        // Read and write are checked separately, so only the missing ones are requested; for
        // example, if read is granted and write is not, the array holds only
        // WRITE_EXTERNAL_STORAGE.
        if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (mView.getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // When both permissions are already granted, no request is made and the callback is not
        // used.
        if (permissionList.size() > 0) {
            // The list is copied into an array of exactly its size, because requestPermission
            // takes a String array.
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            // The API is looked up through the manager's singleton, and if it returns null, no
            // request is issued.
            IPrivacyAccessApi privacyAccessApi = PrivateAccessApiManager.Companion.getInstance().getPrivacyAccessApi();
            if (null != privacyAccessApi) {
                // The request includes a fixed explanation message shown to the user along with
                // the permission array.
                privacyAccessApi.requestPermission(mView.getActivity(), "为了正常使用编辑功能，需要您开启权限", permissions, mPaaPCallback);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (mView == null) {
            // Failing fast here prevents initPresenter from reading a null view while building the
            // Editor.
            throw new RuntimeException("EditorPresenter未调用attach()方法！");
        }
        // The permission request is only issued here; initPresenter runs in the same call right
        // after it, and the request's result reaches only mPaaPCallback.
        initPermission();
        initPresenter();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        // Pauses only in state 17, which matches the check used by isPlaying.
        if (mEditor != null && mEditor.getPlayerState() == 17) {
            mEditor.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The editor is released before the view is detached; mEditor itself is kept, so later
        // calls still reach the released instance.
        if (mEditor != null) {
            mEditor.release();
        }
        detachView();
    }

    @Override
    public void onJsonParsed(JSONObject parseResult) {
        mView.onJsonParsed(parseResult);
    }

    @Override
    public void onPlayPrepared() {
        mView.onPlayPrepared();
    }

    @Override
    public void onPlayStarted() {
        mView.onPlayStarted();
    }

    @Override
    public void onPlayPaused() {
        mView.onPlayPaused();
    }

    @Override
    public void onPlaying(long position) {
        mView.onPlaying(position);
    }

    @Override
    public void onPlayResumed() {
        mView.onPlayResumed();
    }

    @Override
    public void onPlayStopped() {
        mView.onPlayStopped();
    }

    @Override
    public void onPlayFinished() {
        mView.onPlayFinished();
    }

    @Override
    public void onExportStarted() {
        mView.onExportStarted();
    }

    @Override
    public void onExporting(int progress) {
        mView.onExporting(progress);
    }

    @Override
    public void onExportStopped(JSONObject exportResult) {
        mView.onExportEnded(exportResult);
    }

    @Override
    public void onExportCanceled() {
        mView.onExportCanceled();
    }

    @Override
    public void onAudioTrackStarted() {
        mView.onAudioTrackStarted();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        mView.onError(errorCode, errorMessage);
    }
}
