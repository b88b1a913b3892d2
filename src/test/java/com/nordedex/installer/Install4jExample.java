/*
 * Runs one install or uninstall pass outside install4j and prints each result. It builds a proxy
 * context that answers only the installation directory, loads the compiled condition scripts by
 * number and evaluates them, then calls the actions on that directory. During install the screen
 * scripts and scripts 75 and 76 are only printed, while 73 and 74 decide which of the two trusted
 * storage actions runs before the licensing service action. During uninstall both action scripts
 * are printed, but both actions run whatever they return.
 */
package com.nordedex.installer;

import com.install4j.api.beans.Bean;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.lang.reflect.Proxy;

/**
 * Plays install4j's part, which can't run here: evaluates the condition scripts through install4j's own
 * Script.evaluate and runs the actions on the installation directory named on the command line.
 * Usage: install|uninstall DIR
 */
public class Install4jExample {

    public static void main(String[] args) throws Exception {
        if(args.length != 2 || !(args[0].equals("install") || args[0].equals("uninstall"))) {
            throw new IllegalArgumentException("usage: install|uninstall <installation directory>");
        }
        // Made absolute so a relative argument never reaches the actions as a relative path.
        File installationDirectory = new File(args[1]).getAbsoluteFile();
        CopyTrustedStorageLibsAction thirtyTwoBit = new CopyTrustedStorageLibsAction.ThirtyTwoBit();
        CopyTrustedStorageLibsAction sixtyFourBit = new CopyTrustedStorageLibsAction.SixtyFourBit();
        if(args[0].equals("install")) {
            InstallerContext context = context(InstallerContext.class, installationDirectory);
            for(String screenScript : new String[] {"72", "77", "78"}) {
                print("screen condition " + screenScript, evaluate(screenScript, context, null));
            }
            // The casts unbox the results, so a script that returns anything but a Boolean stops
            // the run here with an exception.
            boolean install32 = (Boolean)evaluate("73", context, thirtyTwoBit);
            boolean install64 = (Boolean)evaluate("74", context, sixtyFourBit);
            print("action condition 73 (ThirtyTwoBit)", install32);
            print("action condition 74 (SixtyFourBit)", install64);
            print("action condition 75 (ThirtyTwoBit)", evaluate("75", context, thirtyTwoBit));
            print("action condition 76 (SixtyFourBit)", evaluate("76", context, sixtyFourBit));
            if(install32) {
                print("CopyTrustedStorageLibsAction.ThirtyTwoBit install", thirtyTwoBit.install(context));
            }
            if(install64) {
                print("CopyTrustedStorageLibsAction.SixtyFourBit install", sixtyFourBit.install(context));
            }
            print("InstallLicensingServiceAction install", new InstallLicensingServiceAction().install(context));
        } else {
            UninstallerContext context = context(UninstallerContext.class, installationDirectory);
            print("uninstall action condition 79 (ThirtyTwoBit)", evaluate("79", context, thirtyTwoBit));
            print("uninstall action condition 80 (SixtyFourBit)", evaluate("80", context, sixtyFourBit));
            print("CopyTrustedStorageLibsAction.ThirtyTwoBit uninstall", thirtyTwoBit.uninstall(context));
            print("CopyTrustedStorageLibsAction.SixtyFourBit uninstall", sixtyFourBit.uninstall(context));
        }
    }

    /**
     * A context whose installation directory is the given one; it answers nothing else.
     */
    static <T extends Context> T context(Class<T> type, File installationDirectory) {
        // Every call on the proxy comes here, including toString, equals and hashCode, which Proxy
        // routes to the handler too. Anything except getInstallationDirectory throws, so a script
        // or action that needs more from the context fails loudly.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if(method.getName().equals("getInstallationDirectory")) {
                return installationDirectory;
            }
            throw new UnsupportedOperationException(method.getName() + " is not played by this example");
        }));
    }

    /**
     * Loads I4jScript_Internal_ + number and evaluates it as install4j does.
     */
    static Object evaluate(String number, Context context, Bean bean) throws Exception {
        // The script classes live in the unnamed package as I4jScript_Internal_ plus the number,
        // and each needs an accessible no-argument constructor; no further arguments are passed to
        // evaluate.
        Script script = (Script)Class.forName("I4jScript_Internal_" + number).getDeclaredConstructor().newInstance();
        return script.evaluate(context, bean, new Object[0]);
    }

    private static void print(String what, Object result) {
        System.out.println(what + ": " + result);
    }
}
