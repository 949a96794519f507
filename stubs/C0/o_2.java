// Stand-in: kotlinx-coroutines' CoroutineScope under the obfuscated name the code uses; i() is its
// context.
package C0;

import kotlinx.coroutines.CoroutineScope;

public interface o_2 extends CoroutineScope {
    default m_2 i() {
        return new m_2(getCoroutineContext());
    }
}
