// Stand-in for androidx.transition's TransitionValues (renamed): a view and the values captured from it.
package transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    // the captured values
    public final Map<String, Object> a = new HashMap<>();
    // the view
    public View b;
}
