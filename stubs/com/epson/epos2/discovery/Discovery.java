// Device stand-in for the Epson ePOS2 SDK: discovery reports the devices this stand-in holds, the
// ones in devices, which a test or the start fills.
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.List;

public class Discovery {
    /** The printers in reach of this machine. */
    public static final List<DeviceInfo> devices = new ArrayList<>();
    public static DiscoveryListener listener;

    /**
     * Unlike the SDK's network search, reports held devices before start returns and ignores the
     * filter.
     */
    public static void start(Context context, FilterOption filter, DiscoveryListener discoveryListener) throws Epos2Exception {
        listener = discoveryListener;
        for (DeviceInfo device : new ArrayList<>(devices)) {
            discoveryListener.onDiscovery(device);
        }
    }

    public static void stop() throws Epos2Exception {
        listener = null;
    }
}
