// Stand-in: a kotlinx-coroutines context under the obfuscated name the code uses; b(d) gives its Job.
package C0;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class m_2 {
    public static final CoroutineContext.Key<Job> d = Job.Key;
    public final CoroutineContext context;

    public m_2(CoroutineContext context) {
        this.context = context;
    }

    public Object b(CoroutineContext.Key<Job> key) {
        Job job = context.get(key);
        return job == null ? null : new H_2(job);
    }
}
