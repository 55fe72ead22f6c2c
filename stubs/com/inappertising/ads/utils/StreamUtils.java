/*
 * Stand-in for the ad SDK's StreamUtils (the real SDK cannot be had): hands on to commons-io.
 */
package com.inappertising.ads.utils;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    public static String streamToString(InputStream is) throws IOException {
        return IOUtils.toString(is, StandardCharsets.UTF_8);
    }
}
