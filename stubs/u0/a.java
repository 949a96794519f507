// Stand-in: the Kotlin runtime's Function0 under the obfuscated name the code uses.
package u0;

public interface a {
    Object a();
}
