/*
 * Composes a set of still images into one exported video and reports the outcome through
 * OnComposeListener. dispatchSelectEvent prepares the save directory and turns the file list into
 * an editor JSON description. It then sizes the output from the first image's bounds and
 * orientation and hands both to an Editor for export. Failures during preparation are reported at
 * once and the method returns. The export result arrives later through onExportStopped, the only
 * editor callback that acts.
 */
package com.dortefen.jobb.information.view.activity.video.editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenvelor.core.util.TextureBundleUtil;
import com.zenvelor.editor.Editor;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.IEditorListener;
import com.dortefen.jobb.information.utils.GalleryJsonManager;
import com.dortefen.jobb.information.utils.ZenveLorUtil;
import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoComposeVideoManager {

    public interface OnComposeListener {
        void onSuccess(String videoUrl);

        void onFailure(String message);
    }

    /**
     * Expects a non-empty list, since the first entry sets the output size; each failure path
     * calls onFailure and then stops.
     */
    public static void dispatchSelectEvent(Context context, ArrayList<FileInfoVo> fileInfoVoList, final OnComposeListener onComposeListener) {
        final String saveDir = ZenveLorUtil.getCutterSavePath(context);
        // Without a save directory no export can be written, so the listener is told and nothing
        // else runs.
        if (TextUtils.isEmpty(saveDir)) {
            onComposeListener.onFailure("视频文件为空");
            return;
        }

        // The export writes into this directory, so it is created ahead of time when absent.
        File saveDirFile = new File(saveDir);
        if (!saveDirFile.exists()) {
            saveDirFile.mkdirs();
        }

        // 生成json
        String json;
        try {
            json = GalleryJsonManager.generateJson(fileInfoVoList, -1);
        } catch (Exception e) {
            onComposeListener.onFailure("生成电子相册失败");
            return;
        }

        // 解析图片得到宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so the image is not decoded into memory; outWidth and
        // outHeight are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileInfoVoList.get(0).filePath, options);
        int width;
        int height;

        // 这里入参宽高做了旋转处理
        int rotation = TextureBundleUtil.readPictureDegree(fileInfoVoList.get(0).filePath);
        // A 90 or 270 degree rotation swaps the axes, so a 4000x3000 file stored with a 90 degree
        // tag exports as 3000 wide by 4000 high.
        if (rotation != 90 && rotation != 270) {
            width = options.outWidth;
            height = options.outHeight;
        } else {
            width = options.outHeight;
            height = options.outWidth;
        }

        // 合成
        JSONObject jsonObject;
        // The generated string is parsed again here because export takes a JSONObject.
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            onComposeListener.onFailure("生成电子相册失败");
            return;
        }
        // Only onExportStopped reports back to the caller; the other callbacks do nothing.
        Editor editor = new Editor(context, null, null, new IEditorListener() {

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onJsonParsed(JSONObject jsonObject) {

            }

            @Override
            public void onAudioTrackStarted() {

            }

            @Override
            public void onPlayStarted() {

            }

            @Override
            public void onPlaying(long currentPosition) {

            }

            @Override
            public void onPlayPaused() {

            }

            @Override
            public void onPlayResumed() {

            }

            @Override
            public void onPlayStopped() {

            }

            @Override
            public void onPlayFinished() {

            }

            @Override
            public void onPlayPrepared() {

            }

            @Override
            public void onExportStarted() {

            }

            @Override
            public void onExporting(int progress) {

            }

            // Success needs the string "true" under success and a non-empty videoSavePath; a null
            // object, another value or an empty path all end in onFailure, and a missing key
            // throws and also fails.
            @Override
            public void onExportStopped(JSONObject jsonObject) {
                String success = "false";
                String exportVideoPath = "";
                try {
                    if (jsonObject != null) {
                        success = jsonObject.getString("success");
                        if ("true".equals(success)) {
                            exportVideoPath = jsonObject.getString("videoSavePath");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onComposeListener.onFailure("电子相册合成失败");
                    return;
                }
                if (TextUtils.isEmpty(exportVideoPath)) {
                    onComposeListener.onFailure("电子相册合成失败");
                    return;
                }
                onComposeListener.onSuccess(exportVideoPath);
            }

            @Override
            public void onExportCanceled() {

            }
        });
        // Output dimensions come from the first image after the rotation swap, and the video is
        // saved under saveDir.
        ExportConfig exportConfig = new ExportConfig.Builder()
                .setWidth(width)
                .setHeight(height)
                .setVideoSavePath(saveDir)
                .build();
        editor.export(jsonObject, exportConfig);
    }
}
