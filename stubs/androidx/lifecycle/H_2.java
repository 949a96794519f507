// Stand-in: the Kotlin runtime's Result.throwOnFailure under the obfuscated name the code uses.
package androidx.lifecycle;

import kotlin.ResultKt;

public final class H_2 {
    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
