package com.dortefen.bangjob.permission;

import java.io.PrintStream;

/**
 * System.out / System.err 输出的统一出口
 */
public class PrintStreamProxy {

    public static void println(PrintStream stream, Object msg) {
        stream.println(msg);
    }
}
