/*
 * True when running on Linux; evaluate casts the context and screen arguments, calls eval and
 * boxes the boolean through PrimitiveWrapper so the caller receives an Object.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_78 extends Script
{
    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.screens.InstallerScreen screen) throws Exception
    {
        return com.install4j.api.Util.isLinux();
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.screens.InstallerScreen) args[1]));
    }
}
