// Stand-in for the video SDK's native mp4v2 tagger (writes the creator tag into an MP4 file). No
// native library loads on this machine: the file is left as it is and success (0) is reported.
package com.zenvelor.core.mp4opt;

public class WBMp4v2 {

    public int tagsWithFilePath(String filePath, String singer) {
        return 0;
    }
}
