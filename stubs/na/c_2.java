// Stand-in for osmdroid's configuration type (obfuscated name).
package na;

public interface c_2 {
}
