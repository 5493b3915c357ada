package account;

import android.view.ViewTreeObserver;

import ir.almelix.mpapp.fragments.account.LogedInUserFragment;

/**
 * Pull-to-refresh works only while the account page is scrolled to the top, so scrolling back up
 * is not taken for a refresh.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final LogedInUserFragment fragment;

    public ScrollChangeListener(LogedInUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        // Runs on every scroll change. Any offset above 0 disables the gesture; exactly 0 enables
        // it again.
        fragment.binding.swipeLayout.setEnabled(fragment.binding.scrollview.getScrollY() == 0);
    }
}
