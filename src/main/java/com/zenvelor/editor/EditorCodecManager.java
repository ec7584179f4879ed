/*
 * Chooses between MEDIACODEC and FFmpeg implementations of grabbers, frames and muxers, based on
 * one static codec type. register() installs four generators in EntityGeneratorProtocol under
 * string keys. The static getters look those keys up and pass each generator a positional Object[]
 * of arguments. Each generator reads codecType when it is called, asks EntityGeneratorProtocol for
 * a concrete entity by name, and checks the result with validateEntity. register() must run before
 * the getters, and setCurrentCodecType affects only entities created after it.
 */
package com.zenvelor.editor;

import android.os.Build;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.IUnProguard;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.IEditorMuxerApi;
import com.zenvelor.core.util.LogUtils;

public class EditorCodecManager {

    /**
     * Shared by every generator and read on each generation call; it starts as FFMPEG and changes
     * only through setCurrentCodecType.
     */
    private static CodecType codecType = CodecType.FFMPEG;

    /**
     * Throws ERROR_CODE_CODEC_MANAGER_ERROR when the named entity could not be produced (null). It
     * also throws when codecType is MEDIACODEC on an SDK below 21, even if the entity itself was
     * created.
     */
    private static void validateEntity(Object entity, String entityName) throws
            CodeMessageException {
        if (entity == null) {
            throw new CodeMessageException(EditorErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, "未找到" + entityName + "注册信息，请检查是否调用了对应类型注册器");
        }
        if (codecType == CodecType.MEDIACODEC && Build.VERSION.SDK_INT < 21) {
            throw new CodeMessageException(EditorErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR,
                    "Android OS 小于 LOLLIPOP（21），不支持硬解码");
        }
    }

    public static CodecType getCurrentCodecType() {
        return codecType;
    }

    /**
     * Registered under "grabber_codec". Instead of building an object, it reports as a Boolean
     * whether MEDIACODEC is the current codec type.
     */
    private static class MediaCodecEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) {
            Boolean isSupport = false;
            switch (codecType) {
                case MEDIACODEC:
                    isSupport = true;
                    break;
            }
            // Unchecked cast: the result is a Boolean whatever ENTITY type the caller asked for.
            return (ENTITY) isSupport;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) {
            return null;
        }
    }

    /**
     * Registered under "editor_muxer"; builds the recorder that matches codecType and passes the
     * argument array from getRecorder through unchanged.
     */
    private static class IMuxerEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        private IEditorMuxerApi createFFmpegRecorder(Object[] params) throws Exception {
            IEditorMuxerApi entity = EntityGeneratorProtocol.generateEntity("FFmpegRecorder", params);
            validateEntity(entity, "FFmpegRecorder");
            return entity;
        }

        private IEditorMuxerApi createMediaRecorder(Object[] params) throws Exception {
            IEditorMuxerApi entity;
            // The "MediaRecorder" entity is requested only on SDK 18 and above. Below that, an
            // FFmpeg recorder is returned instead and is then validated a second time under the
            // MediaRecorder name.
            if (Build.VERSION.SDK_INT >= 18) {
                entity = EntityGeneratorProtocol.generateEntity("MediaRecorder", params);
            } else {
                entity = createFFmpegRecorder(params);
            }
            validateEntity(entity, "MediaRecorder");
            return entity;
        }

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            IEditorMuxerApi entity;
            switch (codecType) {
                case MEDIACODEC:
                    entity = createMediaRecorder(params);
                    break;
                case FFMPEG:
                default:
                    entity = createFFmpegRecorder(params);
                    break;
            }
            return (ENTITY) entity;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws
                Exception {
            return null;
        }
    }

    /**
     * Registered under "grabber"; it selects the same way as the muxer generator, but the media
     * grabber needs SDK 21 and otherwise falls back to FFmpegGrabber.
     */
    private static class IGrabberEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        private IGrabber createFFmpegGrabber(Object[] params) throws Exception {
            IGrabber entity = EntityGeneratorProtocol.generateEntity("FFmpegGrabber", params);
            validateEntity(entity, "FFmpegGrabber");
            return entity;
        }

        private IGrabber createMediaGrabber(Object[] params) throws Exception {
            IGrabber entity;
            if (Build.VERSION.SDK_INT >= 21) {
                entity = EntityGeneratorProtocol.generateEntity("MediaGrabber", params);
            } else {
                entity = createFFmpegGrabber(params);
            }
            validateEntity(entity, "MediaGrabber");
            return entity;
        }

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            IGrabber entity;
            switch (codecType) {
                case MEDIACODEC:
                    entity = createMediaGrabber(params);
                    break;
                case FFMPEG:
                default:
                    entity = createFFmpegGrabber(params);
                    break;
            }
            return (ENTITY) entity;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws
                Exception {
            return null;
        }
    }

    private static class FrameEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        private BaseFrame createFFmpegFrame(Object[] params) throws Exception {
            BaseFrame frame = EntityGeneratorProtocol.generateEntity("FFmpegFrame", params);
            validateEntity(frame, "FFmpegFrame");
            return frame;
        }

        private BaseFrame createMediaFrame(Object[] params) throws Exception {
            BaseFrame frame;
            if (Build.VERSION.SDK_INT >= 21) {
                // The media frame is created without arguments, and a source frame in params[0],
                // if there is one, is copied into it afterwards. getFrame() passes {null}, so the
                // instanceof test fails and the new frame stays as created.
                frame = EntityGeneratorProtocol.generateEntity("MediaFrame", null);
                if (frame != null && params != null && params.length >= 1 && params[0] instanceof
                        BaseFrame) {
                    frame.copyFrame((BaseFrame) params[0], true);
                }
            } else {
                frame = createFFmpegFrame(params);
            }
            validateEntity(frame, "MediaFrame");
            return frame;
        }

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            BaseFrame frame;
            switch (codecType) {
                case MEDIACODEC:
                    frame = createMediaFrame(params);
                    break;
                case FFMPEG:
                default:
                    frame = createFFmpegFrame(params);
                    break;
            }
            return (ENTITY) frame;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws
                Exception {
            return null;
        }
    }

    /**
     * On SDK below 21 a request for MEDIACODEC is stored as FFMPEG, so getCurrentCodecType reports
     * what was applied rather than what was asked for.
     */
    public static void setCurrentCodecType(CodecType type) {
        if (type == CodecType.MEDIACODEC && Build.VERSION.SDK_INT < 21) {
            codecType = CodecType.FFMPEG;
        } else {
            codecType = type;
        }
        LogUtils.d("EditorCodecManager", "set codecType=" + codecType);
    }

    /**
     * Binds each generator to the key the public getters look up: "grabber", "grabber_frame" and
     * "editor_muxer", plus "grabber_codec" for the codec-type query.
     */
    static class CodecGeneratorRegister implements IUnProguard {

        static void register() {
            try {
                EntityGeneratorProtocol.registerGenerator("grabber_codec", new
                        MediaCodecEntityGenerator());
                EntityGeneratorProtocol.registerGenerator("grabber_frame", new
                        FrameEntityGenerator());
                EntityGeneratorProtocol.registerGenerator("editor_muxer", new
                        IMuxerEntityGenerator());
                EntityGeneratorProtocol.registerGenerator("grabber", new IGrabberEntityGenerator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void register() {
        CodecGeneratorRegister.register();
    }

    public static IGrabber getGrabber(String videoFilePath, int decodeWidth, int decodeHeight, boolean
            fetchAudio, boolean fetchVideo) throws Exception {
        // Arguments go in the fixed order path, decode width, decode height, fetch audio, fetch
        // video, and the concrete grabber reads them by position.
        return EntityGeneratorProtocol.getGenerator("grabber").generateEntity(new Object[]{videoFilePath, decodeWidth, decodeHeight, fetchAudio, fetchVideo});
    }

    public static IGrabber getGrabber(String videoFilePath) throws Exception {
        // Passes a one-element array and leaves every other grabber option to the concrete
        // implementation.
        return EntityGeneratorProtocol.getGenerator("grabber").generateEntity(new
                Object[]{videoFilePath});
    }

    public static BaseFrame getFrame(BaseFrame baseFrame) throws Exception {
        return EntityGeneratorProtocol.getGenerator("grabber_frame").generateEntity(new
                Object[]{baseFrame});
    }

    public static BaseFrame getFrame() throws Exception {
        // Passes an array holding one null rather than a null array, so generators that index
        // params[0] see length 1.
        return EntityGeneratorProtocol.getGenerator("grabber_frame").generateEntity(new
                Object[]{null});
    }

    public static IEditorMuxerApi getRecorder(String videoSavePath, int frameWidth, int
            frameHeight, int videoBitRate, int videoFrameRate, int audioBitRate, int sampleRate, int
                       channelCount, int videoIFrameInterval, int videoEncodeMode, boolean isUseSoundTouch,
                                               boolean isRecordWaterMask) throws Exception {
        // Seventeen positional slots: indices 0, 1, 12, 13 and 14 are null, the save path is at 2,
        // and the two flags close the array at 15 and 16. Reordering them breaks the recorder that
        // reads them by position.
        return EntityGeneratorProtocol.getGenerator("editor_muxer").generateEntity(new Object[]{null,
                null, videoSavePath, frameWidth,
                frameHeight,
                videoBitRate, videoFrameRate, audioBitRate, sampleRate, channelCount,
                videoIFrameInterval, videoEncodeMode, null, null, null,
                isUseSoundTouch, isRecordWaterMask
        });
    }

    public enum CodecType {
        MEDIACODEC,
        FFMPEG
    }

}
