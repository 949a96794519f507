// Stand-in: the Kotlin runtime's Function2 under the obfuscated name the code uses; it is a
// kotlin-stdlib Function2, so kotlinx-coroutines can start it.
package u0;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object b(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return b(first, second);
    }
}
