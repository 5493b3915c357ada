// Stand-in for androidx.viewpager's PagerAdapter (obfuscated name): makes and drops the pages of a ViewPager.
package s1;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    // destroyItem
    public abstract void a(ViewGroup container, Object object);

    // getCount
    public abstract int b();

    // instantiateItem
    public abstract Object c(ViewGroup container, int position);

    // isViewFromObject
    public abstract boolean d(View view, Object object);
}
