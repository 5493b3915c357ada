// Stand-in for Guava's TypeToken under its obfuscated name: captures the type argument of an anonymous subclass.
package com.google.common.reflect;

public abstract class h_2<T> extends TypeToken<T> {
}
