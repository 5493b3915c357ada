// Stand-in for an R8 string outline kept in Firebase's package: joins three strings in a builder of the given capacity.
package com.google.firebase;

public final class c_2 {
    public static String a(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }
}
