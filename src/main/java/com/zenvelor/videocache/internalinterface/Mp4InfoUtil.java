package com.zenvelor.videocache.internalinterface;

import com.zenvelor.videocache.log.WLogUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the top-level boxes of a (partly) cached mp4 file.
 */
public class Mp4InfoUtil {

    private static final String LOG_TAG = "Mp4InfoUtil";
    private static final int MOOV = 0x6d6f6f76;
    private static final int MDAT = 0x6d646174;
    private static final int MVHD = 0x6d766864;

    /**
     * null when neither box is reached within the cached bytes.
     */
    public static MoovInfo obtainMoovInfo(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long[] moov = findBox(file, MOOV, 0);
            long[] mdat = findBox(file, MDAT, 0);
            if (moov != null && (mdat == null || moov[0] < mdat[0])) {
                long mdatOffset = mdat != null ? mdat[0] : moov[0] + moov[1];
                return new MoovInfo(moov[0], moov[1], mdatOffset, false);
            }
            if (mdat != null) {
                return new MoovInfo(mdat[0] + mdat[1], 0, mdat[0], true);
            }
        } catch (IOException e) {
            WLogUtils.e(LOG_TAG, "obtainMoovInfo error:" + e);
        }
        return null;
    }

    /**
     * Duration from mvhd; the bitrate is the media data's size over that duration. null when no
     * moov box is cached.
     */
    public static MediaInfo obtainMediaInfo(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long[] moov = findBox(file, MOOV, 0);
            if (moov == null || moov[0] + moov[1] > file.length()) {
                return null;
            }
            long[] mvhd = findChild(file, moov, MVHD);
            long[] mdat = findBox(file, MDAT, 0);
            if (mvhd == null || mdat == null) {
                return new MediaInfo(0, 0, true);
            }
            file.seek(mvhd[0] + 8);
            int version = file.readUnsignedByte();
            file.skipBytes(3);
            long timescale;
            long duration;
            if (version == 1) {
                file.skipBytes(16);
                timescale = file.readInt() & 0xffffffffL;
                duration = file.readLong();
            } else {
                file.skipBytes(8);
                timescale = file.readInt() & 0xffffffffL;
                duration = file.readInt() & 0xffffffffL;
            }
            if (timescale <= 0 || duration <= 0) {
                return new MediaInfo(0, 0, true);
            }
            long durationMs = duration * 1000 / timescale;
            long bitrate = durationMs > 0 ? (mdat[1] - 8) * 8 * 1000 / durationMs : 0;
            return new MediaInfo(durationMs, bitrate, false);
        } catch (IOException e) {
            WLogUtils.e(LOG_TAG, "obtainMediaInfo error:" + e);
            return new MediaInfo(0, 0, true);
        }
    }

    /**
     * {offset, size} of the first top-level box of the type, reading headers from start on.
     */
    private static long[] findBox(RandomAccessFile file, int type, long start) throws IOException {
        long offset = start;
        long length = file.length();
        while (offset + 8 <= length) {
            long[] header = readHeader(file, offset, length);
            if (header == null) {
                return null;
            }
            if (header[1] == type) {
                return new long[]{offset, header[0]};
            }
            offset += header[0];
        }
        return null;
    }

    private static long[] findChild(RandomAccessFile file, long[] parent, int type) throws IOException {
        long offset = parent[0] + 8;
        long end = parent[0] + parent[1];
        while (offset + 8 <= end) {
            long[] header = readHeader(file, offset, end);
            if (header == null) {
                return null;
            }
            if (header[1] == type) {
                return new long[]{offset, header[0]};
            }
            offset += header[0];
        }
        return null;
    }

    /**
     * {size, type}; a size of 1 reads the 64-bit size, 0 runs to the end.
     */
    private static long[] readHeader(RandomAccessFile file, long offset, long end) throws IOException {
        file.seek(offset);
        long size = file.readInt() & 0xffffffffL;
        int type = file.readInt();
        if (size == 1) {
            if (offset + 16 > file.length()) {
                return null;
            }
            size = file.readLong();
        } else if (size == 0) {
            size = end - offset;
        }
        if (size < 8) {
            return null;
        }
        return new long[]{size, type};
    }
}
