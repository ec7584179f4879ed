package com.dortefen.client.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class CoreUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void versionCompareIsNumericPerSegment() {
        assertEquals(1, VersionUtil.compare("3.10.0", "3.9"));
        assertEquals(0, VersionUtil.compare("3.2", "3.2.0"));
        assertEquals(-1, VersionUtil.compare("", "1.0"));
    }

    @Test
    public void mobileAndEmailChecks() {
        assertTrue(RegexUtil.checkMobile("13812345678"));
        assertFalse(RegexUtil.checkMobile("23812345678"));
        assertFalse(RegexUtil.checkMobile("1381234567"));
        assertTrue(RegexUtil.checkEmail("hr@example.com"));
        assertFalse(RegexUtil.checkEmail("hr@example"));
    }

    @Test
    public void badNumbersParseToZero() {
        assertEquals(0, NumberUtils.parseInt(null));
        assertEquals(0, NumberUtils.parseInt("12a"));
        assertEquals(42L, NumberUtils.parseLong(" 42 "));
    }

    @Test
    public void fileWrittenAppendedReadAndDirDeleted() {
        File dir = new File(tmp.getRoot(), "a/b");
        File file = new File(dir, "c.txt");
        assertTrue(FileUtil.writeStringToFile(file, "招", false));
        assertTrue(FileUtil.writeStringToFile(file, "聘", true));
        assertEquals("招聘", FileUtil.readFileToString(file));
        assertEquals(6, FileUtil.getFileSize(file.getPath()));
        assertTrue(FileUtil.deleteFileDir(new File(tmp.getRoot(), "a")));
        assertFalse(FileUtil.fileExists(file.getPath()));
    }
}
