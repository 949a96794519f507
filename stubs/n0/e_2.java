// Stand-in: the Kotlin runtime's Continuation under the obfuscated name the code uses.
package n0;

import kotlin.coroutines.Continuation;

public interface e_2<T> extends Continuation<T> {
}
