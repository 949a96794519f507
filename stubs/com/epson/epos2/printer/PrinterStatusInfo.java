// Device stand-in for the Epson ePOS2 SDK: a printer's state; a test sets it on a held device.
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    public int connection = Printer.TRUE;
    public int online = Printer.TRUE;
    public int coverOpen = Printer.FALSE;
    public int paper = Printer.PAPER_OK;

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    public int getCoverOpen() {
        return coverOpen;
    }

    public int getPaper() {
        return paper;
    }
}
