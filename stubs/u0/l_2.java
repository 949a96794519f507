// Stand-in: the Kotlin runtime's Function1 under the obfuscated name the code uses.
package u0;

public interface l_2 {
    Object e(Object value);
}
