// Stand-in: the Kotlin runtime's string concatenation helper under the obfuscated name the code uses.
package C0;

public final class Y_2 {
    public static String b(String text, int number) {
        return text + number;
    }
}
