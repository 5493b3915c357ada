package account;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.almelix.mpapp.fragments.account.LogedInUserFragment;

/**
 * Pull-to-refresh on the account page loads the user data again; UserCallback stops the spinner.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LogedInUserFragment fragment;

    public SwipeRefreshListener(LogedInUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The flag is set before the load starts, so the fragment sees a load in progress while
        // the request runs.
        fragment.isLoading = true;
        LogedInUserFragment.loadUserData(fragment);
    }
}
