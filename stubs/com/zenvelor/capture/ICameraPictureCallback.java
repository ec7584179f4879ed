// Stand-in for the video kit's camera photo callback type (the camera device answers through it).
package com.zenvelor.capture;

public interface ICameraPictureCallback {
    void onPictureTaken(int textureId, int width, int height);
}
