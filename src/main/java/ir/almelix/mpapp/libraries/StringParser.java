package ir.almelix.mpapp.libraries;

/**
 * Created and dropped by several screens before they start their work; it holds nothing and
 * does nothing.
 */
public final class StringParser {
}
