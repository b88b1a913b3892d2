package com.nordedex.utilities;

import java.util.Locale;

public class Utils {

    public enum Platform {
        Windows,
        MacOS,
        /** Every platform that is neither Windows nor Mac. */
        Linux
    }

    /**
     * The platform that the os.name system property names, read at each call.
     */
    public static Platform getPlatform() {
        String osName = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);
        if(osName.startsWith("windows")) {
            return Platform.Windows;
        }
        if(osName.startsWith("mac")) {
            return Platform.MacOS;
        }
        return Platform.Linux;
    }
}
