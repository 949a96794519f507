// Stand-in: the base of a suspend lambda under the obfuscated name the code uses; hands on to
// kotlin-stdlib's SuspendLambda. a = create, g = invokeSuspend.
package p0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda implements n0.e_2<Object> {
    public g_2(n0.e_2 continuation) {
        super(2, continuation);
    }

    public abstract n0.e_2 a(Object value, n0.e_2 continuation);

    public abstract Object g(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a(value, completion instanceof n0.e_2 ? (n0.e_2) completion : new n0.e_2<Object>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            @SuppressWarnings("unchecked")
            public void resumeWith(Object result) {
                ((Continuation<Object>) completion).resumeWith(result);
            }
        });
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return g(result);
    }
}
