/*
 * Uninstaller condition, true only on Windows for an administrator; evaluate casts args[0] to the
 * uninstaller context and args[1] to the uninstall action before calling eval and boxing the
 * result.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_79 extends Script
{
    private boolean eval(com.install4j.api.context.UninstallerContext context,
            com.install4j.api.actions.UninstallAction action) throws Exception
    {
        return (com.install4j.api.Util.isWindows() && com.install4j.api.Util
                .isAdminUser());
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext) args[0],
                (com.install4j.api.actions.UninstallAction) args[1]));
    }
}
