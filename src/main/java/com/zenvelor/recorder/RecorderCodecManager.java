/*
 * Decides, from one process-wide codec type, which concrete recorder, frame and composer
 * implementations the recording code gets. register() installs four dispatching generators under
 * fixed keys in EntityGeneratorProtocol, and the public factory methods look those keys up. Each
 * generator reads the static codecType at the moment of creation and forwards the same parameter
 * array to a concrete generator named for that type, such as FFmpegRecorder or HardCodecFrame.
 * register() and setCurrentCodecType() therefore have to run before frames, recorders or composers
 * are requested.
 */
package com.zenvelor.recorder;

import android.os.Build;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.recorder.BaseVideoComposer;
import com.zenvelor.core.recorder.IRecorderMuxerApi;
import com.zenvelor.core.util.LogUtils;

public class RecorderCodecManager {
    /**
     * Set by register() even when the registration inside CodecGeneratorRegister failed and only
     * printed its exception. It records that register() ran, not that all four generators are
     * present.
     */
    private static boolean registered = false;
    /**
     * Read by every generator below at each creation call. It starts as FFMPEG and changes only
     * through setCurrentCodecType.
     */
    private static CodecType codecType = CodecType.FFMPEG;

    /**
     * Must run before getFrame, getRecorder, getComposer or getCurrentAudioType, because those
     * look up the generators installed here.
     */
    public static void register() {
        CodecGeneratorRegister.register();
        registered = true;
    }

    public static boolean isRegisted() {
        return registered;
    }

    /**
     * Below API 18, HARD is stored as FFMPEG, so on such a device setCurrentCodecType(HARD)
     * returns FFMPEG. Callers should use the returned value rather than the one they passed in.
     * Every other type is stored as given.
     */
    public static CodecType setCurrentCodecType(CodecType current) {
        if (current == CodecType.HARD && Build.VERSION.SDK_INT < 18) {
            codecType = CodecType.FFMPEG;
        } else {
            codecType = current;
        }
        LogUtils.d("RecorderCodecManager", "set codecType = " + codecType);
        return codecType;
    }

    public static CodecType getCurrentCodecType() {
        return codecType;
    }

    public static String getCurrentMuxerName() {
        // Gives the name of the concrete recorder generator that MuxerEntityGenerator uses for the
        // current type, e.g. SOFT gives SoftRecorder.
        switch (codecType) {
            case SIMPLE:
                return "SimpleRecorder";
            case SOFT:
                return "SoftRecorder";
            case HARD:
                return "HardRecorder";
            case FFMPEG:
            default:
                return "FFmpegRecorder";
        }
    }

    public static int getCurrentAudioType() throws Exception {
        // Goes through MuxerEntityGenerator's getSupportAudioType branch. The result is unboxed to
        // int, so a null answer throws NullPointerException here.
        int supportAudioType = (Integer) EntityGeneratorProtocol.getGenerator("recorder_muxer").invokeStaticMethod("getSupportAudioType", null);
        return supportAudioType;
    }


    public static String getCurrentFrameName() {
        switch (codecType) {
            case SIMPLE:
                return "OSSimpleFrame";
            case SOFT:
                return "SoftCodecFrame";
            case HARD:
                return "HardCodecFrame";
            case FFMPEG:
            default:
                return "FFmpegFrame";
        }
    }

    public static BaseFrame getFrame() throws Exception {
        // The single null element arrives as params[0]. It is not a BaseFrame, so a fresh frame of
        // the current type comes back without any copying.
        return (BaseFrame) EntityGeneratorProtocol.getGenerator("recorder_frame").generateEntity(new Object[]{null});
    }

    public static BaseFrame getFrame(BaseFrame src) throws Exception {
        // Passes src as params[0]; the new frame of the current type copies it through
        // copyFrame(src, true).
        return (BaseFrame) EntityGeneratorProtocol.getGenerator("recorder_frame").generateEntity(new Object[]{src});
    }

    public static IRecorderMuxerApi getRecorder(BaseRecorder.InfoEvents infoEvents, BaseRecorder.ErrorEvents errorEvents, String absPath, int videoWidth, int videoHeight
            , int videoBitrate, int videoFrameRate, int audioBitrate, int audioSamplingRate, int audioChannelNum, int videoRotation
            , int cameraId, int sarNum, int sarDen, int recorderType, boolean isPhoneType) throws Exception {
        // The concrete recorder generator receives this array unchanged, so its element order is
        // the contract. Adding or reordering a parameter means changing the generator that reads
        // it as well.
        IRecorderMuxerApi recorder = (IRecorderMuxerApi) EntityGeneratorProtocol.getGenerator("recorder_muxer").generateEntity(new Object[]{infoEvents, errorEvents
                , absPath, videoWidth, videoHeight, videoBitrate, videoFrameRate, audioBitrate, audioSamplingRate, audioChannelNum, videoRotation, cameraId, sarNum, sarDen, recorderType, isPhoneType});
        return recorder;
    }

    public static BaseVideoComposer getComposer(String[] videos, String path, int orientation) throws Exception {
        // For SOFT and SIMPLE this throws CodeMessageException, since neither has a composer. HARD
        // and FFMPEG receive videos, path and orientation in that order.
        BaseVideoComposer composer = (BaseVideoComposer) EntityGeneratorProtocol.getGenerator("recorder_composer").generateEntity(new Object[]{videos, path, orientation});
        return composer;
    }

    /**
     * Common check after each concrete lookup: a null result means no generator is registered
     * under that name, and HARD is refused below API 18. Both failures use
     * ERROR_CODE_CODEC_MANAGER_ERROR, so only the message tells them apart.
     */
    private static void checkCodecAvailable(Object codec, String codecName) throws CodeMessageException {
        if (codec == null) {
            throw new CodeMessageException(RecorderErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, "未找到" + codecName + "注册信息，请检查是否调用了对应类型注册器");
        }
        if ((codecType == CodecType.HARD && Build.VERSION.SDK_INT < 18)) {
            throw new CodeMessageException(RecorderErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, "Android OS 小于 JELLY_BEAN（18），不支持硬编码");
        }
    }

    /**
     * Answers Boolean true only when the current type is HARD, and false for every other type. It
     * offers no static methods, so invokeStaticMethod returns null.
     */
    private static class MediaCodecEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) {
            return null;
        }

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) {
            Boolean isMediaCodec = false;
            switch (codecType) {
                case HARD:
                    isMediaCodec = true;
                    break;
                case SOFT:
                case FFMPEG:
                default:
                    isMediaCodec = false;
                    break;
            }
            return (ENTITY) isMediaCodec;
        }
    }

    private static class ComposerEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            BaseVideoComposer composer = null;
            // The switch covers only the codec type; the params array goes to the chosen concrete
            // composer generator unchanged.
            switch (codecType) {
                case HARD:
                    composer = createHardComposer(params);
                    break;
                case SOFT:
                    throw new CodeMessageException(RecorderErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, "SOFT 类型不提供Composer合成器");
                case SIMPLE:
                    throw new CodeMessageException(RecorderErrorConstant.ERROR_CODE_CODEC_MANAGER_ERROR, "SIMPLE 类型不提供Composer合成器");
                case FFMPEG:
                default:
                    composer = createFFmpegComposer(params);
            }
            return (ENTITY) composer;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            return null;
        }

        /**
         * At API 18 or above this asks the HardVideoComposer generator; below that it builds the
         * FFmpeg composer instead.
         */
        private BaseVideoComposer createHardComposer(Object[] params) throws Exception {
            BaseVideoComposer composer = null;
            if (Build.VERSION.SDK_INT >= 18) {
                composer = (BaseVideoComposer) EntityGeneratorProtocol.generateEntity("HardVideoComposer", params);
            } else {
                composer = createFFmpegComposer(params);
            }
            checkCodecAvailable(composer, "HardVideoComposer");
            return composer;

        }

        private BaseVideoComposer createFFmpegComposer(Object[] params) throws Exception {
            BaseVideoComposer composer = (BaseVideoComposer) EntityGeneratorProtocol.generateEntity("FFmpegVideoComposer", params);
            checkCodecAvailable(composer, "FFmpegVideoComposer");
            return composer;
        }
    }

    /**
     * Sends recorder creation and the getSupportAudioType query to the concrete recorder generator
     * for the current type.
     */
    private static class MuxerEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        @SuppressWarnings("unchecked")
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            IRecorderMuxerApi recorder = null;
            switch (codecType) {
                case SIMPLE:
                    recorder = createSimpleRecorder(params);
                    break;
                case SOFT:
                    recorder = createSoftRecorder(params);
                    break;
                case HARD:
                    recorder = createHardRecorder(params);
                    break;
                case FFMPEG:
                default:
                    recorder = createFFmpegRecorder(params);
            }
            return (ENTITY) recorder;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            // Only getSupportAudioType is answered, and any other name yields null. The generator
            // names match those of getCurrentMuxerName, except that HARD uses FFmpegRecorder below
            // API 18.
            if ("getSupportAudioType".equals(methodName)) {
                EntityGeneratorProtocol.EntityGenerator encoder;
                switch (codecType) {
                    case SIMPLE:
                        encoder = EntityGeneratorProtocol.getGenerator("SimpleRecorder");
                        break;
                    case SOFT:
                        encoder = EntityGeneratorProtocol.getGenerator("SoftRecorder");
                        break;
                    case HARD:
                        encoder = EntityGeneratorProtocol.getGenerator((Build.VERSION.SDK_INT >= 18) ? "HardRecorder" : "FFmpegRecorder");
                        break;
                    case FFMPEG:
                    default:
                        encoder = EntityGeneratorProtocol.getGenerator("FFmpegRecorder");
                        break;
                }
                // Throws CodeMessageException naming the codec type when the concrete generator is
                // not registered, before the call below would use a null reference.
                checkCodecAvailable(encoder, String.valueOf(codecType));
                return encoder.invokeStaticMethod("getSupportAudioType", null);
            }
            return null;
        }

        private IRecorderMuxerApi createSimpleRecorder(Object[] params) throws Exception {
            IRecorderMuxerApi recorder = (IRecorderMuxerApi) EntityGeneratorProtocol.generateEntity("SimpleRecorder", params);
            checkCodecAvailable(recorder, "SimpleRecorder");
            return recorder;
        }

        private IRecorderMuxerApi createSoftRecorder(Object[] params) throws Exception {
            IRecorderMuxerApi recorder = (IRecorderMuxerApi) EntityGeneratorProtocol.generateEntity("SoftRecorder", params);
            checkCodecAvailable(recorder, "SoftRecorder");
            return recorder;
        }

        private IRecorderMuxerApi createHardRecorder(Object[] params) throws Exception {
            IRecorderMuxerApi recorder = null;
            // At API 18 or above this asks the HardRecorder generator; below that it creates an
            // FFmpeg recorder from the same params.
            if (Build.VERSION.SDK_INT >= 18) {
                recorder = (IRecorderMuxerApi) EntityGeneratorProtocol.generateEntity("HardRecorder", params);
            } else {
                recorder = createFFmpegRecorder(params);
            }
            checkCodecAvailable(recorder, "HardRecorder");
            return recorder;
        }

        private IRecorderMuxerApi createFFmpegRecorder(Object[] params) throws Exception {
            IRecorderMuxerApi recorder = (IRecorderMuxerApi) EntityGeneratorProtocol.generateEntity("FFmpegRecorder", params);
            checkCodecAvailable(recorder, "FFmpegRecorder");
            return recorder;
        }
    }

    /**
     * Frames are created empty by the concrete generator and then filled from params[0] when it
     * holds a BaseFrame.
     */
    private static class FrameEntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            BaseFrame frame = null;
            switch (codecType) {
                case SIMPLE:
                    // SIMPLE has no frame type in this switch, so getFrame returns null for it and
                    // checkCodecAvailable is never reached.
                    frame = null;
                    break;
                case SOFT:
                    frame = createSoftFrame(params);
                    break;
                case HARD:
                    frame = createHardFrame(params);
                    break;
                case FFMPEG:
                default:
                    frame = createFFmpegFrame(params);
                    break;
            }
            return (ENTITY) frame;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            return null;
        }

        private BaseFrame createSoftFrame(Object[] params) throws Exception {
            // The concrete generator gets null rather than params; the source frame is copied
            // afterwards with copyFrame(..., true).
            BaseFrame frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("SoftCodecFrame", null);
            // These guards allow params to be null or empty, or to hold null at index 0 as
            // getFrame() sends. When frame is null the copy is skipped and checkCodecAvailable
            // reports the missing generator.
            if (frame != null && params != null && params.length >= 1 && params[0] instanceof BaseFrame) {
                frame.copyFrame((BaseFrame) params[0], true);
            }
            checkCodecAvailable(frame, "SoftCodecFrame");
            return frame;
        }

        private BaseFrame createHardFrame(Object[] params) throws Exception {
            BaseFrame frame = null;
            if (Build.VERSION.SDK_INT >= 18) {
                frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("HardCodecFrame", null);
                if (frame != null && params != null && params.length >= 1 && params[0] instanceof BaseFrame) {
                    frame.copyFrame((BaseFrame) params[0], true);
                }
            } else {
                frame = createFFmpegFrame(params);
            }
            checkCodecAvailable(frame, "HardCodecFrame");
            return frame;

        }

        private BaseFrame createFFmpegFrame(Object[] params) throws Exception {
            BaseFrame frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("FFmpegFrame", null);
            if (frame != null && params != null && params.length >= 1 && params[0] instanceof BaseFrame) {
                frame.copyFrame((BaseFrame) params[0], true);
            }
            checkCodecAvailable(frame, "FFmpegFrame");
            return frame;
        }
    }

    /**
     * FFMPEG is the starting value and the fallback for HARD below API 18. SOFT and SIMPLE create
     * recorders but no composer, and SIMPLE creates no frame.
     */
    public enum CodecType {
        FFMPEG, SIMPLE, SOFT, HARD
    }

    static class CodecGeneratorRegister implements IUnProguard {
        /**
         * Each key is the exact string that the factory methods above pass to getGenerator, so
         * renaming a key here breaks those lookups.
         */
        static void register() {
            try {
                EntityGeneratorProtocol.registerGenerator("recorder_codec", new MediaCodecEntityGenerator());
                EntityGeneratorProtocol.registerGenerator("recorder_frame", new FrameEntityGenerator());
                EntityGeneratorProtocol.registerGenerator("recorder_muxer", new MuxerEntityGenerator());
                EntityGeneratorProtocol.registerGenerator("recorder_composer", new ComposerEntityGenerator());
            } catch (Exception e) {
                // A failure is only printed. register() still sets registered, and the missing key
                // shows up only when a later lookup fails.
                e.printStackTrace();
            }
        }
    }

}
