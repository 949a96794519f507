// Stand-in: kotlinx-coroutines' Dispatchers under the obfuscated name the code uses: a Default, b IO.
package C0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class w_2 {
    public static final H0.d_2 a = new H0.d_2();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
