/*
 * Installs the licensing service into a licensing_service subfolder of the installation directory,
 * but only on platforms other than macOS and Windows. Uninstall simply returns true and rollback
 * is empty, so nothing installed here is removed by this action.
 */
package com.nordedex.installer;

import com.nordedex.activation.LicensingServiceInstallation;
import com.nordedex.utilities.Utils;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.io.File;

public class InstallLicensingServiceAction extends AbstractInstallOrUninstallAction {

    @Override
    public boolean install(InstallerContext context) throws UserCanceledException {
        // Only installed here on platforms other than Mac and Windows
        Utils.Platform platform = Utils.getPlatform();
        if(platform == Utils.Platform.MacOS || platform == Utils.Platform.Windows) {
            return true;
        }

        File workingDirectory = context.getInstallationDirectory();
        // The path is built by concatenating the directory's string form, so a relative
        // installation directory gives a relative service folder.
        File serviceInstallDir = new File(workingDirectory + File.separator + "licensing_service");
        LicensingServiceInstallation.install(serviceInstallDir);
        return true;
    }

    @Override
    public boolean uninstall(UninstallerContext context) throws UserCanceledException {
        return true;
    }

    @Override
    public void rollback(InstallerContext context) {
    }
}
