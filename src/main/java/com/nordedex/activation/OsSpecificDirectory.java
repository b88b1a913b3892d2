package com.nordedex.activation;

import com.nordedex.utilities.Utils;

import java.util.Locale;

/**
 * Names the installation's directory for this OS's libraries: the prefix followed by the bits, e.g. linux64.
 */
public class OsSpecificDirectory {

    /**
     * The platform's name in lower case: "windows", "macos" or "linux".
     */
    public static String getOsSpecificPrefix() {
        return Utils.getPlatform().name().toLowerCase(Locale.ENGLISH);
    }
}
