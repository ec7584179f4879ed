package com.dortefen.hrg.client.bsdifflib;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * bsdiff 差分包（BSDIFF40 格式）的合并
 */
public class BSDiffUtils {

    /**
     * @return 0 成功，-1 失败
     */
    public static int bspatch(String oldFile, String patchFile, String newFile) throws IOException {
        byte[] oldData = Files.readAllBytes(new File(oldFile).toPath());
        byte[] patch = Files.readAllBytes(new File(patchFile).toPath());
        if (patch.length < 32 || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
            return -1;
        }
        long ctrlLen = offtin(patch, 8);
        long diffLen = offtin(patch, 16);
        long newSize = offtin(patch, 24);
        if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
            return -1;
        }
        byte[] newData = new byte[(int) newSize];
        try (DataInputStream ctrl = block(patch, 32, ctrlLen);
             DataInputStream diff = block(patch, 32 + ctrlLen, diffLen);
             DataInputStream extra = block(patch, 32 + ctrlLen + diffLen, patch.length - 32 - ctrlLen - diffLen)) {
            int oldPos = 0;
            int newPos = 0;
            byte[] buf = new byte[24];
            while (newPos < newSize) {
                ctrl.readFully(buf);
                long addLen = offtin(buf, 0);
                long copyLen = offtin(buf, 8);
                long seek = offtin(buf, 16);
                if (addLen < 0 || copyLen < 0 || newPos + addLen + copyLen > newSize) {
                    return -1;
                }
                diff.readFully(newData, newPos, (int) addLen);
                for (int i = 0; i < addLen; i++) {
                    if (oldPos + i >= 0 && oldPos + i < oldData.length) {
                        newData[newPos + i] += oldData[oldPos + i];
                    }
                }
                newPos += addLen;
                oldPos += addLen;
                extra.readFully(newData, newPos, (int) copyLen);
                newPos += copyLen;
                oldPos += seek;
            }
        }
        try (FileOutputStream out = new FileOutputStream(newFile)) {
            out.write(newData);
        }
        return 0;
    }

    private static DataInputStream block(byte[] patch, long offset, long len) throws IOException {
        InputStream in = new ByteArrayInputStream(patch, (int) offset, (int) len);
        return new DataInputStream(new BZip2CompressorInputStream(in));
    }

    /**
     * bsdiff 的 8 字节整数：小端，最高位为符号位
     */
    private static long offtin(byte[] buf, int offset) {
        long y = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = (y << 8) | (buf[offset + i] & 0xFF);
        }
        return (buf[offset + 7] & 0x80) != 0 ? -y : y;
    }
}
