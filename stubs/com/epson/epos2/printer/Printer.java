// Device stand-in for the Epson ePOS2 SDK: a printer that connects only to a device that Discovery
// holds, and prints a job there when that device is ready.
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;

public class Printer {
    public static final int TM_T82 = 11;
    public static final int MODEL_ANK = 0;
    public static final int PARAM_DEFAULT = -2;
    public static final int CUT_FEED = 1;
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PAPER_OK = 0;
    public static final int PAPER_EMPTY = 2;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERR_COVER_OPEN = 4;
    public static final int CODE_ERR_EMPTY = 7;

    private DeviceInfo device;
    private ReceiveListener listener;
    private Bitmap image;
    private boolean cut;

    public Printer(int series, int lang, Context context) {
    }

    public void setReceiveEventListener(ReceiveListener receiveListener) {
        listener = receiveListener;
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode, int halftone,
                         double brightness, int compress) throws Epos2Exception {
        image = Bitmap.createBitmap(data, x, y, width, height);
    }

    public void addCut(int type) throws Epos2Exception {
        cut = true;
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        for (DeviceInfo held : Discovery.devices) {
            if (held.getTarget().equals(target)) {
                device = held;
                return;
            }
        }
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }

    public void beginTransaction() throws Epos2Exception {
        if (device == null) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
    }

    /**
     * Unlike the Epson SDK, whose sendData returns at once and reports the result later through
     * onPtrReceive, this stub picks the code from the held device's status and calls the listener
     * before returning, ignoring timeout.
     */
    public void sendData(int timeout) throws Epos2Exception {
        beginTransaction();
        PrinterStatusInfo status = device.status;
        int code = status.coverOpen == TRUE ? CODE_ERR_COVER_OPEN
                : status.paper == PAPER_EMPTY ? CODE_ERR_EMPTY : CODE_SUCCESS;
        if (code == CODE_SUCCESS) {
            device.printedImage = image;
            device.printedCut = cut;
        }
        if (listener != null) {
            listener.onPtrReceive(this, code, status, null);
        }
    }

    public PrinterStatusInfo getStatus() {
        return device == null ? null : device.status;
    }

    public void endTransaction() throws Epos2Exception {
    }

    public void disconnect() throws Epos2Exception {
        device = null;
    }

    public void clearCommandBuffer() {
        image = null;
        cut = false;
    }
}
