package com.nordedex.activation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Puts the licensing service, a class-path resource beside this class, into a directory of its own.
 */
public class LicensingServiceInstallation {

    private static final String SERVICE_NAME = "licensing_service";

    /**
     * Creates serviceInstallDir and copies the service into it, executable. A failure is raised unchecked,
     * since the install4j action that calls this can throw no checked I/O exception.
     */
    public static void install(File serviceInstallDir) {
        File service = new File(serviceInstallDir, SERVICE_NAME);
        try(InputStream in = LicensingServiceInstallation.class.getResourceAsStream(SERVICE_NAME + "/" + SERVICE_NAME)) {
            if(in == null) {
                throw new FileNotFoundException("licensing service resource " + SERVICE_NAME + " is not on the class path");
            }
            Files.createDirectories(serviceInstallDir.toPath());
            Files.copy(in, service.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
        service.setExecutable(true, false);
    }
}
