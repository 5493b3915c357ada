// Stand-in for Myket billing's Purchase (obfuscated name): c is the purchase token.
package q8;

public class h_2 {
    public final String sku;
    public final String c;

    public h_2(String sku, String token) {
        this.sku = sku;
        this.c = token;
    }
}
