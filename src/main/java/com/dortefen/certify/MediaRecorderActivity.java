/*
 * Hosts video recording. The activity starts with a VideoRecordFragment in fr_content, and when
 * that fragment reports a finished file it swaps in a VideoPlayFragment for that file.
 */
package com.dortefen.certify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.dortefen.certify.fragment.VideoPlayFragment;
import com.dortefen.certify.fragment.VideoRecordFragment;

import java.io.File;

/**
 * 视频录制界面
 */
public class MediaRecorderActivity extends AppCompatActivity {

    private void showPlayback(File file) {
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        // The player receives the file as an absolute path string under the "path" key.
        args.putString("path", file.getAbsolutePath());
        fragment.setArguments(args);
        ft.replace(R.id.fr_content, fragment);
        // The back stack entry lets Back return from playback to the recording fragment.
        ft.addToBackStack("play");
        ft.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller gets result code 1 however the activity closes, unless a later setResult
        // replaces it.
        setResult(1);
        setContentView(R.layout.activity_media_recorder);
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // itself, so adding it here would put a duplicate on top.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            VideoRecordFragment videoRecordFragment = new VideoRecordFragment();
            videoRecordFragment.setOnRecordFinishListener(new VideoRecordFragment.OnRecordFinishListener() {
                @Override
                public void onRecordFinish(File file) {
                    MediaRecorderActivity.this.showPlayback(file);
                }
            });
            ft.replace(R.id.fr_content, videoRecordFragment);
            ft.commit();
        }
    }
}
