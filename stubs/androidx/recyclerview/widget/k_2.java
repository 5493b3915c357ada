// Stand-in for androidx.recyclerview's obfuscated item animator: like DefaultItemAnimator, no animation here.
package androidx.recyclerview.widget;

public class k_2 extends DefaultItemAnimator {
}
