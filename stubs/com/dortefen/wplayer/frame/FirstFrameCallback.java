// Stand-in for the video player SDK (wplayer): receives a video's first frame.
package com.dortefen.wplayer.frame;

import android.graphics.Bitmap;

public interface FirstFrameCallback {
    void onFirstFrame(Bitmap bitmap);
}
