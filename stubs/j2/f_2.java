// Stand-in for an unidentified library class (obfuscated name), only the type of App.prefetcher.
package j2;

public class f_2 {
}
