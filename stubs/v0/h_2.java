// Stand-in: the Kotlin runtime's Lambda(arity) under the obfuscated name the code uses.
package v0;

import kotlin.jvm.internal.Lambda;

public abstract class h_2 extends Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
