/*
 * Works one string into a running hash: combine("a", 0, 31) gives (0 + 97) * 31 = 3007, and the
 * result wraps on int overflow.
 */
package hashing;

/** A step of a data class's hashCode: adds the string's hash to the running hash and multiplies. */
public final class HashUtils {

    private HashUtils() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
