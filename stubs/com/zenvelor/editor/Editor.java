// Stand-in for the video kit's editing engine (decoding, timeline playback, effects and export).
// This machine has no decoder or encoder: a project JSON does not load, nothing plays, every edit
// answers false, and an export or compress reports an error to the listener. The current edit
// state is the project JSON it was last given, unchanged.
package com.zenvelor.editor;

import android.content.Context;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.timeline.StageInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Editor {

    public static final int ERROR_NO_ENGINE = -1;

    private final IEditorListener listener;
    private JSONObject project = new JSONObject();

    public Editor(Context context, CustomGLSurfaceView preview, EditorParameters parameters,
                  IEditorListener listener) {
        this.listener = listener;
    }

    private void fail(String what) {
        if (listener != null) {
            listener.onError(ERROR_NO_ENGINE, what + ": no video engine");
        }
    }

    public boolean loadJson(JSONObject jsonObject, String jsonId) {
        project = jsonObject;
        fail("load");
        return false;
    }

    public void dynamicParseJson(JSONObject jsonObject) {
        fail("parse");
    }

    public int getPlayerState() {
        return 0;
    }

    public void updateEditorParams(EditorParameters parameters) {
    }

    public void setVideoVolume(float volume) {
            }

    public void setMusicVolume(float volume) {
            }

    public void setRecordVolume(float volume) {
            }

    public void setPlaySpeed(float multiple) {
    }

    public void setPlaySpeed(float multiple, int action) {
    }

    public void setPlayDegree(int degree) {
    }

    public void setPlayDegree(int degree, int action) {
    }

    public void setPlayDisplayMode(int mode) {
    }

    public void setNeedEntopTextsLayer(boolean needEntopTextsLayer) {
    }

    public void clearResource() {
    }

    public JSONObject getCurrentVideoEditJson() {
        return project;
    }

    public List<StageInfo> getStages() {
        return new ArrayList<>();
    }

    public void setRevertActionMap() {
    }

    public long getStartAt() {
        return 0;
    }

    public long getLength() {
        return 0;
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void reprepare() {
    }

    public void initSeek() {
    }

    public void suspendSeek(boolean seekState) {
    }

    public void seekTo(long time, boolean resume) {
    }

    public void release() {
    }

    public boolean doDynamicClipVideo(long startAt, long endWhen) {
        return false;
    }

    public boolean doDynamicClip(int actionIndex, long startAt, long endWhen) {
        return false;
    }

    public boolean doDynamicDivideVideo(int actionIndex, long divideTimePoint) {
        return false;
    }

    public boolean insertVideoStage(JSONObject actionJson, int actionIndex) {
        return false;
    }

    public boolean replaceVideoStage(JSONObject actionJson, int actionIndex) {
        return false;
    }

    public boolean removeVideoStage(int actionIndex) {
        return false;
    }

    public boolean switchVideoStage(int srcIndex, int dstIndex) {
        return false;
    }

    public boolean showCertainStage(int actionIndex) {
        return false;
    }

    public boolean startDynamicMusicUpdate(JSONObject musicJson) {
        return false;
    }

    public boolean startDynamicMusicAdd(JSONObject musicJson) {
        return false;
    }

    public boolean startDynamicMusicDel() {
        return false;
    }

    public boolean startDynamicMusicDel(String stageId) {
        return false;
    }

    public long startDynamicActionAdd(JSONObject actionJson, boolean atOnce) {
        return -1;
    }

    public boolean finishDynamicActionAdd() {
        return false;
    }

    public boolean insertAction(JSONObject actionJson, long startAt, long endWhen, boolean atOnce) {
        return false;
    }

    public boolean deleteActionsIn(long startAt, long time) {
        return false;
    }

    public boolean switchTransitAction(JSONObject transitJson, long startAt, long endWhen, int transitIndex) {
        return false;
    }

    public boolean removeTransitAction(int transitIndex) {
        return false;
    }

    public boolean updateTransitActionDuration(int actionIndex, long startAt, long endWhen) {
        return false;
    }

    public boolean changeGlobalFilter(JSONObject filterJson, boolean atOnce) {
        return false;
    }

    public boolean changeGlobalWatermark(JSONObject watermarkJson, boolean atOnce) {
        return false;
    }

    public boolean updateTextTexture(JSONObject textJsonArray, boolean atOnce) {
        return false;
    }

    public boolean updateFeatureParams(String feature, String value) {
        return false;
    }

    public boolean updateGifTexture(JSONObject gifJsonArray, boolean atOnce) {
        return false;
    }

    public void generateRecord(boolean useDefaultStack) {
    }

    public boolean restoreRevertAction(int action) {
        return false;
    }

    public boolean revertEditActionFrom(int action, boolean useDefaultStack) {
        return false;
    }

    public boolean revertLastEditAction() {
        return false;
    }

    public boolean revertEditActionWithCount(int lastRevertState) {
        return false;
    }

    public boolean abuseRecord(int count, boolean useDefaultStack) {
        return false;
    }

    public void clearMarkRecords(int action) {
    }

    public void cancelExport() {
    }

    public void export(String outPath) {
        fail("export");
    }

    public void export(JSONObject jsonObject, ExportConfig exportConfig) {
        fail("export");
    }

    public void export(ExportConfig exportConfig) {
        fail("export");
    }

    public void compress(String compressPath, ExportConfig exportConfig) {
        fail("compress");
    }
}
