/*
 * Records microphone audio on its own thread and writes it to an .amr file named after
 * `createTime`, then reports the path, duration and MD5 through the callback. Each full 320-byte
 * frame is encoded, and the encoded bytes are packed into 1600-byte clips held in `mAudioClips`. A
 * 62-second CountDownTimer reports the elapsed seconds and calls `audioRecordFinish` when it
 * expires. Another thread ends the recording with `stopRecord`; the loop then drains the remaining
 * reads, and the header plus all clips are written. Frames go through the static AmrEncoder when
 * it loaded; otherwise they are read through the reflective AmrInputStream and `encode1` copies
 * them.
 */
package com.dortefen.bangjob.common.utils.audio;

import android.os.CountDownTimer;

import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class AudioRecordThread extends Thread {

    /**
     * Written once at the start of the file, before any clip.
     */
    private static final byte[] AMR_HEADER = new byte[] {'#', '!', 'A', 'M', 'R', '\n'};

    private final String mTag = "AudioRecordThread";

    /**
     * 5 frames of 320 bytes, 1600 bytes: the size of each full clip and of the encoder output
     * buffer.
     */
    private static final int STATE_SEND_DATA_BFFER_SIZE = 5*320;
    private static final long AUDIO_COUNT_DOWN_INTERVAL = 1000;
    private static final long AUDIO_RECORD_COUNT_DOWN_TIME = 11;
    private static final long AUDIO_RECORD_DELAY_INTERVAL = 1;
    /**
     * Timer length in seconds; the timer runs for 62000 ms with one tick per second.
     */
    private static final long AUDIO_RECORD_TIME_LENGTH = 62;

    public static final int WHAT_RECORD_ERR = -1;
    public static final int WHAT_RECORD_PERMIT = 0;
    public static final int WHAT_RECORD_DENY = 1;

    /**
     * Shared by all instances; null when construction failed, which selects the reflective
     * fallback path in `run`.
     */
    private static AmrEncoder mAmrEncoder = null;

    private final AudioRecordInterface mAudioRecordInterface;
    private String mUrl;
    private File mFile;

    private final Vector<byte[]> mAudioClips = new Vector<byte[]>(5);
    private final Object mLock = new Object();

    /**
     * Guarded by the timer's monitor: once `cancelTimer` has set it, `run` never starts the timer.
     */
    private boolean iSCountDownTimerCancled;

    public interface AudioRecordInterface{
        public void isRecordTimeTooShort(boolean ifTooShort);
        public void volumeChange(byte volume);
        public void recordFinish(String url, long RecordTime, String md5);
        public void audioRecordFinish();
        public void recordTimeLength(long RecordTime);
    }

    private final CountDownTimer mCountDownTimer;

    static{
        try {
            mAmrEncoder = new AmrEncoder();
        } catch (Exception e) {
            Logger.e("AudioRecordThread", e.getMessage());
        }
    }

    public AudioRecordThread(AudioRecordInterface audioRecordInterface, long createTime){
        mAudioRecordInterface = audioRecordInterface;
        mUrl = Config.getDir(Config.DIR_AUDIO).getAbsolutePath()+"/"+createTime+".amr";
        mCountDownTimer = new CountDownTimer(AUDIO_RECORD_TIME_LENGTH*1000, AUDIO_COUNT_DOWN_INTERVAL){

            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds, e.g. 58400 ms becomes 59, so
                // `getAudioTime` reports 62 - 59 = 3.
                mMillisUntilFinished = (long) Math.ceil(millisUntilFinished/1000.0);
                Logger.d(mTag, "mMillisUntilFinished=="+mMillisUntilFinished);
                long audioTime = getAudioTime();
                if(audioTime >= 0){
                    mAudioRecordInterface.recordTimeLength(audioTime);
                }
            }

            @Override
            public void onFinish() {
                mAudioRecordInterface.audioRecordFinish();
            }
        };
    }



    public static final int STATE_AUDIO_RECORDING = 1;
    public static final int STATE_TRANSFORM_DATA = 2;
    public static final int STATE_AUDIO_RECORD_FINISH = 3;


    private volatile int mState = STATE_AUDIO_RECORDING;

    /**
     * Stays 0 until the first tick, so `getAudioTime` returns the full 62 before then.
     */
    private long mMillisUntilFinished;
    private byte[] mEncodedAudioBuffer = new byte[STATE_SEND_DATA_BFFER_SIZE];



    private AudioRecordInputStream mRrecorderStream;

    @Override
    public void run() {
        // If the microphone cannot be opened, the thread ends without creating a file or calling
        // back.
        if (mRrecorderStream == null) {
            try {
                mRrecorderStream = new AudioRecordInputStream();
            } catch (IllegalArgumentException e) {
                Logger.e("audio_msg", e.toString());
                return;
            } catch (IllegalStateException e) {
                Logger.e("audio_msg", e.toString());
                return;
            } catch (Exception e) {
                Logger.e("audio_msg", e.toString());
                return;
            }
        }

        //创建录音生成文件
        mFile = new File(mUrl);
        FileUtil.createNewFileAndParentDir(mFile);
        mUrl = mFile.getAbsolutePath();
        //录音
        synchronized (mLock) {
            // Holding `mLock` orders this against `stopRecord`: a stop that already happened ends
            // the thread before recording starts.
            if (mState == STATE_AUDIO_RECORD_FINISH) {
                return;
            }
            try {
                mRrecorderStream.startRecording();
            } catch (IllegalStateException e) {
                try{
                    // Whether or not reset succeeds, the thread returns without writing a file.
                    mRrecorderStream.reset();
                } catch (Exception e1){
                    Logger.e("audio_msg", e1.toString());
                    return;
                }
                return;
            } catch (Exception e) {
                Logger.e("audio_msg", e.toString());
                return;
            }
        }
        synchronized (mCountDownTimer){
            if(!iSCountDownTimerCancled){
                mCountDownTimer.start();
            }
        }

        int iIndex = 0;
        int len = 0;
        int readSize = 0;
        byte[] audioData = new byte[320];
        byte[] audioDataBuffer = new byte[STATE_SEND_DATA_BFFER_SIZE];
        int readTimes = 0;
        AmrInputStream amrInputStreamTemp = null;
        if(mAmrEncoder == null){
            amrInputStreamTemp = new AmrInputStream(mRrecorderStream);
        }
        // The loop keeps running after stop is requested so audio still buffered is drained; it
        // ends only through the breaks below.
        while (mState == STATE_AUDIO_RECORDING || mState == STATE_AUDIO_RECORD_FINISH) {
            ++readTimes;
            if(mAmrEncoder != null){
                // Partial reads are allowed: `len` collects them until the frame holds 320 bytes,
                // e.g. 200 then 120.
                readSize= mRrecorderStream.read(audioData, len, 320 - len);
            }else{
                try{
                    readSize= amrInputStreamTemp.read(audioData, len, 320 - len);
                } catch (Exception e){
                    e.printStackTrace();
                    readSize = -1;
                }
            }
            Logger.d("fetion", "AudioRecordThread readSize:"+readSize+",index:"+readTimes );
            if(readSize > 0){
                len += readSize;
                byte volume = getVolume(readSize, audioData);
                mAudioRecordInterface.volumeChange(volume);
                if(len == 320){
                    int amrRet = 0;
                    if(mAmrEncoder!=null) {
                        amrRet = mAmrEncoder.encode(audioData, 0, len, mEncodedAudioBuffer, 4);
                    }  else{
                        amrRet = encode1(audioData, 0, len, mEncodedAudioBuffer, 4);
                    }

                    // Encoded bytes are appended at `iIndex`; on the fallback path each frame adds
                    // 320, so five frames fill one clip exactly.
                    System.arraycopy(mEncodedAudioBuffer,0,audioDataBuffer,iIndex,amrRet);
                    iIndex += amrRet;
                    if(iIndex >= STATE_SEND_DATA_BFFER_SIZE){
                        mAudioClips.add(audioDataBuffer);
                        // A new buffer is needed because the full one is now referenced from
                        // `mAudioClips`.
                        audioDataBuffer = new byte[STATE_SEND_DATA_BFFER_SIZE];
                        iIndex = 0;
                    }
                    audioData = new byte[320];
                    len = 0;
                    mEncodedAudioBuffer = null;
                    mEncodedAudioBuffer = new byte[STATE_SEND_DATA_BFFER_SIZE];
                }
            }else if(readSize == 0){
                // An empty first read, or an empty read after stop, ends recording; otherwise it
                // polls again.
                if(readTimes < 2 || mState == STATE_AUDIO_RECORD_FINISH){
                    break;
                }
            }else{
                // Negative reads include the -1 returned after `stop` releases the recorder;
                // before stop they are retried.
                if (mState == STATE_AUDIO_RECORD_FINISH) {
                    break;
                }
            }
        }
        if(amrInputStreamTemp != null){
            try{
                amrInputStreamTemp.close();
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        // A partial last frame is encoded only with the AmrEncoder; on the fallback path those
        // bytes are dropped.
        if(len > 0 && mAmrEncoder != null){
            int amrRet = mAmrEncoder.encode(audioData, 0, len, mEncodedAudioBuffer, 4);
            if(amrRet != 0){
                System.arraycopy(mEncodedAudioBuffer,0,audioDataBuffer,iIndex,amrRet);
                iIndex += amrRet;
            }

        }
        // The last clip is trimmed to the bytes actually filled, so the file has no zero padding.
        if(iIndex >0) {
            byte[] finishData = new byte[iIndex];
            System.arraycopy(audioDataBuffer,0,finishData,0,finishData.length);
            mAudioClips.add(finishData);
        }
        writDataToFile();
    }

    private void writDataToFile(){
        // Duration comes from the countdown, not from the amount of audio captured.
        long mTime = getAudioTime();
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(mFile);
            fout.write(AMR_HEADER);
            int size = mAudioClips.size();
            for(int i = 0;i<size;i++){
                byte[] data = mAudioClips.elementAt(i);
                fout.write(data);
            }

            String md5 = FileUtil.getMD5(mFile);
            // The callback fires only when writing succeeds; I/O errors are printed and no result
            // is reported.
            mAudioRecordInterface.recordFinish(mFile.getAbsolutePath(),mTime,md5);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            if(fout != null){
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    //获取音量大小
    private byte getVolume(int len, byte[] buff) {
        // Pairs of bytes become 16-bit samples; an odd trailing byte is ignored.
        short[] shortarr = new short[len / 2];
        int index = 0;
        for (int i = 0; i < shortarr.length; i++) {
            byte[] temp = new byte[2];
            temp[0] = buff[index++];
            temp[1] = buff[index++];
            shortarr[i] = FileUtil.getShort(temp, 0);
        }
        return FileUtil.getWaveLevel(shortarr, shortarr.length);
    }

    public Vector<byte[]> getAudioData(){
        return mAudioClips;
    }

    public void cancelTimer(){
        // Also sets the flag so that a `run` which has not reached the timer yet never starts it.
        synchronized (mCountDownTimer){
            mCountDownTimer.cancel();
            iSCountDownTimerCancled = true;
        }
    }

    private long getAudioTime(){
        long byteAllSize = mAudioClips.size() * STATE_SEND_DATA_BFFER_SIZE;
        // This byte-based estimate is only logged; the returned value is 62 minus the seconds
        // left, e.g. 45 left gives 17.
        double time = byteAllSize / 148 / 8.0 + 0.15;
        long timeValue = AUDIO_RECORD_TIME_LENGTH - mMillisUntilFinished;
        Logger.d(mTag, "STATE_AUDIO_RECORD_FINISH =========byteAllSize ="+byteAllSize);
        Logger.d(mTag, "STATE_AUDIO_RECORD_FINISH =========mTime ="+timeValue+" --- time = "+time+" -- timeValue = "+timeValue);
        return timeValue;
    }

    //录音结束
    public void stopRecord () {
        // Setting the state and stopping the stream under `mLock` makes later reads return -1, so
        // the loop in `run` exits.
        synchronized (mLock) {
            mState = STATE_AUDIO_RECORD_FINISH;
            if (mRrecorderStream != null) {
                mRrecorderStream.stop();
            }
        }
    }
    public final int encode1(byte[] input, int inputOffset, int length, byte[] output,
            int outputOffset) {
        // Fallback "encoding" copies `length` bytes from the start of input to the start of
        // output, ignoring both offsets, and returns `length`.
        System.arraycopy( input, 0, output, 0, length );
        return length;
    }
}
