/*
 * AsyncTask holding a service and a callback. Its background work and its completion step are both
 * native.
 */
package com.bun.miitmdid.identifier;

import android.os.AsyncTask;

import com.bun.lib.MsaIdInterface;

public class IdFetchTask extends AsyncTask<Void, Void, Boolean> {
    public MsaIdInterface service;
    public IdCallback callback;

    static {
        System.loadLibrary("msaoaidsec");
    }

    public IdFetchTask(MsaIdInterface service, IdCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public native Boolean doInBackground(Void... voids);

    /**
     * AsyncTask invokes this on the main thread with the Boolean that doInBackground returned.
     */
    @Override
    public native void onPostExecute(Boolean success);
}
