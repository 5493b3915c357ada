package ir.almelix.mpapp.models.postrow;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * One rendered row of a post, kept for find-in-page: the row view, its plain text, and the text
 * view (or the table cells) the text is shown in.
 */
public class PostRowModel {

    private View view;
    private String stringData;
    private TextView textView;
    /**
     * Text rows use textView, and table rows use the cell lists.
     */
    private List<TextView> allTableTvs;
    private List<String> allTableStrings;

    /**
     * Any of the three text holders may be null, depending on whether the row is plain text or a
     * table.
     */
    public PostRowModel(View view, String stringData, TextView textView, List<TextView> allTableTvs, List<String> allTableStrings) {
        this.view = view;
        this.stringData = stringData;
        this.textView = textView;
        this.allTableTvs = allTableTvs;
        this.allTableStrings = allTableStrings;
    }

    public View getView() {
        return view;
    }

    public String getStringData() {
        return stringData;
    }

    public TextView getTextView() {
        return textView;
    }

    public List<TextView> getAllTableTvs() {
        return allTableTvs;
    }

    /**
     * Only the text views can be replaced after the row is built. view and the strings stay as
     * first given.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setAllTableTvs(List<TextView> allTableTvs) {
        this.allTableTvs = allTableTvs;
    }
}
