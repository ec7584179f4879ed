/*
 * Implements every playback, JSON-parse and audio-track callback of IEditorListener with an empty
 * body. Subclasses then override only the ones they need and must supply any further callbacks the
 * interface declares.
 */
package com.dortefen.jobb.information.view.activity.video;

import com.zenvelor.editor.IEditorListener;

import org.json.JSONObject;

public abstract class ExportListener implements IEditorListener {
    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlaying(long l) {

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
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onJsonParsed(JSONObject jsonObject) {

    }

    @Override
    public void onAudioTrackStarted() {

    }
}
