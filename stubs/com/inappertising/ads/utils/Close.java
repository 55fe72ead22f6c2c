/*
 * Stand-in for the ad SDK's Close (the real SDK cannot be had): hands on to commons-io.
 */
package com.inappertising.ads.utils;

import org.apache.commons.io.IOUtils;

import java.io.Closeable;

public class Close {

    public static void safeClose(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }
}
