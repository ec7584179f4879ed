// Stand-in for the video player SDK (wplayer): loads and unloads the native player. There is no
// native player on this machine, so both calls do nothing.
package com.dortefen.wplayer.api;

import android.content.Context;

public class WBPlayerPresenter {
    public WBPlayerPresenter(Context context) {
    }

    public void initPlayer() {
    }

    public void onEndPlayerNative() {
    }
}
