/*
 * Runs the installer actions as install4j would, each on a fresh temporary installation directory,
 * and picks the platform by setting os.name, which Utils.getPlatform reads at every call. So each
 * test sets os.name before it calls an action, and restoreOsName puts the captured value back
 * afterwards so later tests see the machine's own OS. The tests check what each call returns and
 * which files end up in the directory.
 */
package com.nordedex.installer;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import static com.nordedex.installer.Install4jExample.context;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The actions called as install4j calls them, on a temporary installation directory.
 */
public class ActionsTest {

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test method, so this holds the real value before any
     * test changes it.
     */
    private final String osName = System.getProperty("os.name");

    @After
    public void restoreOsName() {
        System.setProperty("os.name", osName);
    }

    /** An installation directory whose OS directory holds libA and libB. */
    private File installation(String osSpecificDir) throws IOException {
        // libA and libB get different contents so a test can tell which source file was copied to
        // which name.
        File directory = temporaryFolder.newFolder();
        File libs = new File(directory, osSpecificDir);
        libs.mkdir();
        Files.write(new File(libs, "libA").toPath(), "a".getBytes());
        Files.write(new File(libs, "libB").toPath(), "b".getBytes());
        return directory;
    }

    /**
     * File.list gives no fixed order, so the names are sorted before they are compared with sorted
     * expected arrays.
     */
    private static String[] names(File directory) {
        String[] names = directory.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void installCopiesTheOsDirectoryOnLinux() throws Exception {
        System.setProperty("os.name", "Linux");
        File directory = installation("linux64");
        assertTrue(new CopyTrustedStorageLibsAction.SixtyFourBit().install(context(InstallerContext.class, directory)));
        // The OS directory stays where it was, and only its two files are added beside it.
        assertArrayEquals(new String[] {"libA", "libB", "linux64"}, names(directory));
        assertArrayEquals("b".getBytes(), Files.readAllBytes(new File(directory, "libB").toPath()));
    }

    @Test
    public void installCopiesNothingOnMac() throws Exception {
        System.setProperty("os.name", "Mac OS X");
        File directory = installation("macos64");
        assertTrue(new CopyTrustedStorageLibsAction.SixtyFourBit().install(context(InstallerContext.class, directory)));
        assertArrayEquals(new String[] {"macos64"}, names(directory));
    }

    @Test(expected = UncheckedIOException.class)
    public void installFailsWithoutTheOsDirectory() throws Exception {
        System.setProperty("os.name", "Linux");
        // Only linux64 exists, so the 32-bit action finds no linux32, and the test expects that
        // failure raised unchecked instead of printed.
        new CopyTrustedStorageLibsAction.ThirtyTwoBit().install(context(InstallerContext.class, installation("linux64")));
    }

    @Test
    public void uninstallAndRollbackRemoveTheLibrariesOnWindowsOnly() throws Exception {
        File directory = installation("windows64");
        File libA = new File(directory, "libA");
        File libB = new File(directory, "libB");
        File other = new File(directory, "other");
        // Files with the library names are created directly in the installation directory, plus
        // other, which no OS directory holds.
        for(File file : new File[] {libA, libB, other}) {
            file.createNewFile();
        }
        CopyTrustedStorageLibsAction action = new CopyTrustedStorageLibsAction.SixtyFourBit();

        System.setProperty("os.name", "Linux");
        assertTrue(action.uninstall(context(UninstallerContext.class, directory)));
        assertTrue(libA.exists() && libB.exists());

        // Windows 10 starts with windows, so the platform becomes Windows, whose prefix plus 64
        // matches the windows64 directory built above; libA and libB go and other stays.
        System.setProperty("os.name", "Windows 10");
        assertTrue(action.uninstall(context(UninstallerContext.class, directory)));
        assertArrayEquals(new String[] {"other", "windows64"}, names(directory));

        libA.createNewFile();
        action.rollback(context(InstallerContext.class, directory));
        assertFalse(libA.exists());
        assertTrue(other.exists());
    }

    @Test
    public void licensingServiceIsInstalledExecutableOnLinux() throws Exception {
        System.setProperty("os.name", "Linux");
        File directory = temporaryFolder.newFolder();
        assertTrue(new InstallLicensingServiceAction().install(context(InstallerContext.class, directory)));
        // The installation directory gets a licensing_service directory that holds a file of the
        // same name.
        assertTrue(new File(directory, "licensing_service/licensing_service").canExecute());
    }

    @Test
    public void licensingServiceIsNotInstalledOnWindows() throws Exception {
        System.setProperty("os.name", "Windows 10");
        File directory = temporaryFolder.newFolder();
        assertTrue(new InstallLicensingServiceAction().install(context(InstallerContext.class, directory)));
        assertEquals(0, directory.list().length);
    }
}
