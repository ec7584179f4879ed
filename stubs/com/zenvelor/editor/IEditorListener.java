// Stand-in for the video kit's editor listener interface (the editing engine is not in the tree).
package com.zenvelor.editor;

import org.json.JSONObject;

public interface IEditorListener {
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

    void onExportStopped(JSONObject exportResult);

    void onExportCanceled();

    void onAudioTrackStarted();

    void onError(int errorCode, String errorMessage);
}
