// Stand-in for androidx.fragment's BackStackRecord (obfuscated name): a transaction its manager runs and,
// when it is on the back stack, undoes on pop.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 extends FragmentTransaction implements FragmentManager.BackStackEntry {
    final FragmentManager mManager;

    public a_2(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public String getName() {
        return mName;
    }

    // replace (obfuscated name)
    public FragmentTransaction d(int containerViewId, Fragment fragment, String tag) {
        return replace(containerViewId, fragment, tag);
    }

    @Override
    public int commit() {
        return g(false);
    }

    // commit (obfuscated name); state loss can't happen here, so the flag changes nothing
    public int g(boolean allowStateLoss) {
        mManager.enqueue(this::run);
        return mAddToBackStack ? mManager.mBackStack.size() : -1;
    }

    void run() {
        for (Op op : mOps) {
            if (op.cmd == HIDE) {
                mManager.setHidden(op.fragment, true);
                continue;
            }
            if (op.cmd == REPLACE) {
                for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                    if (old.mContainerId == op.fragment.mContainerId && old != op.fragment) {
                        op.removed.add(old);
                        mManager.remove(old);
                    }
                }
            }
            mManager.add(op.fragment);
        }
        if (mAddToBackStack) {
            mManager.mBackStack.add(this);
        }
    }

    void undo() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            if (op.cmd == HIDE) {
                mManager.setHidden(op.fragment, false);
                continue;
            }
            mManager.remove(op.fragment);
            for (Fragment old : op.removed) {
                mManager.add(old);
            }
        }
    }
}
