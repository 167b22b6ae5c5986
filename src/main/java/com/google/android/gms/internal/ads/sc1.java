package com.google.android.gms.internal.ads;

/**
 * Null checks as Kotlin writes them: of a parameter (k), of an expression's value (j), of a value
 * (h), a null-safe equals (c) and the error of an uninitialized lateinit property (G).
 */
public final class sc1 {

    private sc1() {
    }

    public static void k(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void j(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void G(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
