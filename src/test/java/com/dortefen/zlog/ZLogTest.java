package com.dortefen.zlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dortefen.zlog.abs.IZLogFileMgr;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.errors.ZLogInitError;
import com.dortefen.zlog.workers.ZLogBaseWorker;
import com.dortefen.zlog.workers.ZLogBaseWriter;
import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;
import com.dortefen.zlog.workers.log.DefCommLogFileMgr;
import com.dortefen.zlog.workers.log.DefCommLogWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ZLogTest {

    static String uid = "u1";
    static File root;
    static TestFileMgr fileMgr;

    /** Appends each formatted line to <prefix>.txt and flushes at once. */
    static class TextWriter extends ZLogBaseWriter {
        File file;
        boolean switching;

        @Override
        public void openLogFile(String cacheDir, String logDir, String prefix, String key, boolean compress) {
            file = new File(logDir, prefix + ".txt");
            switching = false;
        }

        @Override
        protected void writeLogFile(String msg) {
            try (FileWriter w = new FileWriter(file, true)) {
                w.write(msg + "\n");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public boolean isLogReadyWrite() {
            return file != null && !switching;
        }

        @Override
        public void setSwitchLogFileFlag(boolean flag) {
            switching = flag;
        }

        @Override
        public void flushBuffer(boolean sync) {
        }

        @Override
        public void closeLogFile() {
            file = null;
        }
    }

    static class TestFileMgr extends DefCommLogFileMgr {
        String prefix(boolean force) {
            return getLogFileInfo(force).logNamePrefix;
        }

        java.util.List<LogFileDesc> mConfigDataForTest() {
            return mConfigData.getAllLogRecordList();
        }
    }

    static TextWriter writer = new TextWriter();

    @Before
    public void init() throws Exception {
        if (root != null) {
            return;
        }
        root = Files.createTempDirectory("zlog").toFile();
        ZLogBaseAppEnv env = new ZLogBaseAppEnv() {
            @Override
            protected String getProductName() {
                return "test";
            }

            @Override
            public Application getApplication() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public File getZLogRootDir() {
                return root;
            }

            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public int getCurNetType() {
                return 0;
            }

            @Override
            public boolean isNetAvailable() {
                return false;
            }

            @Override
            public boolean isUserLogin() {
                return true;
            }

            @Override
            public boolean checkHasPermission(String[]... p) {
                return true;
            }
        };
        ZLogWorkerBaseConfig config = new ZLogWorkerBaseConfig() {
            @Override
            public String getWorkerName() {
                return "log";
            }

            @Override
            public String getEncryptKey() {
                return "";
            }
        };
        fileMgr = new TestFileMgr();
        ArrayList<ZLogBaseWorker> workers = new ArrayList<>();
        workers.add(new DefCommLogWorker(config, writer, null, fileMgr));
        ZLog.getInstance().init(env, workers, DefCommLogWorker.class, null);
    }

    @Test
    public void loggedLineReachesTheWorkersFile() throws Exception {
        ZLog.logI("Job", "published job 42");
        String text = "";
        for (int i = 0; i < 300 && !text.contains("published job 42"); i++) {
            Thread.sleep(50);
            File file = writer.file;
            text = file != null && file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        }
        assertTrue(text, text.contains("[2][1][Job]"));
        assertTrue(text.contains("published job 42"));
        assertTrue(new File(root, "log/cache/config.cfg").exists());
    }

    @Test
    public void initRejectsMissingArgumentsEvenAfterInit() {
        try {
            ZLog.getInstance().init(null, Collections.emptyList(), DefCommLogWorker.class, null);
            fail();
        } catch (ZLogInitError expected) {
        }
        try {
            ZLog.getInstance().init(ZLog.getAppEnv(), new ArrayList<>(), null, null);
            fail();
        } catch (ZLogInitError expected) {
        }
    }

    @Test
    public void logFileSwitchesOnlyWhenTheUserChangesOrForced() {
        synchronized (fileMgr) {
            String first = fileMgr.prefix(false);
            assertEquals(first, fileMgr.prefix(false));
            String forced = fileMgr.prefix(true);
            assertNotEquals(first, forced);
            uid = "u2";
            String other = fileMgr.prefix(false);
            uid = "u1";
            assertNotEquals(forced, other);
            int open = 0;
            for (LogFileDesc d : fileMgr.mConfigDataForTest()) {
                if (d.end == -1) open++;
            }
            assertEquals(1, open);
        }
    }
}
