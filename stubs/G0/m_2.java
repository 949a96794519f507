// Stand-in: kotlinx-coroutines' Dispatchers.Main under the obfuscated name the code uses.
package G0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class m_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
