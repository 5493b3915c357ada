/*
 * On click, puts a file-picker row back into its no-file state. The file name is cleared, and the
 * clear and remove icons are hidden while the attach icon shows. The label text is restored, the
 * pick layout is enabled and the row is aligned to its start edge.
 */
package ir.almelix.mpapp.libraries;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import listeners.ClickAction;

public final class ResetFilePickerViews extends ClickAction {
    public final TextView fileText;
    public final IconicsImageView clearIcon;
    public final IconicsImageView attachIcon;
    public final TextView pickLabel;
    public final IconicsImageView removeIcon;
    public final LinearLayout pickLayout;
    public final LinearLayout rowLayout;

    public ResetFilePickerViews(TextView fileText, IconicsImageView clearIcon, IconicsImageView attachIcon, TextView pickLabel, IconicsImageView removeIcon, LinearLayout pickLayout, LinearLayout rowLayout) {
        this.fileText = fileText;
        this.clearIcon = clearIcon;
        this.attachIcon = attachIcon;
        this.pickLabel = pickLabel;
        this.removeIcon = removeIcon;
        this.pickLayout = pickLayout;
        this.rowLayout = rowLayout;
    }

    @Override
    public final void onAction() {
        // Return the picker row to its empty state
        fileText.setText("");
        clearIcon.setVisibility(View.GONE);
        attachIcon.setVisibility(View.VISIBLE);
        pickLabel.setText("انتخاب فایل");
        removeIcon.setVisibility(View.GONE);
        // Turning enabled back on lets the pick layout accept taps again.
        pickLayout.setEnabled(true);
        // Gravity.START follows layout direction, so in a right-to-left layout the row aligns to
        // the right.
        rowLayout.setGravity(Gravity.START);
    }
}
