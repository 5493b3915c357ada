// Stand-in for androidx.viewbinding ViewBindings (renamed): finds a view by id among the children of a root.
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewFinder {

    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
