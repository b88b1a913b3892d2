package com.nordedex.iseek.license;

import com.nordedex.activation.OsSpecificDirectory;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies the trusted storage libraries of the installation's OS directory (e.g. linux64) into the installation
 * directory, or removes them from there again.
 */
public class TrustedStorageLibManager {

    private final File workingDir;
    private final File osSpecificDir;
    private final boolean copy;

    private TrustedStorageLibManager(String workingDir, String osSpecificDir, boolean copy) {
        this.workingDir = new File(workingDir);
        this.osSpecificDir = new File(workingDir, osSpecificDir);
        this.copy = copy;
    }

    /**
     * @param osSpecificDir the OS directory's name, prefix and bits, e.g. "linux64"
     */
    public static TrustedStorageLibManager getCopier(String workingDir, String osSpecificDir) {
        return new TrustedStorageLibManager(workingDir, osSpecificDir, true);
    }

    /**
     * @param bits "32" or "64"; the OS prefix is added here
     */
    public static TrustedStorageLibManager getRemover(String workingDir, String bits) {
        return new TrustedStorageLibManager(workingDir, OsSpecificDirectory.getOsSpecificPrefix() + bits, false);
    }

    /**
     * Copies or removes each file that the OS directory holds; a missing OS directory is a failure too.
     *
     * @param failOnError true raises a failure unchecked, false prints it to standard error and goes on
     */
    public void manageTrustedStorageLibs(boolean failOnError) {
        File[] libs = osSpecificDir.listFiles(File::isFile);
        if(libs == null) {
            fail(new IOException("no trusted storage libraries directory " + osSpecificDir), failOnError);
            return;
        }
        for(File lib : libs) {
            File installed = new File(workingDir, lib.getName());
            try {
                if(copy) {
                    Files.copy(lib.toPath(), installed.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else {
                    Files.deleteIfExists(installed.toPath());
                }
            } catch(IOException e) {
                fail(e, failOnError);
            }
        }
    }

    private static void fail(IOException e, boolean failOnError) {
        if(failOnError) {
            throw new UncheckedIOException(e);
        }
        System.err.println("Trusted storage libraries: " + e);
    }
}
