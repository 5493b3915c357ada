// Stand-in for konfetti's KonfettiView: holds its running particle systems (a); nothing is drawn here.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KonfettiView extends View {
    public final List<Object> a = new ArrayList<>();

    public KonfettiView(Context context) {
        super(context);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
