/*
 * True on Windows for an administrator when os.arch is anything but "x86"; evaluate casts its two
 * arguments, calls eval and boxes the result.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_76 extends Script
{
    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction action) throws Exception
    {
        // Only the exact string "x86" is excluded, so "i386" still returns true once the first two
        // checks pass.
        return (com.install4j.api.Util.isWindows() && com.install4j.api.Util
                .isAdminUser() && !System.getProperty("os.arch").equals("x86"));
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }
}
