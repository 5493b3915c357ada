// Stand-in for androidx.activity's ComponentActivity: an Activity that keeps its lifecycle state.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public class ComponentActivity extends Activity {
    // the lifecycle registry (obfuscated name)
    public final LifecycleRegistry d = new LifecycleRegistry();

    // the registry's current state is field c
    public static final class LifecycleRegistry {
        /**
         * The state is only a field here, with no observers to notify, unlike androidx's
         * LifecycleRegistry, which dispatches each change to its observers.
         */
        public Lifecycle.State c = Lifecycle.State.INITIALIZED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.c = Lifecycle.State.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        d.c = Lifecycle.State.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        d.c = Lifecycle.State.RESUMED;
    }

    @Override
    protected void onPause() {
        d.c = Lifecycle.State.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        d.c = Lifecycle.State.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        d.c = Lifecycle.State.DESTROYED;
        super.onDestroy();
    }
}
