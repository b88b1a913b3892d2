/*
 * Install action that copies trusted storage libraries into the installation directory and removes
 * them, on Windows only, during uninstall or rollback. The two nested subclasses fix the bit width
 * given to the constructor. Install joins that width to an OS-specific prefix to name the source
 * for the copier, while removal passes the bare width to the remover. Both install and uninstall
 * return true once the manager call returns, so the installer is not told the step failed.
 */
package com.nordedex.installer;

import com.nordedex.activation.OsSpecificDirectory;
import com.nordedex.geneious.publicapi.utilities.SystemUtilities;
import com.nordedex.iseek.license.TrustedStorageLibManager;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

/**
 * Copies trusted storage shared libraries to the installation directory, and removes them again on uninstall.
 */
public abstract class CopyTrustedStorageLibsAction extends AbstractInstallOrUninstallAction {

    /**
     * Bit-width suffix, "32" or "64" in the subclasses below. It is appended to the OS prefix on
     * install and passed alone on removal.
     */
    private String bits;

    public static class ThirtyTwoBit extends CopyTrustedStorageLibsAction {
        public ThirtyTwoBit() {
            super("32");
        }
    }

    public static class SixtyFourBit extends CopyTrustedStorageLibsAction {
        public SixtyFourBit() {
            super("64");
        }
    }


    /**
     * Package-private, so a width can only be supplied by subclasses in this package.
     */
    CopyTrustedStorageLibsAction(String bits) {
        this.bits = bits;
    }


    @Override
    public boolean install(InstallerContext context) throws UserCanceledException {
        // On macOS nothing is copied and the step still reports success.
        if(SystemUtilities.isMac()) {
            return true;
        }
        String workingDir = context.getInstallationDirectory().getAbsolutePath();
        // The width is appended with no separator, so a prefix P gives P32 or P64.
        String osSpecificDir = OsSpecificDirectory.getOsSpecificPrefix() + this.bits;

        TrustedStorageLibManager.getCopier(workingDir, osSpecificDir).manageTrustedStorageLibs(true);
        return true;
    }

    @Override
    public boolean uninstall(UninstallerContext context) throws UserCanceledException {
        return uninstall(context.getInstallationDirectory().getAbsolutePath());
    }

    private boolean uninstall(String workingDir) {
        // Removal runs only on Windows, while copying runs on every non-Mac system, so copies made
        // on Linux stay in place after uninstall.
        if(!SystemUtilities.isWindows()) {
            return true;
        }

        TrustedStorageLibManager.getRemover(workingDir, bits).manageTrustedStorageLibs(true);
        return true;
    }

    @Override
    public void rollback(InstallerContext context) {
        // Rollback reuses the removal path, so it too does nothing off Windows.
        uninstall(context.getInstallationDirectory().getAbsolutePath());
    }
}
