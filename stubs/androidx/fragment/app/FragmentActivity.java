// Stand-in for androidx.fragment's FragmentActivity: an activity that hosts fragments through its FragmentManager.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        // the fragment back stack is popped first, as the real back dispatcher does
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
