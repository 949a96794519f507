// Stand-in: kotlinx-coroutines' Job under the obfuscated name the code uses; a() is isActive.
package C0;

import kotlinx.coroutines.Job;

public final class H_2 {
    public final Job job;

    public H_2(Job job) {
        this.job = job;
    }

    public boolean a() {
        return job.isActive();
    }
}
