package com.dortefen.client.core.logger.core;

/**
 * 日志行的排版方式
 */
public abstract class PrintStyle {

    private LogPrinter printer;

    void setPrinter(LogPrinter printer) {
        this.printer = printer;
    }

    protected LogPrinter getPrinter() {
        return printer;
    }

    public abstract String format(String tag, String message);
}
