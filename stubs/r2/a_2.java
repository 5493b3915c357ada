// Stand-in for PRDownloader's HTTP client factory (obfuscated name); downloads open their connections through it.
package r2;

public class a_2 {
}
