// Stand-in for Firebase's datatransport SQLiteEventStore (obfuscated name): only its Function a_2.
package p3;

public final class u_2 {
    public interface a_2 {
        Object apply(Object value);
    }
}
