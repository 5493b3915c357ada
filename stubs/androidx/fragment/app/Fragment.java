// Stand-in for androidx.fragment's Fragment: created and shown by its FragmentManager, its view inflated into its container.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity mHost;
    Bundle mArguments;
    String mTag;
    int mContainerId;
    boolean mCreated;
    boolean mHidden;
    View mView;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // called once the view is out of its container; a later add creates a new one
    public void onDestroyView() {
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Resources getResources() {
        return mHost.getResources();
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void startActivity(android.content.Intent intent) {
        mHost.startActivity(intent);
    }
}
