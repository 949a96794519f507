// Stand-in: the marker a suspending call returns when it suspends (kotlin's COROUTINE_SUSPENDED),
// under the obfuscated name the code uses; l0.e_2.d0 maps kotlin's marker to it.
package o0;

public enum a {
    COROUTINE_SUSPENDED
}
