/*
 * True only on Windows when the user has administrator rights; evaluate casts the context and
 * action arguments, calls eval and boxes the boolean through PrimitiveWrapper.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_75 extends Script
{
    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction action) throws Exception
    {
        // Off Windows the && short-circuits, so isAdminUser is not called.
        return (com.install4j.api.Util.isWindows() && com.install4j.api.Util
                .isAdminUser());
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }
}
