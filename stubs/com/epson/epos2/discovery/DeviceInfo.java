// Device stand-in for the Epson ePOS2 SDK: a device Discovery reports. As a stand-in it is also the
// printer itself: its status, and the last job it printed, for a test to read.
package com.epson.epos2.discovery;

import android.graphics.Bitmap;

import com.epson.epos2.printer.PrinterStatusInfo;

public class DeviceInfo {
    private final String deviceName;
    private final String target;
    public final PrinterStatusInfo status;
    public Bitmap printedImage;
    public boolean printedCut;

    public DeviceInfo(String deviceName, String target, PrinterStatusInfo status) {
        this.deviceName = deviceName;
        this.target = target;
        this.status = status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTarget() {
        return target;
    }
}
