// Device stand-in for the Epson ePOS2 SDK: what Discovery reports each device found to.
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
