// Stand-in for androidx.core's ViewPropertyAnimatorCompat (obfuscated name): only a map's value type here.
package l0;

public final class h1_2 {
}
