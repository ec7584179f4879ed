package com.dortefen.infosecurity.detector;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 模拟器相关信息探测 类：查找各类模拟器特有的驱动、管道与文件
 */
public class EmulatorInfoDetector {

    private static final String[] QEMU_DRIVERS = {"goldfish"};
    private static final String[] QEMU_PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] QEMU_FILES = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace",
            "/system/bin/qemu-props"};
    private static final String[] GENY_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    private static final String[] X86_FILES = {"ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc"};
    private static final String[] ANDY_FILES = {"fstab.andy", "ueventd.andy.rc"};
    private static final String[] NOX_FILES = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};

    private final Context mContext;

    public EmulatorInfoDetector(Context context) {
        mContext = context;
    }

    /**
     * The tty driver list names goldfish only on the QEMU-based emulator.
     */
    public boolean hasQEmuDrivers() {
        for (File file : new File[]{new File("/proc/tty/drivers"), new File("/proc/cpuinfo")}) {
            if (!file.exists() || !file.canRead()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    for (String driver : QEMU_DRIVERS) {
                        if (line.contains(driver)) {
                            return true;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public boolean hasQEmuPipes() {
        return anyExists(QEMU_PIPES);
    }

    public boolean hasQEmuFiles() {
        return anyExists(QEMU_FILES);
    }

    public boolean hasGenyFiles() {
        return anyExists(GENY_FILES);
    }

    public boolean hasX86Files() {
        return anyExists(X86_FILES);
    }

    public boolean hasAndyFiles() {
        return anyExists(ANDY_FILES);
    }

    public boolean hasNoxFiles() {
        return anyExists(NOX_FILES);
    }

    /**
     * Names under /system/bin, or an empty list when it cannot be read.
     */
    public List<String> getSystemBinFileList() {
        String[] names = new File("/system/bin").list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    private static boolean anyExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
