/*
 * True only on Windows when the user is not an administrator; evaluate casts its two arguments,
 * calls eval and boxes the boolean through PrimitiveWrapper.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_72 extends Script
{
    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.screens.InstallerScreen screen) throws Exception
    {
        // Off Windows the && short-circuits, so isAdminUser is never called there.
        return (com.install4j.api.Util.isWindows() && !com.install4j.api.Util
                .isAdminUser());
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.screens.InstallerScreen) args[1]));
    }
}
