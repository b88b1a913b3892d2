/*
 * Uninstaller condition, true on Windows for an administrator when os.arch is not exactly "x86";
 * evaluate casts the uninstaller context and action, calls eval and boxes the boolean.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_80 extends Script
{
    private boolean eval(com.install4j.api.context.UninstallerContext context,
            com.install4j.api.actions.UninstallAction action) throws Exception
    {
        // Only "x86" is excluded, so an os.arch of "i386" still passes.
        return (com.install4j.api.Util.isWindows() && com.install4j.api.Util
                .isAdminUser() && !System.getProperty("os.arch").equals("x86"));
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext) args[0],
                (com.install4j.api.actions.UninstallAction) args[1]));
    }
}
