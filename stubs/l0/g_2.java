// Stand-in: the Kotlin runtime's Unit under the obfuscated name the code uses; hands on to kotlin-stdlib.
package l0;

import kotlin.Unit;

public final class g_2 {
    public static final Unit a = Unit.INSTANCE;
}
