// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity on the framework theme.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
