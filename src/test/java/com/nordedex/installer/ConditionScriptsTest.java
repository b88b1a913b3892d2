/*
 * Evaluates the compiled condition scripts through Install4jExample.evaluate, with a context whose
 * installation directory is the current directory, and checks the Boolean each returns. The first
 * test leaves os.name as the machine reports it, so its expectations hold only where that names
 * Linux; the second sets os.arch to a 32-bit and then a 64-bit value.
 */
package com.nordedex.installer;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import org.junit.After;
import org.junit.Test;

import java.io.File;

import static com.nordedex.installer.Install4jExample.context;
import static com.nordedex.installer.Install4jExample.evaluate;
import static org.junit.Assert.assertEquals;

/**
 * The condition scripts evaluated through Script.evaluate, as install4j calls them, on this Linux machine.
 */
public class ConditionScriptsTest {

    /**
     * Captured per test instance, before archScriptsChooseOneBitWidth overwrites it, and put back
     * after each test.
     */
    private final String osArch = System.getProperty("os.arch");
    private final File directory = new File(".");
    private final InstallerContext installerContext = context(InstallerContext.class, directory);

    @After
    public void restoreOsArch() {
        System.setProperty("os.arch", osArch);
    }

    @Test
    public void onLinuxOnlyTheLinuxScreenHolds() throws Exception {
        assertEquals(true, evaluate("78", installerContext, null));
        assertEquals(false, evaluate("72", installerContext, null));
        assertEquals(false, evaluate("77", installerContext, null));
        assertEquals(false, evaluate("75", installerContext, new CopyTrustedStorageLibsAction.ThirtyTwoBit()));
        assertEquals(false, evaluate("76", installerContext, new CopyTrustedStorageLibsAction.SixtyFourBit()));
        UninstallerContext uninstallerContext = context(UninstallerContext.class, directory);
        assertEquals(false, evaluate("79", uninstallerContext, new CopyTrustedStorageLibsAction.ThirtyTwoBit()));
        assertEquals(false, evaluate("80", uninstallerContext, new CopyTrustedStorageLibsAction.SixtyFourBit()));
    }

    @Test
    public void archScriptsChooseOneBitWidth() throws Exception {
        // For each of these two values exactly one script holds: x86 selects the ThirtyTwoBit one
        // and amd64 the SixtyFourBit one.
        System.setProperty("os.arch", "x86");
        assertEquals(true, evaluate("73", installerContext, new CopyTrustedStorageLibsAction.ThirtyTwoBit()));
        assertEquals(false, evaluate("74", installerContext, new CopyTrustedStorageLibsAction.SixtyFourBit()));
        System.setProperty("os.arch", "amd64");
        assertEquals(false, evaluate("73", installerContext, new CopyTrustedStorageLibsAction.ThirtyTwoBit()));
        assertEquals(true, evaluate("74", installerContext, new CopyTrustedStorageLibsAction.SixtyFourBit()));
    }
}
