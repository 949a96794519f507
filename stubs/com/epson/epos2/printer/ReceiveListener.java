// Device stand-in for the Epson ePOS2 SDK: what a printer reports a job's result to.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
