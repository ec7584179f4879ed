// Stand-in for the video kit's editing engine (decoding, timeline playback, effects and export).
// This machine has no decoder or encoder. Loading a project that names an existing video file
// reports it parsed and prepared (its duration from the platform's media retriever); nothing plays,
// and every edit answers false. An export or compress writes the file the caller names (a file
// inside it when the name is a folder) as a plain copy of the source video, no re-encoding, with
// progress, and reports {success, videoSavePath}; a project with no source file reports an error.
// Callbacks go to the calling thread's looper when it has one, at once otherwise; none after
// release. The current edit state is the project JSON it was last given, unchanged.
package com.zenvelor.editor;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.timeline.StageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Editor {

    public static final int ERROR_NO_ENGINE = -1;

    private final IEditorListener listener;
    private JSONObject project = new JSONObject();
    private long length;
    private volatile boolean released;

    public Editor(Context context, CustomGLSurfaceView preview, EditorParameters parameters,
                  IEditorListener listener) {
        this.listener = listener;
    }

    private void fail(String what) {
        report(() -> listener.onError(ERROR_NO_ENGINE, what + ": no source video"));
    }

    private void report(Runnable callback) {
        Runnable guarded = () -> {
            if (listener != null && !released) {
                callback.run();
            }
        };
        if (Looper.myLooper() != null) {
            new Handler(Looper.myLooper()).post(guarded);
        } else {
            guarded.run();
        }
    }

    /** The first video resource of the project whose file exists, or null. */
    private static File source(JSONObject json) {
        JSONObject resource = json == null ? null : json.optJSONObject("resource");
        JSONArray videos = resource == null ? null : resource.optJSONArray("video");
        for (int i = 0; videos != null && i < videos.length(); i++) {
            JSONObject video = videos.optJSONObject(i);
            String path = video == null ? "" : video.optString("path");
            if (!path.isEmpty() && new File(path).isFile()) {
                return new File(path);
            }
        }
        return null;
    }

    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean loadJson(JSONObject jsonObject, String jsonId) {
        project = jsonObject;
        File source = source(jsonObject);
        if (source == null) {
            fail("load");
            return false;
        }
        length = duration(source);
        JSONObject parsed = new JSONObject();
        try {
            parsed.put("success", true).put("jsonId", jsonId).put("duration", length);
        } catch (Exception ignored) {
        }
        report(() -> {
            listener.onJsonParsed(parsed);
            listener.onPlayPrepared();
        });
        return true;
    }

    public void dynamicParseJson(JSONObject jsonObject) {
        loadJson(jsonObject, "dynamic");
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
        return length;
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
        released = true;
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
        write(source(project), outPath);
    }

    public void export(JSONObject jsonObject, ExportConfig exportConfig) {
        write(source(jsonObject != null ? jsonObject : project), exportConfig == null ? null : exportConfig.getVideoSavePath());
    }

    public void export(ExportConfig exportConfig) {
        export(null, exportConfig);
    }

    public void compress(String compressPath, ExportConfig exportConfig) {
        File source = compressPath == null ? null : new File(compressPath);
        write(source != null && source.isFile() ? source : null, exportConfig == null ? null : exportConfig.getVideoSavePath());
    }

    /** Copies the source to savePath (a new file inside it when it names a folder), with progress. */
    private void write(File source, String savePath) {
        if (source == null || savePath == null || savePath.isEmpty()) {
            fail("export");
            return;
        }
        File out = new File(savePath);
        if (out.isDirectory() || savePath.endsWith(File.separator)) {
            String name = source.getName();
            int dot = name.lastIndexOf('.');
            out = new File(savePath, "export_" + System.currentTimeMillis() + (dot > 0 ? name.substring(dot) : ".mp4"));
        }
        File target = out;
        report(() -> {
            listener.onExportStarted();
            JSONObject result = new JSONObject();
            try {
                copy(source, target);
                result.put("success", true).put("videoSavePath", target.getAbsolutePath());
            } catch (Exception e) {
                fail("export");
                return;
            }
            listener.onExportStopped(result);
        });
    }

    private void copy(File source, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        long total = source.length();
        long done = 0;
        int reported = -1;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                int progress = (int) (done * 100 / total);
                if (progress != reported) {
                    reported = progress;
                    listener.onExporting(progress);
                }
            }
        }
        if (reported < 100) {
            listener.onExporting(100);
        }
    }
}
