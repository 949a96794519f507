// Stand-in: the type of kotlinx-coroutines' Dispatchers.Default under the obfuscated name the code
// uses; it hands each task on to Dispatchers.Default.
package H0;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 extends CoroutineDispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }
}
