package com.ralvatix.one.master.utility;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {

    /**
     * Returns the first non-loopback address of this device, IPv4 or IPv6 as asked, or "" when
     * there is none. An IPv6 address loses its zone suffix, e.g. "fe80::1%wlan0" gives "fe80::1".
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    String address = addr.getHostAddress();
                    boolean isIPv4 = address.indexOf(':') < 0;
                    if (useIPv4 == isIPv4) {
                        return isIPv4 ? address : address.split("%")[0].toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
