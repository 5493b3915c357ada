// Stand-in for Myket billing's IabResult (obfuscated name): a is the response code (0 = OK), b the message.
package q8;

public class g_2 {
    public final int a;
    public final String b;

    public g_2(int response, String message) {
        a = response;
        b = message;
    }
}
