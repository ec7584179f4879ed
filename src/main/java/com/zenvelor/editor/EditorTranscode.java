/*
 * Compresses a video only when it exceeds an export template's limits, reusing Editor's export
 * pipeline. transcode reads the source's size, rotation and bit rate with MediaMetadataRetriever
 * and compares them with the template. It then either reports the source path unchanged or builds
 * an ExportConfig and calls Editor.compress. Editor reports back through the IEditorListener
 * methods implemented here, and these events and local errors become numbered messages on a
 * main-looper handler that calls the EditorTranscodeListener. Listener callbacks therefore arrive
 * asynchronously relative to transcode.
 */
package com.zenvelor.editor;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Message;

import com.zenvelor.core.other.MemorySafetyHandler;
import com.zenvelor.core.struct.ErrorStruct;
import com.zenvelor.core.util.LogUtils;
import com.dortefen.bangjob.permission.LogProxy;

import org.json.JSONObject;

/**
 * 轻量级转码，参数自定义
 */
public class EditorTranscode implements IEditorListener {

    /**
     * 2000 * 1000 = 2,000,000; a keyInterval greater than this forces transcoding, in whatever
     * unit the caller passes.
     */
    public static final long NEED_TRANS_CODE_KEYINTERVAL = 2000 * 1000;
    /**
     * transcode replaces this when it is null or its bit rate is 0, so the derived template stays
     * in use for later calls.
     */
    private ExportParTemplate exportTemplate;
    private EditorTranscodeListener listener;
    private Editor editor;
    private TranscodeStateHandler stateHandler;

    public interface EditorTranscodeListener {

        void onExportConfig(ExportConfig config);

        void onExportStart();

        void onExporting(int progress);

        void onExportStopped(JSONObject exportOutputJson);

        void onExportError(int errorCode, String errorMsg);

        void onExportCancel();

        void onWithoutExport(String transCodePath);
    }

    public EditorTranscode(EditorTranscodeListener listener) {
        // Passes this as the Editor listener, so export progress and errors come back through the
        // IEditorListener methods below.
        editor = new Editor(null, null, null, this);
        // Binding to the main looper makes every listener callback run on the main thread,
        // whatever thread posts the message.
        stateHandler = new TranscodeStateHandler(this, Looper.getMainLooper());
        setListener(listener);
    }

    private static class TranscodeStateHandler extends MemorySafetyHandler<EditorTranscode> {

        TranscodeStateHandler(EditorTranscode editorTranscode, Looper looper) {
            super(editorTranscode, looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditorTranscode editorTranscode = mOperatedEntityReference.get();
            // Messages are dropped when the handler's reference yields no EditorTranscode or no
            // listener is set; they are not kept for a listener added later.
            if (editorTranscode == null || editorTranscode.listener == null) {
                return;
            }
            // These what codes must match notifyState's callers: 0 error, 1 config, 2 no transcode
            // needed, 3 start, 4 progress, 5 stopped, 6 cancelled.
            switch (msg.what) {
                case 0:
                    ErrorStruct struct = (ErrorStruct) msg.obj;
                    editorTranscode.listener.onExportError(struct.code, struct.msg);
                    break;
                case 1:
                    ExportConfig config = (ExportConfig) msg.obj;
                    editorTranscode.listener.onExportConfig(config);
                    break;
                case 2:
                    String sourcePath = (String) msg.obj;
                    editorTranscode.listener.onWithoutExport(sourcePath);
                    break;
                case 3:
                    editorTranscode.listener.onExportStart();
                    break;
                case 4:
                    Integer progress = (Integer) msg.obj;
                    editorTranscode.listener.onExporting(progress);
                    break;
                case 5:
                    JSONObject json = (JSONObject) msg.obj;
                    editorTranscode.listener.onExportStopped(json);
                    break;
                case 6:
                    editorTranscode.listener.onExportCancel();
                    break;
            }
        }
    }

    private void notifyState(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        stateHandler.sendMessage(msg);
    }

    private void notifyError(int errorCode, String errorMsg) {
        ErrorStruct struct = new ErrorStruct();
        struct.code = errorCode;
        struct.msg = errorMsg;
        notifyState(0, struct);
    }

    public void cancelTranscode() {
        if (editor != null) {
            editor.cancelExport();
        }
    }

    /**
     * Resolution must be positive. Bit rate may be 0, which transcode turns into a default derived
     * from the resolution, but not negative. A failure is reported through onExportError as well
     * as through the false result.
     */
    public boolean checkTemplate(ExportParTemplate template) {
        int res = template.getRangeResolution();
        if(res <= 0){
            notifyError(EditorErrorConstant.ERROR_CODE_TEMPLATE_TRANSCODE_RESOLUTION,"模版必须要设置分辨率且分辨率必须大于0");
            return  false;
        }
        int bitRate = template.getBitRate();
        if(bitRate <= -1) {
            notifyError(EditorErrorConstant.ERROR_CODE_TEMPLATE_TRANSCODE_BITRATE,"模版设置的码率必须大于0,不设置或者设置为0表示使用该分辨率的默认码率");
            return  false;
        }
        return  true;
    }

    @Override
    public void onError(int code, String msg) {
        notifyError(code, msg);
    }

    /**
     * Playback callbacks are ignored; only errors and export events are forwarded.
     */
    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayResumed() {

    }

    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlaying(long curTime) {

    }

    @Override
    public void onAudioTrackStarted() {

    }

    @Override
    public void onJsonParsed(JSONObject jsonObject) {

    }

    @Override
    public void onExportStarted() {
        notifyState(3, null);
    }

    @Override
    public void onExporting(int progress) {
        notifyState(4, progress);
    }

    @Override
    public void onExportStopped(JSONObject jsonObject) {
        notifyState(5, jsonObject);
    }

    @Override
    public void onExportCanceled() {
        notifyState(6, null);
    }

    public void release() {
        if (editor != null) {
            editor.release();
        }
    }

    public void setExportParTemplate(ExportParTemplate template) {
        // A null template is ignored, so once a template is installed it cannot be cleared back to
        // the default.
        if (template != null) {
            this.exportTemplate = template;
        }
    }

    public void setListener(EditorTranscodeListener listener) {
        this.listener = listener;
    }

    /**
     * 默认不设置keyInterval
     */
    public boolean transcode(String fileSavePath,String transCodePath) {
        // A keyInterval of 0 never exceeds the threshold, so this overload transcodes only because
        // of size or bit rate.
        return transcode(fileSavePath,transCodePath, 0);
    }

    /**
     * @param fileSavePath :视频地址
     * @param keyInterval  :关键帧间隔，大于NEED_TRANS_CODE_KEYINTERVAL时转码
     * @return 参数检查未通过时返回false
     * */
    public boolean transcode(String fileSavePath,String transCodePath, long keyInterval) {
        // 判断转码参数集合和模板是否存在
        if (exportTemplate != null) {
            if (!checkTemplate(exportTemplate)) {
                LogProxy.e("EditorTranscode","transcode: 参数检查未通过，请查看错误回调");
                return  false;
            }
            if (exportTemplate.getBitRate() == 0) {
                LogProxy.d("EditorTranscode","transcode: 只设置了分辨率，sdk将按照该分辨率生成合适的码率值");
                // The caller's template is replaced by one derived from its resolution alone, and
                // that template supplies the bit rate used below.
                exportTemplate = EditorUtils.getExportParTemplate(exportTemplate.getRangeResolution());
            }
        } else {
            LogProxy.d("EditorTranscode","transcode: 模版为null 使用sdk默认模版 720p");
            exportTemplate = EditorUtils.getExportParTemplate(720);
        }
        // 视频参数获取
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int width;
        int height;
        int bitrate;
        int rotate;
        // Integer.valueOf throws NumberFormatException if any of the four metadata keys is
        // missing. That exception, like a setDataSource failure, propagates out of transcode after
        // the finally block releases the retriever, and no error callback is sent.
        try {
            retriever.setDataSource(fileSavePath);
            String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoBitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String videoRotate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            width = Integer.valueOf(videoWidth);
            height = Integer.valueOf(videoHeight);
            bitrate = Integer.valueOf(videoBitRate);
            rotate = Integer.valueOf(videoRotate);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtils.e("EditorTranscode", "error = " + e.getMessage());
            }
        }
        // Width and height are swapped for 90 and 270 degree rotation, so the later math uses the
        // displayed orientation.
        if (rotate == 90 || rotate == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // The shorter side is the one the template's range resolution limits.
        int rangeSize = Math.min(width, height);
        // 是否需要转码
        if (rangeSize <= exportTemplate.getRangeResolution() && bitrate <= exportTemplate.getBitRate() && keyInterval <= NEED_TRANS_CODE_KEYINTERVAL) {
            notifyState(2, fileSavePath);
            LogProxy.d("EditorTranscode","transcode: 不需要转码");
            return true;
        }
        // 压缩码率
        if (exportTemplate.getBitRate() < bitrate) {
            LogProxy.d("EditorTranscode","transcode: 压缩码率");
            bitrate = exportTemplate.getBitRate();
        }
        // 压缩分辨率，长边按比例缩放并取偶数

        int h = height;
        int w = width;
        // The shorter side becomes the template resolution, and the longer side is scaled by the
        // same ratio and rounded down to an even number with /2*2. Example with limit 720 and a
        // 1000x1505 source: h = 720*1505/1000 = 1083, which rounds to 1082, and w = 720.
        if (rangeSize > exportTemplate.getRangeResolution()) {
            LogProxy.d("EditorTranscode","transcode: 压缩分辨率");
            w = exportTemplate.getRangeResolution();
            h = exportTemplate.getRangeResolution();
            if (width <= height) {
                h = h * height / width / 2 * 2;
                w = exportTemplate.getRangeResolution();
            } else {
                w = w * width / height / 2 * 2;
                h = exportTemplate.getRangeResolution();
            }
        }
        ExportConfig exportConfig = new ExportConfig.Builder()
                .setWidth(w).setHeight(h)
                .setBitRate(bitrate)
                .setVideoSavePath(transCodePath)
                .build();
        // The config reaches the listener before compression starts, and transcode returns
        // whatever Editor.compress returns.
        notifyState(1, exportConfig);
        return editor.compress(fileSavePath, exportConfig);
    }
}
