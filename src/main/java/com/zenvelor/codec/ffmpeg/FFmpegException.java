package com.zenvelor.codec.ffmpeg;

public class FFmpegException extends Exception {

    public FFmpegException(String message) {
        super(message);
    }
}
