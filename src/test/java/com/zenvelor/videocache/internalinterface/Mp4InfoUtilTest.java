package com.zenvelor.videocache.internalinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Mp4InfoUtilTest {

    private static byte[] box(String type, byte[] body) {
        return ByteBuffer.allocate(8 + body.length).putInt(8 + body.length).put(type.getBytes()).put(body).array();
    }

    private static final byte[] FTYP = box("ftyp", "isom\0\0\0\0".getBytes());
    // mvhd v0: timescale 1000, duration 2000 (2 s)
    private static final byte[] MOOV = box("moov", box("mvhd", ByteBuffer.allocate(20).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(2000).array()));
    private static final byte[] MDAT = box("mdat", new byte[1000]);

    private static String write(byte[]... boxes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] b : boxes) {
            out.write(b);
        }
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), out.toByteArray());
        return file.getAbsolutePath();
    }

    @Test
    public void moovAtHeadGivesItsRangeAndBitrate() throws Exception {
        String path = write(FTYP, MOOV, MDAT);
        MoovInfo moov = Mp4InfoUtil.obtainMoovInfo(path);
        assertTrue(moov.isValid());
        assertEquals(16, moov.getFileOffset());
        assertEquals(MOOV.length, moov.getMoovLength());
        assertEquals(16 + MOOV.length, moov.getMdatOffset());
        MediaInfo media = Mp4InfoUtil.obtainMediaInfo(path);
        assertTrue(media.isValid());
        assertEquals(2000, media.getDurationMs());
        assertEquals(4000, media.getVideoBitrate());
    }

    @Test
    public void moovAfterMediaDataPointsPastIt() throws Exception {
        String path = write(FTYP, MDAT);
        MoovInfo moov = Mp4InfoUtil.obtainMoovInfo(path);
        assertFalse(moov.isValid());
        assertTrue(moov.isMoovAtTail());
        assertEquals(16 + MDAT.length, moov.getFileOffset());
        assertEquals(null, Mp4InfoUtil.obtainMediaInfo(path));
    }
}
