package com.dortefen.jobb.information.view.activity.video.editor.commonview;

public interface IEditorSelectMusicView {
    void onMusicClickView(Music music);

    void onMusicVolumeChange(float volume);

    void onVideoVolumeChange(float volume);
}
