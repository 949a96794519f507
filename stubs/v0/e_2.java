// Stand-in: the Kotlin runtime's DefaultConstructorMarker under the obfuscated name the code uses.
package v0;

public final class e_2 {
}
