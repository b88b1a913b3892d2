package com.nordedex.geneious.publicapi.utilities;

import com.nordedex.utilities.Utils;

/**
 * Platform questions, answered through {@link Utils#getPlatform()} so that the OS is decided in one place.
 */
public class SystemUtilities {

    public static boolean isMac() {
        return Utils.getPlatform() == Utils.Platform.MacOS;
    }

    public static boolean isWindows() {
        return Utils.getPlatform() == Utils.Platform.Windows;
    }
}
