/*
 * True when os.arch is neither "i386" nor "x86", for example "amd64"; evaluate casts the context
 * and action arguments, calls eval and boxes the boolean.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_74 extends Script
{
    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction action) throws Exception
    {
        java.util.List x86Archs = java.util.Arrays.asList("i386", "x86");
        // An unset os.arch also yields true here, because contains finds no matching entry.
        return !x86Archs.contains(System.getProperty("os.arch"));
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }
}
