/*
 * Plays one video clip as a timeline stage: the constructors parse the stage JSON and the file's
 * metadata, and each render call decodes video and audio up to the timeline position and draws the
 * current frame into the stage texture. In sync mode the render thread decodes directly through
 * videoGrabber, while otherwise a VideoGrabberTask thread decodes ahead and the two share
 * currentFrame under frameLock. Seeks, restarts and stops are passed to that thread through
 * volatile flags, and callers can block on CountDownLatches until it has acted. seekTo only
 * records pending video and audio timestamps, and render consumes them before normal grabbing
 * resumes. A VideoSeekerTask thread can fill seekPreviewFrames with downscaled frames that are
 * shown at once while seeking. Calls follow the order constructor, onPreAdded (creates grabbers),
 * onAdded, repeated render, then onRemoved or release.
 */
package com.zenvelor.timeline;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.IStage;
import com.zenvelor.core.codec.PureSessiorTexture;
import com.zenvelor.core.codec.YUVToRGBTexture;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.struct.VideoInfo;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;
import com.dortefen.bangjob.permission.LogProxy;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoStage extends Stage {

    // Render
    private PureSessiorTexture pureTexture;
    /**
     * Source-video time where this stage's clip begins, in the same milliseconds as the duration
     * metadata; parseVideo derives it from start_point and setAbsoluteVideoStartPoint moves it.
     */
    private long absoluteVideoStartPoint;
    /**
     * Source-video time that the current render position maps to; grabFrames recomputes it on
     * every call, and the grabber thread reads it as the point to decode up to.
     */
    private long targetVideoTimestamp;
    private String sourcePath;

    // Grabber
    private IGrabber videoGrabber;
    /**
     * Background decoder, used only when syncMode is false; it is null in sync mode and after
     * doRelease or releaseTaskOnRemove.
     */
    private VideoGrabberTask grabberTask;
    /**
     * Last source-video time this stage plays, equal to the start plus the stage length scaled by
     * speed; audio chunks and sync-mode decoding stop past it.
     */
    private long absoluteVideoEndPoint;
    /**
     * True while grabberCache holds a matching grabber for this stage; onPreAdded, reset and
     * checkCacheGrabber keep it current, and onPreAdded skips its own restart while it is set.
     */
    private volatile boolean cacheGrabbing;
    /**
     * Latest decoded frame that drawFrame shows. The render thread (grabFrames, seekTo) and the
     * grabber thread (seekGrab, grabNormal) both write it through updateCurrentFrame, so it is
     * only changed under frameLock.
     */
    private BaseFrame currentFrame;
    /**
     * Staging bytes that currentFrame copies into before each draw; confirmInitConvert sizes it
     * for the texture path or the YUV path.
     */
    private byte[] frameData;
    private YUVToRGBTexture yuvTexture;
    /**
     * Lets the grabber thread wake a caller blocked in seekTo or seekToDynamic once the seek has
     * been carried out.
     */
    private CountDownLatch seekLatch;
    /**
     * Lets the grabber thread wake a caller blocked in VideoGrabberTask.restart; it is only ever
     * created when useSeekRealtime is set.
     */
    private CountDownLatch restartLatch;
    private VideoSeekerTask seekerTask;
    /**
     * Holds the raw JSON start_point until parseVideo replaces it with the absolute start; seekTo
     * and setAbsoluteVideoStartPoint use it as the base offset.
     */
    private double videoStartPoint;
    /**
     * Clip length in source milliseconds after parseVideo converts percentages and trims it to the
     * end of the file.
     */
    private double videoLength;
    private IGrabber audioGrabber;

    // Media Info
    private VideoInfo videoInfo;
    /**
     * Whole seconds of the file; recordFrameTimestamp uses it to flush the block count of the
     * final second.
     */
    private int durationSeconds;
    private AudioInfo audioInfo;
    private boolean stageAdded;
    private IStage.SeekGrabCallback seekCallback;
    /**
     * Timestamp of the previously grabbed sync-mode frame, used to detect gaps larger than 100.
     */
    private long lastGrabTimestamp;
    /**
     * Number of gaps over 100 between consecutive sync-mode frames, published through
     * getVideoInfo.
     */
    private int intervalBlockCount;
    private HashMap<Integer, Integer> blockCountMap; // 记录具体秒数和block数的对应关系，[秒，block]
    private int currentSecond; // 标记当前是哪一秒
    private int currentSecondBlocks; // 当前一秒的Block数目
    private boolean fromEnd = false;
    private boolean startPointIsPercentage = false;
    private boolean lengthIsPercentage = false;
    /**
     * Set by parseVideo when the decode width or height is not a multiple of 8; it selects grabber
     * image mode 2 and the PureSessiorTexture path.
     */
    private boolean useRgbaFrame = false;
    /**
     * Answer of the "grabber_codec" generator; when set, drawFrame takes the texture id from the
     * decoded frame and getSuitableSize may shrink large sources.
     */
    private boolean hardwareDecode = false;
    /**
     * In non-realtime seeking, marks that the frame for a pending seek has already been presented,
     * so the next render calls applyPendingSeek to carry out the real seek.
     */
    private boolean seekFrameShown = false;
    /**
     * Extra multiplier on speed; no shown code changes it from 1.0.
     */
    private double speedRate = 1.0;
    private int baseRotation = 0;
    private int videoRotation = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;
    /**
     * Decode size of the seek preview grabber, set in initSeekGrabber; renderYuv and renderTexture
     * use it as the source size while fullSizeFrame is false.
     */
    private int seekFrameWidth = 0;
    private int seekFrameHeight = 0;
    private long videoDuration = 0L;
    private int videoBitrate = 0;
    /**
     * Output texture description registered in the RenderContext under this stage's id;
     * updateTextureBundle refreshes its size and orientation, and releaseConvertInGL resets its id
     * to -1.
     */
    private final TextureBundle mTextureBundle = new TextureBundle(-1, 0, 0, 0);
    /**
     * Combined rotation (baseRotation + videoRotation + 360) % 360; adding 360 keeps the result
     * non-negative.
     */
    private int orientation = 0;
    private FrameSegment frameSegment = new FrameSegment();
    private final Object frameLock = new Object();
    /**
     * Pending seek target for audio, or -1 when none; grabFrames stops before audio while it is
     * set.
     */
    private volatile long audioSeekTimestamp = -1L;
    /**
     * Pending seek target for video, or -1 when none; grabFrames returns early while it is set.
     */
    private volatile long videoSeekTimestamp = -1L;
    private int renderCount = 1;
    /**
     * Texture holding the current frame for the texture path; -1 means none, so toTexture
     * allocates a new one.
     */
    private int textureId = -1;
    private final FrameReleaser frameReleaser = FrameReleaser.getInstance();
    private final RenderContextHelper renderContextHelper = RenderContextHelper.getInstance(this);
    /**
     * Collects tempo-processed samples until 2048 are ready; samples left over carry into the next
     * processAudio call.
     */
    private ShortBuffer audioBuffer = ShortBuffer.allocate(2048);
    private boolean hasVideo = true;
    private boolean hasAudio = true;
    private boolean seekPreviewEnabled = false;
    /**
     * Chooses the seek strategy: when true the grabber thread seeks immediately
     * (trySeekingFrameShow); when false a preview frame is shown first and applyPendingSeek seeks
     * on the following render.
     */
    private boolean useSeekRealtime = true;
    /**
     * When true, decoding runs on the render thread through videoGrabber and audioGrabber; when
     * false through grabberTask and grabberCache.
     */
    private boolean syncMode = false;
    private boolean grabEnabledOnAdd = true;
    /**
     * Set again by onRemoved so the next render recreates the converters via confirmInitConvert.
     */
    private boolean needInitConvert = true;
    private boolean needInitGrabber = true;
    /**
     * Set by the timing setters so the next grabFrames call returns without grabbing once, after
     * the end points have changed.
     */
    private boolean timingChanged = false;
    private boolean released = false;
    private boolean releaseStarted = false;
    private boolean paused = false;
    private boolean removed = false;
    private boolean grabbing = false;
    private boolean rendering = false;
    /**
     * False while currentFrame holds a downscaled preview frame from seekTo; drawing then uses the
     * seek size, and non-RGBA frames go in as bytes rather than a texture id.
     */
    private boolean fullSizeFrame = true;
    // preview frames keyed by timestamp / previewInterval
    private Map<Long, BaseFrame> seekPreviewFrames = new ConcurrentHashMap<>();
    /**
     * Width of each preview bucket in source time; parseVideo adjusts it so the clip spans 20 to
     * 60 buckets.
     */
    private long previewInterval = 500L;
    /**
     * Where the preview seeker stopped, so a restarted VideoSeekerTask resumes there; -1 means
     * start at the clip start.
     */
    private long previewProgress = -1L;
    private boolean audioGrabEnabled;
    /**
     * Shared grabber pool, set only by the constructor that takes it; isCacheGrabberExist and
     * every non-sync grabber path dereference it.
     */
    private GrabberCache grabberCache;

    /**
     * hardwareDecode must be known before parseJson, because getSuitableSize and initConvert read
     * it; parseJson must run before initConvert, because it sets the frame size and useRgbaFrame.
     */
    public VideoStage(JSONObject inputJson, boolean syncMode, int outputWidth, int outputHeight,
                      boolean audioGrabEnabled) throws Exception {
        this.inputJson = inputJson;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        // hardwareDecode and useSeekRealtime both take the same generator answer, so realtime
        // seeking is on exactly when hardware decoding is.
        hardwareDecode = queryGrabberCodec();
        useSeekRealtime = queryGrabberCodec();
        this.syncMode = syncMode;
        this.audioGrabEnabled = audioGrabEnabled;
        parseJson(inputJson);
        initConvert();
        initAudioInfo();
        stageInfo = new StageInfo();
        stageInfo.stageType = 0;
    }

    /**
     * The delegating constructor finishes parsing before grabberCache is assigned, so nothing
     * reached from parseJson or initConvert can use the cache.
     */
    public VideoStage(JSONObject object, boolean syncMode, int outputWidth, int outputHeight, boolean audioGrabEnabled,
                      GrabberCache grabberCache) throws Exception {
        this(object, syncMode, outputWidth, outputHeight, audioGrabEnabled);
        this.grabberCache = grabberCache;
    }

    /**
     * Copies currentFrame into frameData and renders it either through PureSessiorTexture, when
     * useRgbaFrame or hardwareDecode is set, or through YUVToRGBTexture. The rendering flag
     * returns the segment untouched on re-entry. The segment is always stamped with the render
     * time, even when no frame has been grabbed yet.
     */
    private FrameSegment drawFrame(String source, RenderContext context) {
        synchronized (frameLock) {
            if (rendering) {
                return frameSegment;
            }
            boolean useTextureInput = true;
            rendering = true;
            if (currentFrame != null) {
                // The copy runs on every path, so the byte fallback in renderTexture and renderYuv
                // always has the latest pixels.
                currentFrame.copyDataToParam(frameData);
                if (hardwareDecode) {
                    textureId = currentFrame.getTextureId();
                }
                // RGBA frames are uploaded into the existing textureId, so the texture is reused
                // across frames once created.
                if (useRgbaFrame) {
                    textureId = currentFrame.toTexture(textureId);
                }
                boolean textureConvert = useRgbaFrame || hardwareDecode;
                // A non-RGBA preview frame is fed to pureTexture as bytes from frameData, not by
                // texture id.
                if (!fullSizeFrame && !useRgbaFrame) {
                    useTextureInput = false;
                }
                if (textureConvert) {
                    renderTexture(useTextureInput);
                } else {
                    renderYuv();
                }
            }
            rendering = false;
            frameSegment.frameAbsoluteTimestamp = context.getRenderAbsoluteDur();
            return frameSegment;
        }
    }

    /**
     * Does nothing for files without audio. Sync mode builds its own audio-only grabber through
     * the generator; otherwise the audio grabber comes from grabberCache, paired with the video
     * task's grabber. needInit is true only when a grabber must be configured, which is always the
     * case in sync mode and up to prepareAudioGrabber otherwise.
     */
    private void initAudioGrabber(EntityGeneratorProtocol.EntityGenerator generator) throws Exception {
        if (hasAudio) {
            boolean needInit;
            if (syncMode) {
                this.audioGrabber = (IGrabber) generator.generateEntity(new Object[]{sourcePath, -1, -1, false, true,
                        hasVideo, hasAudio, videoDuration, videoBitrate});
                needInit = true;
            } else {
                IGrabber grabber = grabberTask.getGrabber();
                AudioGrabberParams params = new AudioGrabberParams(stageId, grabber, sourcePath, hasVideo, hasAudio,
                        videoDuration, videoBitrate);
                needInit = grabberCache.prepareAudioGrabber(params);
                this.audioGrabber = grabberCache.obtainAudioGrabber(params);
            }
            IGrabber audioGrabber = this.audioGrabber;
            // A null grabber from either source stops setup with CodeMessageException 197131.
            if (audioGrabber == null) {
                throw new CodeMessageException(197131, "\u65e0\u6cd5\u751f\u6210FFmpegGrabber\u5bf9\u8c61");
            }
            // The settings match initAudioInfo (2 channels at 44100 with format 6), so exported
            // audio info describes what the grabber produces.
            if (needInit) {
                audioGrabber.setImageMode(2);
                this.audioGrabber.setAudioChannels(2);
                this.audioGrabber.setSampleRate(44100);
                this.audioGrabber.setSampleFormat(6);
                this.audioGrabber.setGrabEnable(false, true);
                this.audioGrabber.init();
            }
        }
    }

    /**
     * Applies tempo change when the effective rate speed * speedRate is not 1, then cuts the
     * samples into 2048-sample frames queued on frameSegment. Example: buffer position 1500 and
     * 1000 new samples: 548 fill the buffer, one frame is emitted, and the remaining 452 are
     * buffered for the next call.
     */
    private void processAudio(BaseFrame frame, long lastAudioTimeStamp) throws Exception {
        double rate = speed * speedRate;
        short[] audioData = frame.getAudioData();
        if (tempoProcessor != null && rate != 1.0) {
            tempoProcessor.setTempo((float) rate);
            audioData = tempoProcessor.processChunk(audioData, audioData.length);
        }
        int remaining = audioData.length;
        int position = audioBuffer.position();
        // Only the free space in the buffer is filled first; the rest of the samples wait in
        // audioData until the loop clears the buffer.
        int offset = Math.min(remaining, 2048 - position);
        if (position <= 2048) {
            audioBuffer.put(audioData, 0, offset);
            position = audioBuffer.position();
            remaining -= offset;
        }
        int chunkIndex = 0;
        // emit one audio frame per full 2048-sample chunk
        while (position >= 2048) {
            short[] buffered = audioBuffer.array();
            // The chunk is copied because audioBuffer's array is cleared and refilled on the next
            // pass.
            short[] chunk = Arrays.copyOf(buffered, buffered.length);
            // Chunks past the clip's end point are dropped, but the buffer is still cleared, so
            // the samples are discarded.
            if (lastAudioTimeStamp <= absoluteVideoEndPoint) {
                BaseFrame audioFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame",
                        new Object[]{frame});
                if (audioFrame != null) {
                    // Maps source time to timeline time: source 5000, clip start 4000 and stage
                    // start 10000 give 11000, plus the chunk index.
                    audioFrame.setAbsoluteTimeStamp(
                            lastAudioTimeStamp - absoluteVideoStartPoint + absoluteStartPoint + chunkIndex);
                    audioFrame.setType(2);
                    audioFrame.setVolume(volume);
                    audioFrame.copyAudio(chunk);
                    frameSegment.audioQueue.offer(audioFrame);
                    frameSegment.lastAudioTimeStamp = lastAudioTimeStamp;
                }
            }
            ((Buffer) audioBuffer).clear();
            if (remaining > 0) {
                int count = Math.min(2048, remaining);
                audioBuffer.put(audioData, offset, count);
                remaining -= count;
                offset += count;
            }
            position = audioBuffer.position();
            chunkIndex++;
        }
    }

    /**
     * The first call allocates a persistent frame sized frameWidth by frameHeight; later calls
     * copy into it, so currentFrame is never replaced by a frame its caller will release. Both the
     * render thread and the grabber thread call this, hence frameLock.
     */
    private void updateCurrentFrame(BaseFrame frame, boolean fullSizeFrame) throws Exception {
        synchronized (frameLock) {
            if (this.currentFrame == null) {
                this.currentFrame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame",
                        new Object[]{frame, frameWidth, frameHeight, useRgbaFrame ? 2 : 0});
            } else {
                this.currentFrame.copyFrame(frame, false);
            }
            this.fullSizeFrame = fullSizeFrame;
        }
    }

    /**
     * Waits only when a latch exists; callers may pass null because prepareSeekLatch and
     * prepareRestartLatch create latches only in realtime mode.
     */
    private void awaitLatch(CountDownLatch latch) throws InterruptedException {
        if (latch != null) {
            latch.await();
        }
    }

    /**
     * Registers the output texture in the context, then switches background grabbing on or off as
     * setGrabEnabledOnAdd chose.
     */
    private void prepareOnAdded(boolean grabEnabled, RenderContext context) {
        updateTextureBundle(context);
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberTask.setGrabEnabled(grabEnabled);
        }
    }

    /**
     * Sync mode restarts both grabbers at timestamp and refreshes bitrate, frame rate and mime
     * fields in videoInfo. Otherwise VideoGrabberTask.restart is called, which may block when sync
     * is true. Exceptions are logged and swallowed, so callers go on as if the restart worked.
     */
    private void resetGrabber(boolean needJumpToStart, boolean sync, long timestamp) {
        LogUtils.d("VideoStage", stageId + " resetGrabber");
        try {
            if (syncMode) {
                videoGrabber.restart(timestamp, stageId);
                videoInfo.video_bitrate = videoGrabber.getVideoBitrate();
                videoInfo.fps = videoGrabber.getFrameRate();
                videoInfo.video_mine = videoGrabber.getVideoMime();
                if (hasAudio && audioGrabber != null) {
                    // An audio restart failure is only logged; the audio fields are still read
                    // from the grabber.
                    try {
                        audioGrabber.restart(timestamp, stageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    videoInfo.audio_sample_rate = audioGrabber.getSelfSampleRate();
                    videoInfo.audio_bitrate = audioGrabber.getAudioBitrate();
                    videoInfo.audio_mine = audioGrabber.getAudioMime();
                }
            } else if (grabberTask != null) {
                grabberTask.restart(timestamp, needJumpToStart, sync);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio format values match the audio grabber's configuration; setStageIdJson keeps stageId in
     * step later.
     */
    private void initAudioInfo() {
        audioInfo = new AudioInfo();
        audioInfo.stageId = stageId;
        audioInfo.sampleRate = 44100;
        audioInfo.audioChannels = 2;
        audioInfo.audioFormat = 6;
    }

    /**
     * Asks the registered "grabber_codec" generator; the answer is unboxed, so it must return a
     * Boolean.
     */
    private boolean queryGrabberCodec() throws Exception {
        return (Boolean) EntityGeneratorProtocol.getGenerator("grabber_codec").generateEntity(null);
    }

    /**
     * initNormGrabber runs on the calling thread before the thread starts, so run never sees a
     * null grabber.
     */
    private void startGrabberTask() throws Exception {
        grabberTask = new VideoGrabberTask();
        grabberTask.initNormGrabber(sourcePath);
        new Thread(grabberTask, "grabber_thread").start();
    }

    /**
     * Clears pending seeks and silent-audio progress so grabbing restarts cleanly from the new
     * position.
     */
    private void resetSeekState() {
        audioSeekTimestamp = -1L;
        videoSeekTimestamp = -1L;
        renderCount = 1;
        targetVideoTimestamp = 0L;
        emptyAudioTimestamp = 0.0F;
    }

    /**
     * Only sync mode initializes here; the non-sync grabber is initialized in initNormGrabber when
     * the cache hands out a fresh one.
     */
    private void initVideoGrabber() throws Exception {
        if (syncMode) {
            videoGrabber.init();
        }
    }

    private void pauseGrabTask() {
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberTask.setGrabEnabled(false);
        }
    }

    private void resumeGrabTask() {
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberTask.setGrabEnabled(true);
        }
    }

    /**
     * Runs at the start of each render, recreating converters after onRemoved reset
     * needInitConvert; it does nothing once release has begun or the stage is removed. Example
     * frameData sizes for 1280x720: 3,686,400 bytes for the texture path (4 per pixel) and
     * 1,382,400 for YUV (1.5 per pixel).
     */
    private void confirmInitConvert() {
        if (needInitConvert && !released && !releaseStarted && !removed) {
            LogUtils.i("VideoStage", stageId + " confirmInitConvert");
            boolean textureConvert = false;
            needInitConvert = false;
            if (useRgbaFrame || hardwareDecode) {
                textureConvert = true;
            }
            // initConvert creates whichever converter is missing before onAdded is called on it.
            initConvert();
            if (textureConvert) {
                PureSessiorTexture texture = pureTexture;
                if (texture != null) {
                    texture.onAdded(outputWidth, outputHeight);
                    if (frameData == null) {
                        frameData = new byte[frameWidth * frameHeight * 4];
                    }
                }
            }
            if (!textureConvert) {
                YUVToRGBTexture yuvTexture = this.yuvTexture;
                if (yuvTexture != null) {
                    yuvTexture.onAdded(outputWidth, outputHeight);
                    if (frameData == null) {
                        frameData = new byte[frameWidth * frameHeight * 3 / 2];
                    }
                }
            }
        }
    }

    /**
     * Sync-mode part of seekTo: restarts the audio grabber at once, clamped to the clip start, and
     * clears the pending audio timestamp even on failure, so grabFrames is not held waiting for
     * audio.
     */
    private void seekSyncAudioGrabber() {
        if (audioSeekTimestamp != -1L && syncMode) {
            long timestamp = Math.max(absoluteVideoStartPoint, audioSeekTimestamp);
            frameSegment.lastAudioTimeStamp = timestamp;
            try {
                audioGrabber.restart(timestamp, stageId);
                audioSeekTimestamp = -1L;
                LogProxy.d("VideoStage", "trySeekingFrame mAudioSeekTimestamp=-1");
            } catch (Exception e) {
                LogUtils.e("VideoStage", "AudioGrabber restart " + e.getMessage());
                audioSeekTimestamp = -1L;
            }
        }
    }

    /**
     * Sync mode creates the grabber for render-thread decoding; otherwise a background grabber
     * thread is started.
     */
    private void createVideoGrabber(EntityGeneratorProtocol.EntityGenerator generator) throws Exception {
        if (syncMode) {
            initSyncVideoGrabber(generator);
        } else {
            startGrabberTask();
        }
    }

    private void countDownLatch(CountDownLatch latch) {
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Returns the decode size. With hardware decoding and a source larger than the output in both
     * dimensions, the size is divided by the smaller axis ratio; rotation 90 or 270 swaps which
     * source side is compared with output width. Example: 1920x1080 into 960x540 gives ratio 2 and
     * 960x540. downscale then tries quarter and half size, keeping the first with both sides at
     * least 360 and multiples of 8.
     */
    private int[] getSuitableSize(int width, int height, boolean downscale) {
        int rotation = this.videoRotation;
        boolean larger;
        float widthScale;
        float heightValue;
        if (rotation != 90 && rotation != 270) {
            larger = width > outputWidth && height > outputHeight;
            widthScale = (float) width / outputWidth;
            heightValue = height;
        } else {
            larger = height > outputWidth && width > outputHeight;
            widthScale = (float) height / outputWidth;
            heightValue = width;
        }
        float scale = Math.min(widthScale, heightValue / outputHeight);
        int suitableWidth;
        int suitableHeight;
        if (this.hardwareDecode && larger) {
            suitableWidth = (int) (width / scale);
            suitableHeight = (int) (height / scale);
        } else {
            suitableWidth = width;
            suitableHeight = height;
        }
        // Example: 2880x1440 gives a quarter of 720x360, which passes. 1920x1080 fails at a
        // quarter (270 < 360) and at a half (540 is not a multiple of 8), so it keeps full size.
        if (downscale && width >= 720 && width % 2 == 0 && height >= 720 && height % 2 == 0) {
            int[] divisors = {4, 2};
            for (int index = 0; index < 2; index++) {
                int divisor = divisors[index];
                int scaledWidth = suitableWidth / divisor;
                int scaledHeight = suitableHeight / divisor;
                if (scaledWidth >= 360 && scaledWidth % 8 == 0 && scaledHeight >= 360 && scaledHeight % 8 == 0) {
                    suitableHeight = scaledHeight;
                    suitableWidth = scaledWidth;
                    break;
                }
            }
        }
        LogProxy.w("WT", "updateFrameSegment: outputWidth " + outputWidth + " outputHeight " + outputHeight);
        LogProxy.w("WT", "getSutifiedSize: sutifiedWidth " + suitableWidth + " sutifiedHeight " + suitableHeight);
        return new int[]{suitableWidth, suitableHeight};
    }

    /**
     * Returns false when no seek is pending or its frame was already shown. In realtime mode it
     * consumes the pending timestamps and moves the decoder, synchronously through seekToDynamic
     * in non-sync mode, so render then draws the frame reached. Otherwise it publishes
     * currentFrame, possibly a preview set by seekTo, and leaves the timestamps pending for
     * applyPendingSeek on the next render.
     */
    private boolean trySeekingFrameShow() {
        if (videoSeekTimestamp == -1L && audioSeekTimestamp == -1L || seekFrameShown) {
            return false;
        }
        LogProxy.d("VideoStage", "trySeekingFrameShow mVideoSeekTimestamp:" + videoSeekTimestamp
                + " mAudioSeekTimestamp:" + audioSeekTimestamp);
        if (useSeekRealtime) {
            // Clamping at 0 turns a -1 (no pending audio, e.g. a file without audio) into 0.
            long videoTimestamp = Math.max(0L, videoSeekTimestamp);
            long audioTimestamp = Math.max(0L, audioSeekTimestamp);
            frameSegment.lastVideoTimeStamp = videoTimestamp;
            frameSegment.lastAudioTimeStamp = audioTimestamp;
            videoSeekTimestamp = -1L;
            audioSeekTimestamp = -1L;
            try {
                if (syncMode) {
                    videoGrabber.setTimestamp(videoTimestamp);
                } else {
                    grabberTask.seekToDynamic(videoTimestamp);
                }
            } catch (Exception e) {
                LogUtils.e("VideoGrabberTask", e.getMessage());
            }
            if (seekCallback != null && videoSeekTimestamp != -1L) {
                seekCallback.onSeekGrabRequestRender();
            }
            return true;
        }
        if (currentFrame != null) {
            // The frame gap is the duration of one frame: at 25 fps, 1000/25 = 40.
            long gap = (long) (1000.0 / getFrameRate());
            long timeStamp = currentFrame.getTimeStamp();
            frameSegment.videoFrame = currentFrame;
            frameSegment.lastGap = gap;
            frameSegment.lastVideoTimeStamp = timeStamp;
        }
        seekFrameShown = true;
        return true;
    }

    /**
     * The source size is the preview size for preview frames, while the viewport stays at the full
     * frame size, so a downscaled frame fills the same area.
     */
    private void renderYuv() {
        YUVToRGBTexture yuvTexture = this.yuvTexture;
        if (yuvTexture != null) {
            yuvTexture.setSourceWidthAndHeight(fullSizeFrame ? frameWidth : seekFrameWidth,
                    fullSizeFrame ? frameHeight : seekFrameHeight);
            this.yuvTexture.setViewportWidthAndHeight(frameWidth, frameHeight);
            this.yuvTexture.setPreviewDegree(orientation + degree);
            this.yuvTexture.setDisplayMode(displayMode);
            this.yuvTexture.setData(frameData);
            this.yuvTexture.onRender(mTextureBundle, outputWidth, outputHeight);
        }
    }

    /**
     * Returns each cached preview frame to the releaser before clearing the map, so none are
     * leaked.
     */
    private void clearSeekPreviewFrames() {
        Map<Long, BaseFrame> seekPreviewFrames = this.seekPreviewFrames;
        if (seekPreviewFrames != null && seekPreviewFrames.size() > 0) {
            Iterator<Map.Entry<Long, BaseFrame>> iterator = this.seekPreviewFrames.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, BaseFrame> entry = iterator.next();
                BaseFrame frame = entry == null ? null : entry.getValue();
                frameReleaser.release(frame);
            }
            this.seekPreviewFrames.clear();
        }
    }

    /**
     * Realtime-only latch for seekToDynamic; otherwise seekLatch is left as it was.
     */
    private void prepareSeekLatch() {
        if (useSeekRealtime) {
            seekLatch = new CountDownLatch(1);
        }
    }

    /**
     * Unconditional latch for the non-realtime seekTo, which always waits for the grabber thread.
     */
    private void createSeekLatch() {
        seekLatch = new CountDownLatch(1);
    }

    private void prepareRestartLatch() {
        if (useSeekRealtime) {
            restartLatch = new CountDownLatch(1);
        }
    }

    /**
     * Creates the grabber only once per stage lifetime until removal nulls it, and resets the gap
     * and per-second statistics each time it does.
     */
    private void initSyncVideoGrabber(EntityGeneratorProtocol.EntityGenerator generator) throws Exception {
        if (videoGrabber == null) {
            IGrabber grabber = (IGrabber) generator.generateEntity(new Object[]{sourcePath, frameWidth, frameHeight,
                    true, false, hasVideo, hasAudio, videoDuration, videoBitrate});
            videoGrabber = grabber;
            if (grabber == null) {
                throw new CodeMessageException(197131, "\u65e0\u6cd5\u751f\u6210FFmpegGrabber\u5bf9\u8c61");
            }
            if (useRgbaFrame) {
                grabber.setImageMode(2);
            } else {
                grabber.setImageMode(0);
            }
            videoGrabber.setAudioChannels(2);
            videoGrabber.setImageWidth(frameWidth);
            videoGrabber.setImageHeight(frameHeight);
            videoGrabber.setSampleFormat(6);
            videoGrabber.setGrabEnable(true, false);
            lastGrabTimestamp = 0L;
            intervalBlockCount = 0;
            blockCountMap = new HashMap<>();
        }
    }

    /**
     * Main per-render pull, guarded against re-entry. It computes targetVideoTimestamp, decodes
     * video up to it in sync mode, publishes currentFrame to the segment, then fills audio up to
     * the same time. It returns false when no frame could be made, timing just changed, a seek is
     * pending or an exception occurred, so render skips drawing.
     */
    private synchronized boolean grabFrames(RenderContext context) {
        if (grabbing) {
            return false;
        }
        grabbing = true;
        BaseFrame frame = null;
        try {
            frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", null);
            if (frame == null) {
                return false;
            }
            if (timingChanged) {
                timingChanged = false;
                return false;
            }
            double rate = speed * speedRate;
            // Example: speed 2, stage start 10000, render time 13000 and clip start 4000 give 4000
            // + 3000 * 2 = 10000.
            targetVideoTimestamp = (long) (absoluteVideoStartPoint
                    + (context.getRenderAbsoluteDur() - absoluteStartPoint) * rate);
            if (videoSeekTimestamp != -1L) {
                return false;
            }
            long lastVideoTimeStamp = this.frameSegment.lastVideoTimeStamp;
            long gap = (long) (1000.0 / getFrameRate());
            // Sync mode decodes on this thread until passing the target or the clip end; every
            // frame updates currentFrame and the per-second statistics.
            if (syncMode) {
                long limit = Math.min(targetVideoTimestamp, absoluteVideoEndPoint);
                while (lastVideoTimeStamp <= limit && !videoGrabber.isAlreadyAtEnd()) {
                    if (videoGrabber.grabFrame(frame, stageId)) {
                        lastVideoTimeStamp = frame.getTimeStamp();
                        updateCurrentFrame(frame, true);
                        recordFrameTimestamp(frame.getTimeStamp());
                    }
                }
            }
            if (currentFrame != null) {
                long timeStamp = currentFrame.getTimeStamp();
                this.frameSegment.videoFrame = currentFrame;
                this.frameSegment.lastGap = gap;
                this.frameSegment.lastVideoTimeStamp = timeStamp;
            }
            // Non-sync stages without an audio grabber are video only, so nothing else is needed.
            if (audioGrabber == null && !syncMode) {
                renderCount++;
                return true;
            }
            if (audioSeekTimestamp != -1L) {
                return false;
            }
            long lastAudioTimeStamp = this.frameSegment.lastAudioTimeStamp;
            // Audio starts from the earlier of the last audio time and the target, so a seek that
            // moved the target backward still fills from there.
            long audioTimestamp = Math.min(lastAudioTimeStamp, targetVideoTimestamp);
            while (audioTimestamp < targetVideoTimestamp && audioTimestamp <= absoluteVideoEndPoint) {
                if (hasAudio) {
                    if (audioGrabber.isAlreadyAtEnd() && this.frameSegment.videoFrame != null) {
                        // audio ended: pad with silent frames up to the last video frame
                        while (emptyAudioTimestamp <= this.frameSegment.lastVideoTimeStamp) {
                            FrameSegment frameSegment = this.frameSegment;
                            frameSegment.lastAudioTimeStamp = (long) (frameSegment.lastAudioTimeStamp + 23.22F);
                            emptyAudioTimestamp = this.frameSegment.lastAudioTimeStamp;
                            EmptyAudioFrame emptyFrame = new EmptyAudioFrame();
                            emptyFrame.setTimeStamp((long) emptyAudioTimestamp);
                            emptyFrame.setAbsoluteTimeStamp((long) emptyAudioTimestamp);
                            this.frameSegment.audioQueue.offer(emptyFrame);
                        }
                        break;
                    }
                } else if (this.frameSegment.videoFrame != null) {
                    // no audio track: fill with silent frames
                    while (emptyAudioTimestamp <= this.frameSegment.videoFrame.getTimeStamp()
                            - absoluteVideoStartPoint) {
                        EmptyAudioFrame emptyFrame = new EmptyAudioFrame();
                        emptyFrame.setTimeStamp((long) emptyAudioTimestamp);
                        emptyFrame.setAbsoluteTimeStamp((long) emptyAudioTimestamp);
                        this.frameSegment.audioQueue.offer(emptyFrame);
                        emptyAudioTimestamp += 23.22F;
                    }
                    break;
                }
                // A failed audio grab ends audio for this render; the next call resumes from the
                // same point.
                if (audioGrabber != null && !audioGrabber.grabFrame(frame, stageId)) {
                    LogProxy.e("audioGrab", "Stage \u6293\u53d6\u97f3\u9891\u5931\u8d25");
                    break;
                }
                long timeStamp = frame.getTimeStamp();
                // Stale or video-only frames are skipped, so each sample is sent once in timestamp
                // order.
                if (timeStamp >= lastAudioTimeStamp && frame.hasAudioFrame()) {
                    processAudio(frame, timeStamp);
                    audioTimestamp = timeStamp;
                }
            }
            renderCount++;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The scratch frame is released on every exit path, and the grabbing flag is cleared
            // so the next render can grab.
            frameReleaser.release(frame);
            grabbing = false;
        }
    }

    /**
     * Stops the background threads and grabbers and drops currentFrame, but keeps the GL
     * converters and preview frames. The audio grabber is released only in sync mode, because
     * otherwise it comes from grabberCache.
     */
    private void releaseTaskOnRemove(RenderContext context) {
        LogUtils.d("VideoStage", stageId + " releaseTaskOnRemove " + rendering);
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberTask.exitSeekFrame();
            this.grabberTask.setGrabEnabled(false);
            this.grabberTask.release();
            this.grabberTask = null;
        }
        VideoSeekerTask seekerTask = this.seekerTask;
        if (seekerTask != null) {
            seekerTask.stop();
            this.seekerTask = null;
        }
        BaseFrame currentFrame = this.currentFrame;
        if (currentFrame != null) {
            frameReleaser.release(currentFrame);
            this.currentFrame = null;
        }
        frameData = null;
        IGrabber videoGrabber = this.videoGrabber;
        if (videoGrabber != null) {
            videoGrabber.release(stageId);
            this.videoGrabber = null;
        }
        IGrabber audioGrabber = this.audioGrabber;
        if (audioGrabber != null && syncMode) {
            audioGrabber.release(stageId);
            this.audioGrabber = null;
        }
        textureId = -1;
    }

    /**
     * Seek targets are capped 100 below the file duration.
     */
    private long maxSeekTimestamp() {
        return videoDuration - 100L;
    }

    /**
     * The next grab starts from the clip start for both streams.
     */
    private void resetFrameSegment(RenderContext context) {
        frameSegment.reset();
        frameSegment.lastVideoTimeStamp = absoluteVideoStartPoint;
        frameSegment.lastAudioTimeStamp = absoluteVideoStartPoint;
    }

    /**
     * The order matters: parseResource sets the resourceId that parseVideo looks up, and
     * parseVideo sets the videoLength that parseTimelineLength uses as its default.
     */
    private void parseJson(JSONObject object) throws Exception {
        if (!JsonUtil.hasParameter(object, "timeline")) {
            throw new CodeMessageException(197135, "Stage\u6ca1\u6709timeline\u5c5e\u6027");
        }
        parseCommon(object);
        parseResource(object);
        parseVideo(object);
        parseExtras(object);
        parseTimelineStart(object);
        parseTimelineLength(object);
    }

    /**
     * Publishes output size, orientation and the texture bundle to the render context under this
     * stage's id.
     */
    private void updateTextureBundle(RenderContext context) {
        mTextureBundle.width = outputWidth;
        mTextureBundle.height = outputHeight;
        mTextureBundle.orientation = orientation;
        renderContextHelper.setRawWidth(context, mTextureBundle.width);
        renderContextHelper.setRawHeight(context, mTextureBundle.height);
        renderContextHelper.setRawDegree(context, mTextureBundle.orientation);
        renderContextHelper.setTexture(context, "stage", stageId, mTextureBundle);
    }

    /**
     * Creates the PureSessiorTexture for the texture path or the YUVToRGBTexture otherwise, sized
     * to the decode size, and tags the frame segment with this stage's name and id.
     */
    private void initConvert() {
        if ((useRgbaFrame || hardwareDecode) && pureTexture == null) {
            pureTexture = new PureSessiorTexture(true);
            pureTexture.setSourceWidthAndHeight(frameWidth, frameHeight);
            pureTexture.setViewportWidthAndHeight(frameWidth, frameHeight);
        } else if (yuvTexture == null) {
            yuvTexture = new YUVToRGBTexture(true, orientation);
            yuvTexture.setSourceWidthAndHeight(frameWidth, frameHeight);
            yuvTexture.setViewportWidthAndHeight(frameWidth, frameHeight);
        }
        frameSegment.stageName = stageName;
        frameSegment.stageId = stageId;
    }

    /**
     * Order matters: the video grabber, or the grabber thread, is created first because the
     * non-sync audio grabber is paired with the task's grabber. Grabber setup failures throw
     * CodeMessageException; onPreAdded catches and logs them.
     */
    private void initGrabber(boolean withAudio) throws Exception {
        EntityGeneratorProtocol.EntityGenerator generator = EntityGeneratorProtocol.getGenerator("grabber");
        if (generator == null) {
            throw new CodeMessageException(197130,
                    "\u65e0\u6cd5\u627e\u5230FFmpegGrabber\uff0c\u8bf7\u786e\u8ba4\u5df2\u7ecf\u5f15\u7528\u4e86codec\u5e93\uff0c\u5e76\u8fdb\u884c\u4e86\u6ce8\u518c");
        }
        clearAudioQueue();
        createVideoGrabber(generator);
        if (withAudio) {
            initAudioGrabber(generator);
        }
        initVideoGrabber();
        resetSeekState();
    }

    /**
     * Feeds the converter either the frame's texture id or the CPU bytes, then renders into
     * mTextureBundle.
     */
    private void renderTexture(boolean useTextureInput) {
        PureSessiorTexture texture = pureTexture;
        if (texture != null) {
            texture.setSourceWidthAndHeight(fullSizeFrame ? frameWidth : seekFrameWidth,
                    fullSizeFrame ? frameHeight : seekFrameHeight);
            pureTexture.setViewportWidthAndHeight(frameWidth, frameHeight);
            pureTexture.setPreviewDegree(orientation + degree);
            pureTexture.setDisplayMode(displayMode);
            if (useTextureInput) {
                pureTexture.onTextureInput(textureId);
            } else {
                pureTexture.setData(frameData);
            }
            pureTexture.onRender(mTextureBundle, outputWidth, outputHeight);
        }
    }

    /**
     * Releases each queued audio frame before resetting the segment.
     */
    private void clearAudioQueue() {
        FrameSegment frameSegment = this.frameSegment;
        if (frameSegment != null) {
            for (BaseFrame frame : frameSegment.audioQueue) {
                frameReleaser.release(frame);
            }
            this.frameSegment.reset();
        }
    }

    /**
     * released is set only after the teardown, so render keeps returning early from that point on.
     */
    private void releaseInternal() {
        doRelease();
        released = true;
    }

    private boolean isReleased() {
        return released;
    }

    /**
     * Runs at most once because of releaseStarted. exitSeekFrame aborts a seek in progress and
     * release counts down both latches, so no caller stays blocked after the stage is gone. GL
     * converters and preview frames are also freed here.
     */
    private void doRelease() {
        if (releaseStarted) {
            return;
        }
        releaseStarted = true;
        LogUtils.i("VideoStage", stageId + " doRelease");
        clearSeekPreviewFrames();
        releaseConvertInGL();
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberTask.exitSeekFrame();
            this.grabberTask.setGrabEnabled(false);
            this.grabberTask.release();
            this.grabberTask = null;
        }
        VideoSeekerTask seekerTask = this.seekerTask;
        if (seekerTask != null) {
            seekerTask.stop();
            this.seekerTask = null;
        }
        IGrabber videoGrabber = this.videoGrabber;
        if (videoGrabber != null) {
            videoGrabber.release(stageId);
            this.videoGrabber = null;
        }
        IGrabber audioGrabber = this.audioGrabber;
        if (audioGrabber != null && syncMode) {
            audioGrabber.release(stageId);
            this.audioGrabber = null;
        }
        BaseFrame currentFrame = this.currentFrame;
        if (currentFrame != null) {
            frameReleaser.release(currentFrame);
            this.currentFrame = null;
        }
        textureId = -1;
        frameData = null;
        grabEnabledOnAdd = true;
        seekLatch = null;
        restartLatch = null;
    }

    /**
     * Second phase of non-realtime seeking: once seekFrameShown is set, the decoder really moves
     * to the pending target, through a sync-mode restart or the grabber thread's seekTo, which
     * blocks until done. It returns true so render skips drawing for this call.
     */
    private boolean applyPendingSeek() {
        if (useSeekRealtime) {
            return false;
        }
        if (seekFrameShown) {
            long timestamp = Math.max(absoluteVideoStartPoint, videoSeekTimestamp);
            frameSegment.lastVideoTimeStamp = timestamp;
            videoSeekTimestamp = -1L;
            audioSeekTimestamp = -1L;
            try {
                if (syncMode) {
                    videoGrabber.restart(timestamp, stageId);
                } else {
                    grabberTask.seekTo(timestamp);
                }
            } catch (Exception e) {
                LogUtils.e("VideoGrabberTask", e.getMessage());
            }
            seekFrameShown = false;
            if (seekCallback != null && videoSeekTimestamp != -1L) {
                seekCallback.onSeekGrabRequestRender();
            }
            return true;
        }
        return false;
    }

    /**
     * Counts gaps over 100 into intervalBlockCount and frames per second into blockCountMap under
     * key second + 1. Example from the start: frames at 900, 950 and 1010 count one gap (900 - 0)
     * and give blocks 1, then 2, then store {1: 2} and restart the count at 1 for second 1.
     */
    private void recordFrameTimestamp(long timestamp) {
        if (timestamp - this.lastGrabTimestamp > 100L) {
            intervalBlockCount++;
        }
        this.lastGrabTimestamp = timestamp;
        long second = timestamp / 1000L;
        int currentSecond = this.currentSecond;
        if (second == currentSecond) {
            currentSecondBlocks++;
            // In the final second no later frame will trigger a store, so the count is written on
            // every frame.
            if (currentSecond == durationSeconds) {
                blockCountMap.put(currentSecond + 1, currentSecondBlocks);
            }
        } else {
            blockCountMap.put(currentSecond + 1, currentSecondBlocks);
            this.currentSecond = (int) timestamp / 1000;
            currentSecondBlocks = 1;
        }
    }

    /**
     * Reads the file's size, duration, rotation, bitrate and track presence, then checks and
     * converts start_point and length into milliseconds clipped to the file. Any invalid value
     * throws CodeMessageException, so the stage is never built half configured. It finishes by
     * setting the preview interval.
     */
    private void parseVideo(JSONObject object) throws Exception {
        ResourceItem resource = ResourceManager.getInstance().getResource(resourceId);
        if (resource == null || TextUtils.isEmpty(resource.path)) {
            throw new CodeMessageException(197122,
                    "Video\u8d44\u6e90\u6216\u8f93\u5165\u8def\u5f84\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5Json\u3002");
        }
        PercentageStruct speedStruct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(object, "speed", "1"));
        // A percentage speed is divided by 100, so "50%" gives 0.5; a plain number is used as it
        // is.
        speed = (float) (speedStruct.isPercentage ? speedStruct.value / 100.0 : speedStruct.value);
        degree = JsonUtil.getParameterFromJson(object, "degree", 0).intValue();
        videoInfo = new VideoInfo();
        videoInfo.preset_orient = degree;
        videoInfo.preset_speed = speed;
        this.sourcePath = resource.path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            try {
                retriever.setDataSource(this.sourcePath);
            } catch (IllegalArgumentException e) {
                throw new CodeMessageException(197123,
                        "\u89c6\u9891\u8f93\u5165\u539f\u8def\u5f84\u89e3\u6790\u51fa\u9519\uff1a" + this.sourcePath);
            }
            frameWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            frameHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoDuration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoRotation = Integer.valueOf(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            this.videoBitrate = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            // The has-video and has-audio keys are non-empty only when the track exists.
            hasVideo = !TextUtils.isEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            hasAudio = !TextUtils.isEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            videoInfo.url = this.sourcePath;
            videoInfo.duration = videoDuration;
            durationSeconds = (int) videoDuration / 1000;
            videoInfo.orient = videoRotation;
            videoInfo.width = frameWidth;
            videoInfo.height = frameHeight;
        } finally {
            retriever.release();
        }
        // The decode size may be smaller than the file size for large hardware-decoded sources;
        // all later checks use the reduced size.
        int[] size = getSuitableSize(frameWidth, frameHeight, false);
        int width = size[0];
        frameWidth = width;
        int height = size[1];
        frameHeight = height;
        orientation = (baseRotation + videoRotation + 360) % 360;
        if (videoDuration <= 0L || width <= 0 || height <= 0) {
            throw new CodeMessageException(197124,
                    "Video\u8d44\u6e90\u89e3\u6790\u51fa\u9519\uff0cDuration\uff1a" + videoDuration + "\uff0cWidth\uff1a"
                    + frameWidth + "\uff0cHeight\uff1a" + frameHeight);
        }
        // Example: 540x960 has 540 % 8 = 4, so it takes the RGBA path.
        if (width % 8 != 0 || height % 8 != 0) {
            useRgbaFrame = true;
        }
        mediaDuration = videoDuration;
        fromEnd = JsonUtil.getParameterFromJson(object, "from_end", false).booleanValue();
        PercentageStruct startStruct = JsonUtil.parsePercentage(
                JsonUtil.getParameterFromJson(object, "start_point", "0"));
        this.videoStartPoint = startStruct.value;
        startPointIsPercentage = startStruct.isPercentage;
        double startPoint = this.videoStartPoint;
        long start;
        // Percentages must lie in [0, 100): 25% of 60000 is 15000. Absolute values must lie in [0,
        // duration].
        if (startPointIsPercentage) {
            if (startPoint < 0.0 || startPoint >= 100.0) {
                throw new CodeMessageException(197125,
                        "videoStartPoint\u4e0d\u5408\u6cd5\uff0cvideoStartPoint\uff1a" + this.videoStartPoint + "%");
            }
            start = (long) (videoDuration * startPoint / 100.0);
        } else {
            if (startPoint < 0.0 || startPoint > videoDuration) {
                throw new CodeMessageException(197125,
                        "videoStartPoint\u4e0d\u5408\u6cd5\uff0cvideoStartPoint\uff1a" + this.videoStartPoint
                        + "\uff0cvideoDuration\uff1a" + videoDuration);
            }
            start = (long) startPoint;
        }
        absoluteVideoStartPoint = start;
        this.videoStartPoint = absoluteVideoStartPoint;
        PercentageStruct lengthStruct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(object, "length", "0"));
        this.videoLength = lengthStruct.value;
        lengthIsPercentage = lengthStruct.isPercentage;
        double lengthValue = this.videoLength;
        if (lengthValue <= 0.0) {
            throw new CodeMessageException(197126,
                    "videoLength = " + this.videoLength
                    + "\uff0c\u65e0\u6548\uff0cvideoLength\u957f\u5ea6\u6216\u767e\u5206\u6bd4\u5fc5\u987b\u5927\u4e8e\u96f6\u3002");
        }
        long lengthMillis;
        // A percentage length is limited to 100% of the file; an absolute length is taken in
        // milliseconds.
        if (lengthIsPercentage) {
            if (lengthValue > 100.0) {
                throw new CodeMessageException(197126,
                        "videoLength = " + this.videoLength
                        + "%\uff0c\u65e0\u6548\uff0cvideoLength\u767e\u5206\u6bd4\u4e0d\u53ef\u8d85\u8fc7100%");
            }
            lengthMillis = (long) (videoDuration * lengthValue / 100.0);
        } else {
            lengthMillis = (long) lengthValue;
        }
        this.videoLength = lengthMillis;
        double startValue = this.videoStartPoint;
        double endValue = this.videoLength + startValue;
        long duration = videoDuration;
        // Example: start 50000 and length 20000 in a 60000 file trim the length to 10000.
        if (endValue > duration) {
            this.videoLength = duration - startValue;
        }
        double clippedLength = this.videoLength;
        // keep the number of seek preview frames between 20 and 60
        long previewCount = (int) (clippedLength / previewInterval * speedRate);
        double divisor;
        if (previewCount < 20L) {
            divisor = 20.0;
        } else {
            if (previewCount <= 60L) {
                return;
            }
            divisor = 60.0;
        }
        previewInterval = (long) (clippedLength / divisor);
    }

    public void enableSeekPreview() {
        seekPreviewEnabled = true;
    }

    /**
     * Works only when previews are enabled and realtime seeking is off. stopSeeker stops the
     * seeker and saves its progress; otherwise startSeeker starts a fresh seeker from the saved
     * progress while whole 500 steps remain before the clip end. pausedRender passes (false, true)
     * to start, resumedRender (true, true) to stop, and onRemoved (false, false), which does
     * nothing.
     */
    public void updateSeekPreview(boolean stopSeeker, boolean startSeeker) {
        if (seekPreviewEnabled && !useSeekRealtime) {
            double startPoint = this.videoStartPoint;
            long end = (long) (videoLength + startPoint);
            long progress = this.previewProgress;
            if (progress == -1L) {
                progress = (long) startPoint;
            }
            boolean unfinished = progress / 500L < end / 500L;
            if (stopSeeker) {
                VideoSeekerTask seekerTask = this.seekerTask;
                if (seekerTask != null) {
                    this.previewProgress = seekerTask.stop();
                }
            } else if (startSeeker && unfinished) {
                try {
                    // A running seeker is stopped first so only one thread writes
                    // seekPreviewFrames at a time.
                    if (this.seekerTask != null) {
                        this.previewProgress = this.seekerTask.stop();
                    }
                    this.seekerTask = new VideoSeekerTask();
                    this.seekerTask.prepare(this.sourcePath, progress, end);
                    new Thread(this.seekerTask, "seeker_thread").start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public double getSpeedRate() {
        return speedRate;
    }

    public int getBaseRotation() {
        return baseRotation;
    }

    @Override
    public void afterRender(RenderContext context) {}

    @Override
    protected void parseResource(JSONObject object) {
        typeName = "video";
        resourceId = JsonUtil.getParameterFromJson(object, "resource_id", "");
    }

    @Override
    public void beforeRender(RenderContext context) {}

    /**
     * While the stage is added it only refreshes the cache's record of its grabber. Otherwise it
     * handles a change in cache availability: losing the cache entry gets a fresh grabber
     * restarted at the clip start and enabled; gaining one detaches the current grabber and takes
     * the cached one.
     */
    @Override
    public void checkCacheGrabber(boolean sync) {
        if (stageAdded) {
            GrabberCache grabberCache = this.grabberCache;
            if (grabberCache != null && this.grabberTask != null) {
                grabberCache.updateGrabber(stageId, this.grabberTask.getGrabber());
            }
            return;
        }
        if (cacheGrabbing) {
            if (!isCacheGrabberExist()) {
                LogUtils.i("VideoStage", stageId + " checkCacheGrabber from cache to not sync:" + sync);
                cacheGrabbing = false;
                try {
                    this.grabberTask.initNormGrabber(this.sourcePath);
                    if (audioGrabEnabled) {
                        initAudioGrabber(null);
                    }
                } catch (Exception e) {
                    LogUtils.w("VideoStage",
                            stageId + " checkCacheGrabber initGrabber isGrabUserCache false exception:" + e.getMessage());
                }
                resetGrabber(true, sync, absoluteVideoStartPoint);
                this.grabberTask.setGrabEnabled(true);
            }
        } else if (isCacheGrabberExist()) {
            LogUtils.i("VideoStage", stageId + " checkCacheGrabber from not to cache sync:" + sync);
            cacheGrabbing = true;
            VideoGrabberTask grabberTask = this.grabberTask;
            if (grabberTask != null) {
                this.grabberCache.detachGrabber(grabberTask.getGrabber(), stageId);
            }
            try {
                this.grabberTask.initNormGrabber(this.sourcePath);
                initAudioGrabber(null);
            } catch (Exception e) {
                LogUtils.w("VideoStage",
                        stageId + " checkCacheGrabber initGrabber isGrabUserCache true:" + e.getMessage());
            }
        }
    }

    @Override
    protected void parseTimelineLength(JSONObject object) throws Exception {
        // With no timeline length the stage lasts videoLength / speedRate; a given length must be
        // positive and is also stored as the crop duration.
        String parameterFromJson = JsonUtil.getParameterFromJson(object.getJSONObject("timeline"), "length", "");
        if (TextUtils.isEmpty(parameterFromJson)) {
            length = videoLength / speedRate;
            isLengthPercentage = false;
        } else {
            PercentageStruct struct = JsonUtil.parsePercentage(parameterFromJson);
            length = struct.value;
            isLengthPercentage = struct.isPercentage;
            if (length <= 0.0) {
                throw new CodeMessageException(131333,
                        "Length\u975e\u6cd5\uff0clength = " + length
                        + "\u65e0\u6548\uff0c\u5176\u957f\u5ea6\u6216\u767e\u5206\u6bd4\u5fc5\u987b\u5927\u4e8e\u96f6\u3002");
            }
            videoInfo.crop_duration = (float) length;
        }
    }

    public long getAbsoluteVideoLength() {
        return absoluteVideoEndPoint - absoluteVideoStartPoint;
    }

    public long getAbsoluteVideoStartPoint() {
        return absoluteVideoStartPoint;
    }

    @Override
    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    /**
     * Example: degree 90, baseRotation 0 and videoRotation 270 give orientation 270 and a result
     * of 90.
     */
    @Override
    public int getCurrentDegree() {
        return (degree + orientation - videoRotation) % 360;
    }

    /**
     * Output size and frame rate come from whichever video grabber is active; fields stay at their
     * defaults when none exists.
     */
    @Override
    public ExportInfo getExportInfo() {
        ExportInfo info = new ExportInfo();
        if (syncMode && this.videoGrabber != null) {
            info.videoOutputWidth = this.videoGrabber.getImageWidth();
            info.videoOutputHeight = this.videoGrabber.getImageHeight();
            info.frameRate = this.videoGrabber.getFrameRate();
        } else {
            VideoGrabberTask grabberTask = this.grabberTask;
            if (grabberTask != null && grabberTask.grabber != null) {
                info.videoOutputWidth = this.grabberTask.grabber.getImageWidth();
                info.videoOutputHeight = this.grabberTask.grabber.getImageHeight();
                info.frameRate = this.grabberTask.grabber.getFrameRate();
            }
        }
        IGrabber audioGrabber = this.audioGrabber;
        if (audioGrabber != null) {
            info.sampleAudioRateInHz = audioGrabber.getSampleRate();
            info.audioChannels = this.audioGrabber.getAudioChannels();
        }
        return info;
    }

    @Override
    public long getFrameDeltaTime() {
        return frameSegment.lastGap;
    }

    /**
     * Falls back to 25 when no grabber exists or it reports below 1, so gap computations never
     * divide by zero.
     */
    @Override
    public double getFrameRate() {
        double frameRate;
        IGrabber videoGrabber = this.videoGrabber;
        if (!syncMode || videoGrabber == null) {
            VideoGrabberTask grabberTask = this.grabberTask;
            if (grabberTask == null || grabberTask.grabber == null) {
                frameRate = 25.0;
            } else {
                frameRate = this.grabberTask.grabber.getFrameRate();
            }
        } else {
            frameRate = videoGrabber.getFrameRate();
        }
        return !(frameRate < 1.0) ? frameRate : 25.0;
    }

    @Override
    public ImageInfo getImageInfo() {
        return null;
    }

    @Override
    public MusicInfo getMusicInfo() {
        return null;
    }

    @Override
    public StageInfo getStageInfo() {
        stageInfo.stageHash = stageId;
        stageInfo.absoluteLength = getAbsoluteLength();
        stageInfo.absoluteStartPoint = getAbsoluteStartPoint();
        stageInfo.absoluteVideoStartPoint = getAbsoluteVideoStartPoint();
        stageInfo.absoluteVideoLength = getAbsoluteVideoLength();
        stageInfo.videoOriginalLength = videoDuration;
        stageInfo.speed = speed;
        stageInfo.degree = getCurrentDegree();
        stageInfo.sourceUrl = sourcePath;
        stageInfo.sourceWidth = frameWidth;
        return stageInfo;
    }

    /**
     * Hands out the live blockCountMap, so later grabs keep changing what the caller sees.
     */
    @Override
    public VideoInfo getVideoInfo() {
        videoInfo.interval_block_count = intervalBlockCount;
        videoInfo.block_count_one_seconds = blockCountMap;
        return videoInfo;
    }

    /**
     * Asks the cache for a grabber matching this stage's id, source, clip start and timeline
     * start.
     */
    @Override
    public boolean isCacheGrabberExist() {
        return grabberCache.findGrabber(stageId, sourcePath, absoluteVideoStartPoint, absoluteStartPoint) != null;
    }

    public void setGrabEnabledOnAdd(boolean grabEnabledOnAdd) {
        this.grabEnabledOnAdd = grabEnabledOnAdd;
    }

    /**
     * When the grabber came from the cache, lastGrabbedFrameAt is set to where that grabber
     * already is, so grabNormal continues from there. The grabber is then attached and registered
     * with the video and timeline ranges.
     */
    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        stageAdded = true;
        LogUtils.i("VideoStage", this.stageId + " onAdded needInitGrabber " + needInitGrabber + " useSeekRealtime "
                + useSeekRealtime + " needInitConvert " + needInitConvert);
        prepareOnAdded(grabEnabledOnAdd, context);
        if (grabberTask != null) {
            if (isCacheGrabberExist()) {
                grabberTask.syncLastGrabbedFrame();
            }
            this.grabberCache.attachGrabber(grabberTask.getGrabber(), this.stageId);
            grabberCache.registerGrabber(this.stageId, grabberTask.getGrabber(), this.absoluteVideoStartPoint,
                    this.absoluteVideoEndPoint, this.absoluteStartPoint, absoluteLength + this.absoluteStartPoint);
        }
    }

    /**
     * Creates the grabbers and clears the frame segment. Unless a cached grabber is in use, it
     * restarts decoding at the source time for the current render position, capped at
     * maxSeekTimestamp, or at the clip start. Example: render 13000, stage start 10000, speed 1
     * and clip start 4000 restart at 7000.
     */
    @Override
    public void onPreAdded(RenderContext context, boolean sync) {
        super.onPreAdded(context, sync);
        removed = false;
        cacheGrabbing = isCacheGrabberExist();
        LogUtils.i("VideoStage", stageId + " onPreAdded " + this + " sync:" + sync + " isGrabUserCache:" + cacheGrabbing);
        try {
            initGrabber(audioGrabEnabled);
        } catch (Exception e) {
            LogUtils.e("VideoStage", stageId + " onPreAdd initGrabber is error:" + e.getMessage());
            e.printStackTrace();
        }
        resetFrameSegment(context);
        if (needInitGrabber | useSeekRealtime) {
            resetSeekState();
            if (!cacheGrabbing) {
                if (context.getRenderAbsoluteDur() > absoluteStartPoint) {
                    long timestamp = (long) ((context.getRenderAbsoluteDur() - absoluteStartPoint) * getCurSpeed()
                            + absoluteVideoStartPoint);
                    resetGrabber(false, sync, Math.min(maxSeekTimestamp(), timestamp));
                } else {
                    // Jumping to the start is requested only while playback is not paused.
                    resetGrabber(!paused, sync, absoluteVideoStartPoint);
                }
                VideoGrabberTask grabberTask = this.grabberTask;
                if (grabberTask != null) {
                    grabberTask.setGrabEnabled(true);
                }
            }
        }
    }

    /**
     * Runs once per addition because of removed. It detaches from the cache, drops queued audio
     * and stops decoding, while flags make the next onPreAdded and render rebuild the grabbers and
     * converters.
     */
    @Override
    public void onRemoved(RenderContext context) {
        if (removed) {
            return;
        }
        stageAdded = false;
        super.onRemoved(context);
        LogUtils.i("VideoStage", stageId + " onRemoved " + this);
        removed = true;
        needInitGrabber = true;
        needInitConvert = true;
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberCache.detachGrabber(grabberTask.getGrabber(), stageId);
        }
        updateSeekPreview(false, false);
        clearAudioQueue();
        releaseTaskOnRemove(context);
    }

    @Override
    public void pausedRender() {
        LogUtils.i("VideoStage", stageId + " pauseRender");
        paused = true;
        pauseGrabTask();
        updateSeekPreview(false, true);
    }

    @Override
    public void release() {
        releaseInternal();
    }

    @Override
    public void releaseConvertInGL() {
        PureSessiorTexture texture = pureTexture;
        if (texture != null) {
            texture.release();
            pureTexture = null;
        }
        YUVToRGBTexture yuvTexture = this.yuvTexture;
        if (yuvTexture != null) {
            yuvTexture.release();
            this.yuvTexture = null;
        }
        mTextureBundle.textureId = -1;
    }

    /**
     * Per-frame entry point. It first rebuilds converters if needed, then either shows a pending
     * seek frame or carries out a pending seek (returning the segment without drawing), or else
     * grabs normally. It draws only when something new was produced.
     */
    @Override
    public FrameSegment render(RenderContext context) {
        confirmInitConvert();
        if (removed) {
            return frameSegment;
        }
        if (isReleased()) {
            return frameSegment;
        }
        boolean seekShown = trySeekingFrameShow();
        String source;
        if (!removed && seekShown) {
            source = "1";
        } else {
            boolean seekApplied = applyPendingSeek();
            if (!removed && seekApplied) {
                return frameSegment;
            }
            boolean grabbed = grabFrames(context);
            if (removed || !grabbed) {
                return frameSegment;
            }
            source = "2";
        }
        return drawFrame(source, context);
    }

    /**
     * Only non-realtime mode acts: decoding restarts at the clip start and grabbing stays off
     * until something enables it again.
     */
    @Override
    public void repreparedRender(boolean needJumpToStart) {
        LogUtils.i("VideoStage", stageId + " repreparedRender useSeekRealtime " + useSeekRealtime);
        if (!useSeekRealtime) {
            resetGrabber(needJumpToStart, false, absoluteVideoStartPoint);
            resetSeekState();
            VideoGrabberTask grabberTask = this.grabberTask;
            if (grabberTask != null) {
                grabberTask.setGrabEnabled(false);
            }
        }
    }

    /**
     * Rewinds the stage. With a cached grabber it only marks cache use and stops any seek in
     * progress; otherwise it restarts at the clip start and enables grabbing.
     */
    @Override
    public void reset(RenderContext context, boolean sync) {
        stageAdded = false;
        resetFrameSegment(context);
        resetSeekState();
        VideoGrabberTask grabberTask = this.grabberTask;
        if (grabberTask != null) {
            grabberCache.detachGrabber(grabberTask.getGrabber(), stageId);
        }
        if (isCacheGrabberExist()) {
            LogUtils.d("VideoStage", stageId + " reset cache");
            cacheGrabbing = true;
            VideoGrabberTask task = this.grabberTask;
            if (task != null) {
                task.exitSeekFrame();
            }
        } else {
            if (this.grabberTask == null) {
                return;
            }
            LogUtils.d("VideoStage", stageId + " reset not cache");
            resetGrabber(!paused, sync, absoluteVideoStartPoint);
            this.grabberTask.setGrabEnabled(true);
        }
    }

    @Override
    public void resumedRender() {
        LogUtils.i("VideoStage", stageId + " resumedRender");
        paused = false;
        resumeGrabTask();
        updateSeekPreview(true, true);
    }

    public void setVideoStartPoint(long videoStartPoint) {
        this.videoStartPoint = videoStartPoint;
    }

    /**
     * Maps the timeline time to source time, videoStartPoint + (timestamp - stage start) * rate,
     * clamped to [0, maxSeekTimestamp]. Example: start 4000, stage start 10000, timestamp 12500
     * and rate 1 give 6500. A cached preview frame for that bucket is shown at once, and the
     * target is stored as pending for render to consume.
     */
    @Override
    public void seekTo(long timestamp, IStage.SeekGrabCallback seekCallback) {
        this.seekCallback = seekCallback;
        LogUtils.d("VideoStage", stageId + " seekTo:" + timestamp);
        double rate = speed * speedRate;
        long videoTimestamp = (long) (videoStartPoint + (timestamp - absoluteStartPoint) * rate);
        if (videoTimestamp < 0L) {
            videoTimestamp = 0L;
        } else if (videoTimestamp > maxSeekTimestamp()) {
            videoTimestamp = maxSeekTimestamp();
        }
        Map<Long, BaseFrame> seekPreviewFrames = this.seekPreviewFrames;
        if (seekPreviewFrames != null && seekPreviewFrames.size() != 0) {
            // Keys start at 1, matching the seeker, which never stores bucket 0; with interval
            // 500, time 1240 maps to key 2.
            long key = Math.max(1L, videoTimestamp / previewInterval);
            BaseFrame frame = this.seekPreviewFrames.get(key);
            if (frame != null) {
                try {
                    updateCurrentFrame(frame, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        audioSeekTimestamp = hasAudio ? videoTimestamp : -1L;
        videoSeekTimestamp = videoTimestamp;
        VideoGrabberTask grabberTask = this.grabberTask;
        // A seek already in progress on the grabber thread is redirected instead of waiting for a
        // new one.
        if (grabberTask != null && grabberTask.isSeeking()) {
            this.grabberTask.updateSeekTime(videoSeekTimestamp);
        }
        targetVideoTimestamp = videoTimestamp;
        frameSegment.lastAudioTimeStamp = videoTimestamp;
        frameSegment.lastVideoTimeStamp = videoTimestamp;
        seekSyncAudioGrabber();
        IStage.SeekGrabCallback callback = this.seekCallback;
        if (callback != null) {
            callback.onSeekGrabPrepared(videoTimestamp);
        }
    }

    /**
     * Example: clip start 4000, stage length 6000 and speed 0.5 give an end point of 7000.
     */
    @Override
    public void setAbsoluteLength(long stageAbsoluteLength) {
        super.setAbsoluteLength(stageAbsoluteLength);
        frameSegment.stageAbsoluteLength = stageAbsoluteLength;
        absoluteVideoEndPoint = (long) (absoluteVideoStartPoint + stageAbsoluteLength * speed);
    }

    @Override
    public void setAbsoluteStartPoint(long stageAbsoluteStartPoint) {
        super.setAbsoluteStartPoint(stageAbsoluteStartPoint);
        frameSegment.stageAbsoluteStartPoint = stageAbsoluteStartPoint;
    }

    /**
     * Sets the end point and clip length from a timeline length scaled by speed, and makes the
     * next grabFrames skip once.
     */
    public void setAbsoluteVideoLength(long length) {
        timingChanged = true;
        long absoluteVideoStartPoint = this.absoluteVideoStartPoint;
        float lengthValue = length;
        absoluteVideoEndPoint = absoluteVideoStartPoint + (long) (speed * lengthValue);
        videoLength = (long) (lengthValue * speed);
    }

    /**
     * Example: videoStartPoint 4000, stage start 10000, new point 12000 and speed 1 give a clip
     * start of 6000.
     */
    public void setAbsoluteVideoStartPoint(long startPoint) {
        timingChanged = true;
        long offset = (long) ((startPoint - absoluteStartPoint) * speed);
        absoluteVideoStartPoint = (long) (videoStartPoint + offset);
    }

    @Override
    public boolean setStageIdJson(String stageId) throws JSONException {
        AudioInfo audioInfo = this.audioInfo;
        if (audioInfo != null) {
            audioInfo.stageId = stageId;
        }
        return super.setStageIdJson(stageId);
    }

    @Override
    public String toString() {
        return "[" + stageId + ":" + absoluteVideoStartPoint + "\u2014\u2014" + absoluteVideoEndPoint + ","
                + getAbsoluteLength() + "\uff08tl:" + absoluteStartPoint + "\u2014\u2014"
                + (absoluteStartPoint + absoluteLength) + ")]";
    }

    /**
     * Background preview builder: decodes the clip at the seek size from start to end and keeps
     * one frame copy per previewInterval bucket in seekPreviewFrames. progress records how far it
     * got so a later seeker can resume. stop only sets a flag; the thread exits after its current
     * grab and releases the grabber and scratch frame in run's finally.
     */
    private class VideoSeekerTask implements Runnable {
        private IGrabber grabber;
        private long startTimestamp = 0L;
        private long endTimestamp = 0L;
        private volatile long progress = 0L;
        private volatile boolean cancelled = false;

        /**
         * Seeks only when the start is non-zero, because a started grabber is already at the
         * beginning.
         */
        private void startGrabber() throws Exception {
            grabber.start();
            long startTimestamp = this.startTimestamp;
            if (startTimestamp != 0L) {
                grabber.setTimestamp(startTimestamp);
            }
        }

        private void releaseGrabber() {
            IGrabber grabber = this.grabber;
            if (grabber != null) {
                grabber.release(VideoStage.this.stageId);
            }
        }

        /**
         * Stores a copy only for empty buckets other than 0. progress moves to the bucket start
         * unless it is already at or past the frame. Example with interval 500: a frame at 1240
         * fills key 2 and sets progress to 1000. It returns whether progress is still short of the
         * end, which decides whether run continues.
         */
        private boolean grabPreviewFrame(BaseFrame frame) throws Exception {
            boolean grabbed = grabber.grabFrame(frame, VideoStage.this.stageId);
            if (grabbed) {
                long timeStamp = frame.getTimeStamp();
                long interval = VideoStage.this.previewInterval;
                if (VideoStage.this.seekPreviewFrames.get(timeStamp / interval) == null
                        && timeStamp / interval != 0L) {
                    BaseFrame copy = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame",
                            new Object[]{frame});
                    VideoStage.this.seekPreviewFrames.put(timeStamp / interval, copy);
                }
                long aligned = timeStamp / interval * interval;
                long progress = this.progress;
                this.progress = progress >= timeStamp ? progress : aligned;
            }
            return this.progress < endTimestamp;
        }

        /**
         * Computes the downscaled seek size, stores it on the stage for rendering, and builds a
         * grabber that decodes at that size with texture mode off and the same image mode as
         * normal grabbing.
         */
        private void initSeekGrabber(String path) throws Exception {
            int[] size = VideoStage.this.getSuitableSize(VideoStage.this.frameWidth, VideoStage.this.frameHeight, true);
            VideoStage.this.seekFrameWidth = size[0];
            VideoStage.this.seekFrameHeight = size[1];
            if ((grabber = (IGrabber) EntityGeneratorProtocol.getGenerator("grabber")
                    .generateEntity(new Object[]{path, VideoStage.this.seekFrameWidth, VideoStage.this.seekFrameHeight,
                    true, false, VideoStage.this.hasVideo, VideoStage.this.hasAudio, VideoStage.this.videoDuration,
                    VideoStage.this.videoBitrate})) == null) {
                throw new CodeMessageException(197131, "\u65e0\u6cd5\u751f\u6210FFmpegGrabber\u5bf9\u8c61");
            }
            if (VideoStage.this.useRgbaFrame) {
                grabber.setImageMode(2);
            } else {
                grabber.setImageMode(0);
            }
            LogProxy.d("VideoStage", "seek size w=" + VideoStage.this.seekFrameWidth + " h="
                    + VideoStage.this.seekFrameHeight + " raw w=" + VideoStage.this.frameWidth + " h="
                    + VideoStage.this.frameHeight);
            grabber.useTextureMode(false);
            grabber.setImageWidth(VideoStage.this.seekFrameWidth);
            grabber.setImageHeight(VideoStage.this.seekFrameHeight);
            grabber.setSampleFormat(5);
            grabber.setGrabEnable(true, false);
        }

        /**
         * Must be called before the thread starts, because run uses the grabber it creates.
         */
        void prepare(String path, long startTimestamp, long endTimestamp) throws Exception {
            this.startTimestamp = startTimestamp;
            this.endTimestamp = endTimestamp;
            initSeekGrabber(path);
        }

        /**
         * Returns the progress reached so updateSeekPreview can resume from it.
         */
        long stop() {
            cancelled = true;
            return progress;
        }

        @Override
        public void run() {
            BaseFrame frame = null;
            try {
                startGrabber();
                frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[0]);
                for (boolean more = true; !cancelled && more; more = grabPreviewFrame(frame)) {}
            } catch (Exception e) {
                LogUtils.e("VideoSeeker", "graber ERROR: " + e.getMessage());
            } finally {
                FrameReleaser.getInstance().release(frame);
                releaseGrabber();
            }
        }
    }

    /**
     * Decoding thread for non-sync mode. Public methods, called from other threads, set volatile
     * flags; run handles one request per pass in priority order (init, stop, dynamic seek, seek,
     * restart, normal grabbing) and counts down the matching latch so the blocked caller resumes.
     * grabNormal decodes ahead of targetVideoTimestamp, and seekGrab decodes toward
     * lastSeekFrameAt, updating currentFrame as frames arrive.
     */
    private class VideoGrabberTask implements Runnable {
        private volatile IGrabber grabber;
        private volatile boolean needStop;
        private volatile boolean finished;
        private volatile boolean restartPending;
        private volatile boolean needJumpToStart;
        private volatile boolean seekPending;
        private volatile boolean dynamicSeekPending;
        private volatile boolean restarting;
        private volatile boolean seeking;
        /**
         * Timestamp of the last decoded frame, or -1 after a reposition when the position is
         * unknown.
         */
        private volatile long lastGrabbedFrameAt;
        private volatile boolean exitSeek;
        private volatile boolean needInit = false;
        /**
         * Target of the latest seek or restart; -1 means none, so seekNormGrabber falls back to
         * the clip start.
         */
        private volatile long lastSeekFrameAt = -1L;
        /**
         * Seek target already reached, letting seekGrab skip a repeat within 100; grabNormal
         * clears it.
         */
        private volatile long lastReachedSeekAt = -1L;
        private volatile boolean grabEnabled = false;

        public VideoGrabberTask() {}

        private VideoGrabberParams createGrabberParams(String stageId, String path, long videoStartPoint,
                                                       long videoEndPoint, long startPoint, long endPoint, int width,
                                                       int height, long duration, int bitrate) {
            return new VideoGrabberParams(stageId, path, videoStartPoint, videoEndPoint, startPoint, endPoint, width,
                    height, duration, bitrate);
        }

        /**
         * Decodes and discards frames until reaching lastGrabbedFrameAt or the task finishes or
         * the grabber is released.
         */
        private void jumpToStart(BaseFrame frame) {
            long timestamp = -1L;
            while (!finished && timestamp < lastGrabbedFrameAt && !grabber.isReleased()) {
                if (grabber.grabFrame(frame, VideoStage.this.stageId)) {
                    timestamp = frame.getTimeStamp();
                }
            }
        }

        /**
         * Non-sync counterpart of seekSyncAudioGrabber: restarts audio at the seek target, clamped
         * to the clip start.
         */
        private void seekAudioGrabber() {
            if (lastSeekFrameAt != -1L && VideoStage.this.audioGrabber != null && !VideoStage.this.syncMode) {
                long timestamp = Math.max(VideoStage.this.absoluteVideoStartPoint, lastSeekFrameAt);
                VideoStage.this.frameSegment.lastAudioTimeStamp = timestamp;
                try {
                    VideoStage.this.audioGrabber.restart(timestamp, VideoStage.this.stageId);
                } catch (Exception e) {
                    LogUtils.e("VideoStage", "AudioGrabber restart " + e.getMessage());
                }
            }
        }

        private void stopGrabber() {
            grabber.stop();
        }

        /**
         * Moves the grabber to lastSeekFrameAt, or the clip start when none is set, and clears
         * both position markers so later grabbing and seeking start fresh.
         */
        private void seekNormGrabber() throws Exception {
            long timestamp = VideoStage.this.absoluteVideoStartPoint;
            if (lastSeekFrameAt != -1L) {
                timestamp = lastSeekFrameAt;
                LogProxy.d("VideoStage", VideoStage.this.stageId
                        + " seekNormGrabber lastSeekFrameAt=-1  trueCurrentNeed=" + timestamp);
            }
            lastGrabbedFrameAt = -1L;
            lastReachedSeekAt = -1L;
            grabber.restart(timestamp, VideoStage.this.stageId);
        }

        /**
         * Skips when already near the target. It repositions the grabber only when decoding
         * forward would not reach the target sooner: target at or beyond the next key frame
         * (capped at the seek limit), target behind the last frame, or position unknown. Example:
         * key frame at 8000 with interval 2000, last frame 8500: target 9200 decodes forward,
         * target 10500 repositions.
         */
        private void seekGrab(BaseFrame frame) throws Exception {
            if (lastReachedSeekAt != -1L && Math.abs(lastReachedSeekAt - lastSeekFrameAt) <= 100L) {
                return;
            }
            if (grabber.isReleased()) {
                LogUtils.d("VideoStage", VideoStage.this.stageId + " seekGrab but grabber released return");
                return;
            }
            long limit = Math.min(VideoStage.this.maxSeekTimestamp(), VideoStage.this.absoluteVideoEndPoint);
            long nextKeyFrameAt = (grabber.getKeyInterval() + grabber.getLastKeyFrameAt()) / 1000L;
            // only reposition when the target is not reachable by decoding forward
            if ((nextKeyFrameAt <= limit ? nextKeyFrameAt : limit) <= lastSeekFrameAt
                    || lastSeekFrameAt < lastGrabbedFrameAt || lastGrabbedFrameAt == -1L) {
                grabber.setTimestamp(lastSeekFrameAt);
            }
            lastGrabbedFrameAt = -1L;
            seeking = true;
            exitSeek = false;
            // Captured once: the loop runs only if the seek was requested through one of these
            // flags, and stops on restart, stop, finish, release or exitSeekFrame.
            boolean seekRequested = dynamicSeekPending || restarting || seekPending;
            long currentTimeMillis = System.currentTimeMillis();
            while (seekRequested && !restartPending && !needStop && !finished && !grabber.isReleased() && !exitSeek) {
                if (lastGrabbedFrameAt >= lastSeekFrameAt) {
                    lastReachedSeekAt = lastSeekFrameAt;
                    break;
                }
                if (!grabber.grabFrame(frame, VideoStage.this.stageId) || grabber.isReleased()) {
                    break;
                }
                long timeStamp = frame.getTimeStamp();
                // Every decoded frame is shown, so the picture moves while a long seek decodes.
                VideoStage.this.updateCurrentFrame(frame, true);
                lastGrabbedFrameAt = timeStamp;
            }
            LogUtils.d("VideoStage_seekGrab",
                    VideoStage.this.stageId + " seek cost time:" + (System.currentTimeMillis() - currentTimeMillis)
                    + " lastSeekFrameAt:" + lastSeekFrameAt + ",lastGrabbedFrameAt:" + lastGrabbedFrameAt);
            seeking = false;
        }

        /**
         * Decodes until the last frame reaches targetVideoTimestamp or a seek, restart or disable
         * interrupts. Only frames within one frame span of the target are copied to currentFrame.
         * Example: 25 fps and rate 2 give a span of 80, so with target 10000 only frames after
         * 9920 are shown. The first grab is always tried; later ones only while grabs succeed.
         */
        private void grabNormal(BaseFrame frame) throws Exception {
            double rate = VideoStage.this.speed * VideoStage.this.speedRate;
            long target = VideoStage.this.targetVideoTimestamp;
            long frameSpan = (long) (1000.0 / VideoStage.this.getFrameRate() * rate);
            if (lastReachedSeekAt != -1L) {
                lastReachedSeekAt = -1L;
            }
            boolean grabbed = false;
            for (boolean first = true; (grabbed || first) && grabEnabled && !dynamicSeekPending && !seekPending
                    && !restartPending && lastGrabbedFrameAt < target && !grabber.isReleased(); first = false) {
                grabbed = grabber.grabFrame(frame, VideoStage.this.stageId);
                if (grabbed) {
                    lastGrabbedFrameAt = frame.getTimeStamp();
                    if (lastGrabbedFrameAt > target - frameSpan && !grabber.isReleased()) {
                        VideoStage.this.updateCurrentFrame(frame, true);
                    }
                }
            }
        }

        /**
         * Obtains a grabber from grabberCache keyed by this stage's video and timeline ranges.
         * Only a freshly prepared grabber is configured and initialized, on the calling thread,
         * and copies its metadata into videoInfo.
         */
        private void initNormGrabber(String path) throws Exception {
            long currentTimeMillis = System.currentTimeMillis();
            long endPoint = VideoStage.this.absoluteStartPoint + VideoStage.this.absoluteLength;
            VideoGrabberParams params = createGrabberParams(VideoStage.this.stageId, path,
                    VideoStage.this.absoluteVideoStartPoint, VideoStage.this.absoluteVideoEndPoint,
                    VideoStage.this.absoluteStartPoint, endPoint, VideoStage.this.frameWidth,
                    VideoStage.this.frameHeight, VideoStage.this.videoDuration, VideoStage.this.videoBitrate);
            boolean needInit = VideoStage.this.grabberCache.prepareVideoGrabber(params);
            grabber = VideoStage.this.grabberCache.obtainVideoGrabber(params);
            if (grabber == null) {
                throw new CodeMessageException(197131, "\u65e0\u6cd5\u751f\u6210Grabber\u5bf9\u8c61");
            }
            if (needInit) {
                if (VideoStage.this.useRgbaFrame) {
                    grabber.setImageMode(2);
                } else {
                    grabber.setImageMode(0);
                }
                grabber.setAudioChannels(2);
                grabber.setImageWidth(VideoStage.this.frameWidth);
                grabber.setImageHeight(VideoStage.this.frameHeight);
                grabber.setSampleFormat(6);
                grabber.setGrabEnable(true, false);
                grabber.init();
                VideoStage.this.videoInfo.video_bitrate = grabber.getVideoBitrate();
                VideoStage.this.videoInfo.fps = grabber.getFrameRate();
                VideoStage.this.videoInfo.video_mine = grabber.getVideoMime();
                LogUtils.d("VideoStage",
                        VideoStage.this.stageId + "initNormGrabber done " + grabber.hashCode() + " cost:"
                        + (System.currentTimeMillis() - currentTimeMillis));
            }
        }

        /**
         * Restarts the shared audio grabber at the restart point and refreshes videoInfo's audio
         * fields unless the grabber has been released.
         */
        private void resetAudioGrabber(long timestamp) {
            if (VideoStage.this.audioGrabber != null && timestamp != -1L) {
                LogUtils.d("VideoStage", VideoStage.this.stageId + " resetGrabber audio");
                try {
                    VideoStage.this.audioGrabber.restart(timestamp, VideoStage.this.stageId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!VideoStage.this.audioGrabber.isReleased()) {
                    VideoStage.this.videoInfo.audio_sample_rate = VideoStage.this.audioGrabber.getSelfSampleRate();
                    VideoStage.this.videoInfo.audio_bitrate = VideoStage.this.audioGrabber.getAudioBitrate();
                    VideoStage.this.videoInfo.audio_mine = VideoStage.this.audioGrabber.getAudioMime();
                }
            }
        }

        /**
         * Caller side of a restart: sets the target and the pending flag for run. When sync is
         * true and realtime seeking is on, it blocks until run counts down the fresh restartLatch;
         * otherwise no restart latch exists and awaitLatch returns at once.
         */
        void restart(long lastSeekFrameAt, boolean needJumpToStart, boolean sync) {
            LogUtils.d("VideoStage",
                    "VideoGrabberTask " + VideoStage.this.stageId + " restart from:" + lastSeekFrameAt
                    + " needJumpToStart:" + needJumpToStart + " sync:" + sync);
            if (sync) {
                VideoStage.this.prepareRestartLatch();
            }
            needStop = false;
            finished = false;
            restartPending = true;
            this.needJumpToStart = needJumpToStart;
            this.lastSeekFrameAt = lastSeekFrameAt;
            if (sync) {
                try {
                    VideoStage.this.awaitLatch(VideoStage.this.restartLatch);
                } catch (InterruptedException e) {
                    VideoStage.this.restartLatch = null;
                    LogUtils.w("VideoStage", VideoStage.this.stageId + " restart syncAwait error:" + e.getMessage());
                }
            }
            LogProxy.d("VideoStage", VideoStage.this.stageId + " restart from=" + lastSeekFrameAt
                    + " needJumpToStart=" + needJumpToStart);
        }

        /**
         * Runs on the grabber thread: audio restart first, then the video reposition, an optional
         * jump, and in realtime mode a seekGrab with restarting set so its loop is allowed to run.
         */
        void doRestart(BaseFrame frame) {
            LogUtils.d("VideoStage", "VideoGrabberTask " + VideoStage.this.stageId + " doRestart");
            restartPending = false;
            try {
                resetAudioGrabber(lastSeekFrameAt);
                seekNormGrabber();
                if (needJumpToStart) {
                    jumpToStart(frame);
                    needJumpToStart = false;
                }
                restarting = true;
                if (VideoStage.this.useSeekRealtime) {
                    seekGrab(frame);
                }
                restarting = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IGrabber getGrabber() {
            return grabber;
        }

        boolean isSeeking() {
            return seeking;
        }

        /**
         * Sets exitSeek and aborts a blocking grabFrame, so a seek in progress ends quickly; it
         * does nothing when no seek is running.
         */
        void exitSeekFrame() {
            if (isSeeking()) {
                LogUtils.d("VideoStage", "VideoGrabberTask " + VideoStage.this.stageId + " exitSeekFrame");
                exitSeek = true;
                grabber.exitGrabFrame(VideoStage.this.stageId);
            }
        }

        /**
         * The grabber's last normal frame time is divided by 1000 to match the frame timestamps
         * used here.
         */
        void syncLastGrabbedFrame() {
            lastGrabbedFrameAt = grabber.getLastNormFrameAt() / 1000L;
        }

        void setGrabEnabled(boolean grabEnabled) {
            this.grabEnabled = grabEnabled;
        }

        /**
         * Makes run exit at its next loop check and counts down both latches so no caller stays
         * blocked; the IGrabber itself is not released here.
         */
        void release() {
            finished = true;
            grabEnabled = false;
            seekPending = false;
            dynamicSeekPending = false;
            lastGrabbedFrameAt = -1L;
            lastReachedSeekAt = -1L;
            VideoStage.this.countDownLatch(VideoStage.this.seekLatch);
            VideoStage.this.countDownLatch(VideoStage.this.restartLatch);
        }

        /**
         * With no request pending and grabbing disabled, the loop just continues.
         */
        @Override
        public void run() {
            BaseFrame frame = null;
            try {
                frame = (BaseFrame) EntityGeneratorProtocol.generateEntity("grabber_frame", new Object[0]);
                while (!finished) {
                    if (needInit) {
                        needInit = false;
                        grabber.init();
                        VideoStage.this.videoInfo.video_bitrate = grabber.getVideoBitrate();
                        VideoStage.this.videoInfo.fps = grabber.getFrameRate();
                        VideoStage.this.videoInfo.video_mine = grabber.getVideoMime();
                    }
                    if (needStop) {
                        stopGrabber();
                        needStop = false;
                        continue;
                    }
                    CountDownLatch latch;
                    if (dynamicSeekPending) {
                        // A restart pending alongside a dynamic seek takes precedence and also
                        // counts down restartLatch; seekLatch is counted down after either branch.
                        if (restartPending) {
                            doRestart(frame);
                            VideoStage.this.countDownLatch(VideoStage.this.restartLatch);
                        } else {
                            seekAudioGrabber();
                            seekGrab(frame);
                        }
                        dynamicSeekPending = false;
                        latch = VideoStage.this.seekLatch;
                    } else if (seekPending) {
                        seekAudioGrabber();
                        seekNormGrabber();
                        seekPending = false;
                        latch = VideoStage.this.seekLatch;
                    } else {
                        if (!restartPending) {
                            if (grabEnabled) {
                                grabNormal(frame);
                            }
                            continue;
                        }
                        doRestart(frame);
                        latch = VideoStage.this.restartLatch;
                    }
                    VideoStage.this.countDownLatch(latch);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (frame != null) {
                    VideoStage.this.frameReleaser.release(frame);
                }
            }
        }

        /**
         * Non-realtime seek: creates seekLatch and blocks until run finishes seekNormGrabber. A
         * repeated target already reached returns at once; while a seek is pending, only the
         * target is updated and the call does not wait.
         */
        void seekTo(long lastSeekFrameAt) {
            LogUtils.d("VideoStage", "VideoGrabberTask " + VideoStage.this.stageId + " seekTo:" + lastSeekFrameAt
                    + seekPending);
            if (lastSeekFrameAt == this.lastSeekFrameAt && lastGrabbedFrameAt == lastSeekFrameAt) {
                return;
            }
            if (seekPending) {
                this.lastSeekFrameAt = lastSeekFrameAt;
            } else {
                VideoStage.this.createSeekLatch();
                needStop = false;
                seekPending = true;
                this.lastSeekFrameAt = lastSeekFrameAt;
                try {
                    VideoStage.this.awaitLatch(VideoStage.this.seekLatch);
                } catch (InterruptedException e) {
                    VideoStage.this.seekLatch = null;
                    LogUtils.w("VideoStage", VideoStage.this.stageId + " seekTo syncAwait error:" + e.getMessage());
                }
            }
        }

        /**
         * Moves the target only backward and only while still ahead of the last frame. Example:
         * target 8000 and last frame 5000 accept 6000 and ignore 9000.
         */
        void updateSeekTime(long lastSeekFrameAt) {
            if (lastSeekFrameAt < 0L) {
                return;
            }
            if (lastSeekFrameAt < this.lastSeekFrameAt && lastSeekFrameAt > lastGrabbedFrameAt) {
                this.lastSeekFrameAt = lastSeekFrameAt;
                grabber.updateSeekToTime(lastSeekFrameAt);
            }
        }

        /**
         * Realtime seek: requests a seekGrab on the grabber thread and blocks on seekLatch,
         * created only in realtime mode, until run finishes it. A target equal to both the last
         * target and the last frame returns immediately.
         */
        void seekToDynamic(long lastSeekFrameAt) {
            if (lastSeekFrameAt == this.lastSeekFrameAt && lastSeekFrameAt == lastGrabbedFrameAt) {
                return;
            }
            VideoStage.this.prepareSeekLatch();
            dynamicSeekPending = true;
            needStop = false;
            this.lastSeekFrameAt = lastSeekFrameAt;
            LogProxy.d("VideoStageKT", VideoStage.this.stageId + " seekToDynamic timestamp=" + lastSeekFrameAt);
            try {
                VideoStage.this.awaitLatch(VideoStage.this.seekLatch);
            } catch (InterruptedException e) {
                VideoStage.this.seekLatch = null;
                LogUtils.w("VideoStage", VideoStage.this.stageId + " seekToDynamic syncAwait error:" + e.getMessage());
            }
        }
    }

    /**
     * Builds stages from argument arrays: 4 items (json, sync, width, height) without a cache; 5
     * with the cache last; 6 with the audio flag then the cache. Only the 6-item form can turn
     * audio grabbing off; any other shape yields null.
     */
    public static class Generator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] os) throws Exception {
            return os.length == 4
                    ? (ENTITY) new VideoStage((JSONObject) os[0], ((Boolean) os[1]).booleanValue(),
                    ((Integer) os[2]).intValue(), ((Integer) os[3]).intValue(), true)
                    : os.length == 5 && os[4] instanceof GrabberCache
                    ? (ENTITY) new VideoStage((JSONObject) os[0], ((Boolean) os[1]).booleanValue(),
                    ((Integer) os[2]).intValue(), ((Integer) os[3]).intValue(), true, (GrabberCache) os[4])
                    : os.length == 6 && os[5] instanceof GrabberCache
                    ? (ENTITY) new VideoStage((JSONObject) os[0], ((Boolean) os[1]).booleanValue(),
                    ((Integer) os[2]).intValue(), ((Integer) os[3]).intValue(), ((Boolean) os[4]).booleanValue(),
                    (GrabberCache) os[5]) : null;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String s, Object[] os) throws Exception {
            return null;
        }
    }
}
