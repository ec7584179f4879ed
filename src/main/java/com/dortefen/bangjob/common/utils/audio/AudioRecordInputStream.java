/*
 * Presents the microphone as an InputStream of 16-bit mono PCM at 8000 Hz. The constructor fails
 * with IllegalStateException when the recorder does not initialise. Callers must call
 * `startRecording` before reading. `stop` stops and releases the recorder and clears the field,
 * after which reads return -1.
 */
package com.dortefen.bangjob.common.utils.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.IOException;
import java.io.InputStream;

public class AudioRecordInputStream extends InputStream{

    public static final int DEFAULT_PCM_RATE_IN_HZ = 8000;
    public static final int DEFAULT_AMR_RATE_IN_HZ = 7400;

    public AudioRecord mRecorder;

    public AudioRecordInputStream () {
        // The recorder gets twice the platform minimum buffer, which gives extra room before
        // captured audio is lost between reads.
        int mInBufferSizeInBytes = AudioRecord.getMinBufferSize(DEFAULT_PCM_RATE_IN_HZ,
        		AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // 声明录音类对象
        mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                DEFAULT_PCM_RATE_IN_HZ,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                mInBufferSizeInBytes*2);
        if (mRecorder == null || AudioRecord.STATE_INITIALIZED != mRecorder.getState()) {
            throw new IllegalStateException("startRecording() called on an uninitialized AudioRecord.");
        }
    }

    @Override
    public int read() throws IOException {
        // The single-byte read only asserts when assertions are enabled and otherwise returns -1;
        // callers must use the array form.
        assert ( false ) : "read() not designed, call read(byte[], int, int) instead!";
        return -1;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount)
    {
        int readBytes = -1;
        // Locks the same monitor as the synchronized `stop`, so a read never runs on a recorder
        // that is being released.
        synchronized (this)
        {
            if ( null != mRecorder )
            {
                readBytes = mRecorder.read(buffer, byteOffset, byteCount);
            }
        }
        return readBytes;
    }

    public void startRecording() {
        if ( null != mRecorder ) {
            mRecorder.startRecording();
        }
    }

    public synchronized void stop() {
        if ( null != mRecorder ) {
            try {
                mRecorder.stop();
            } catch (IllegalStateException e) {
                Logger.trace(e.toString());
                e.printStackTrace();
            } finally {
                // Release runs even if stop throws, so the native recorder is freed in both cases.
                mRecorder.release();
            }

        }

        mRecorder = null;
    }
}
