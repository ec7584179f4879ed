package com.zenvelor.editor.wrapper;

import com.zenvelor.core.mvp.IBaseView;
import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.editor.EditorParameters;

import org.json.JSONObject;

/**
 * 编辑界面回调，EditorPresenter在onCreate时读取预览视图和编辑参数
 */
public interface IEditorView extends IBaseView {

    CustomGLSurfaceView getPreview();

    EditorParameters getEditorParameters();

    void onJsonParsed(JSONObject parseResult);

    void onPlayPrepared();

    void onPlayStarted();

    void onPlayPaused();

    void onPlaying(long position);

    void onPlayResumed();

    void onPlayStopped();

    void onPlayFinished();

    void onExportStarted();

    void onExporting(int progress);

    void onExportEnded(JSONObject exportResult);

    void onExportCanceled();

    void onAudioTrackStarted();

    void onError(int errorCode, String errorMessage);
}
