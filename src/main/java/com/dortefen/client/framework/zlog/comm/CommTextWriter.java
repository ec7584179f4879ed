/*
 * Writes log lines as plain text, appending to "<logName>.txt" in the log directory through a
 * buffered PrintWriter. openLogFile marks the writer available and builds the stream. Idle
 * callbacks and flushBuffer first rebuild the writer if the file has vanished or the writer has
 * recorded an error, then flush. closeLogFile clears availability and drops the writer. While the
 * switch flag set from outside is on, isLogReadyWrite reports false. A second openLogFile without
 * closeLogFile in between throws.
 */
package com.dortefen.client.framework.zlog.comm;

import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.errors.ZLogOpenLogError;
import com.dortefen.zlog.errors.ZLogStatusError;
import com.dortefen.zlog.workers.ZLogBaseWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CommTextWriter extends ZLogBaseWriter {

    private PrintWriter mWriter;
    private File mLogFile;
    private AtomicBoolean isAvailable = new AtomicBoolean(false);
    private boolean switchFlag = false;

    private final String TAG;

    public CommTextWriter(String TAG) {
        this.TAG = TAG;
    }

    @Override
    protected void onStatusIdel() {
        super.onStatusIdel();
        // Checking before flushing means a deleted log file is recreated by the rebuild rather
        // than flushed into a lost handle.
        checkError();
        if (mWriter != null) {
            mWriter.flush();
        }
    }

    private void checkError() {
        if (isAvailable.get()) {
            if (mLogFile != null) {
                // PrintWriter never throws on I/O failure; checkError flushes and reports whether
                // any error happened, so it is the only way to see a broken stream.
                if (!mLogFile.exists() || (mWriter != null && mWriter.checkError())) {
                    ZLogDebug.e(TAG, "file not exists or writer error!!!");
                    buildWriter();
                }
            }
        }
    }

    @Override
    protected void writeLogFile(String logMsg) {
        mWriter.println(logMsg);
    }

    @Override
    public void openLogFile(String datFileDir,String logDir, String logName, String logPublickey,boolean useCompress)throws ZLogOpenLogError {
        if (isAvailable.get()) {
            throw new ZLogOpenLogError("already open!!!");
        }

        mLogFile = new File(logDir, logName + ".txt");
        // Must be set before buildWriter, which does nothing while the writer is unavailable.
        isAvailable.set(true);
        switchFlag = false;
        buildWriter();
    }

    private void buildWriter() {
        if (isAvailable.get() && mLogFile != null) {
            // The old writer is flushed and closed first so its buffered lines reach the file and
            // its handle is released.
            if (mWriter != null) {
                mWriter.flush();
                mWriter.close();
                mWriter = null;
            }
            try {
                // Append mode keeps earlier content when the writer is rebuilt after an error.
                FileOutputStream fos = new FileOutputStream(mLogFile, true);
                BufferedOutputStream buf = new BufferedOutputStream(fos);
                mWriter = new PrintWriter(buf);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mWriter = null;
                // Clearing availability makes isLogReadyWrite false and stops checkError from
                // retrying until openLogFile is called again.
                isAvailable.set(false);
            }
        }
    }

    @Override
    public void flushBuffer(boolean isUncaughExceptionFlush) throws ZLogStatusError {
        checkError();
        if (mWriter != null) {
            mWriter.flush();
        }
    }

    @Override
    public void closeLogFile() {
        isAvailable.set(false);
        if (mWriter != null) {
            mWriter.close();
        }
        mWriter = null;
        switchFlag = false;
    }

    @Override
    public boolean isLogReadyWrite() {
        return !switchFlag && isAvailable.get() && mWriter != null;
    }

    @Override
    public void setSwitchLogFileFlag(boolean isSwitching) {
        switchFlag = isSwitching;
    }
}
