/*
 * Click handler for one option in a physical-product variable row. It records the option as the
 * row's selection and rebuilds the activity's list of selected ids from every row. It then redraws
 * the row's option borders to mark the selected ones. Finally it looks for a variable-map entry
 * whose comma-separated ids equal the selection as a set and updates stock state from it, or
 * reports that nothing matched. The selection lives in the text of each row's selected-id
 * TextView, which every tap reads back.
 */
package ir.almelix.mpapp.activities;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import listeners.ClickAction;
import databinding.PpVariableRowBinding;
import databinding.PpVariableItemBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.models.physicalproducts.PpVariableMapItem;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class VariableSelectionUpdater extends ClickAction {
    public final PhysicalProductActivity activity;
    /**
     * Views of the tapped option; its id and display text are copied into the row.
     */
    public final PpVariableItemBinding header;
    /**
     * Views of the row that holds the tapped option.
     */
    public final PpVariableRowBinding footer;
    /**
     * Raw list of PpVariableMapItem entries, each naming one combination of variable ids.
     */
    public final List variableMapItems;

    public VariableSelectionUpdater(PhysicalProductActivity activity, PpVariableItemBinding header, PpVariableRowBinding footer, List variableMapItems) {
        this.activity = activity;
        this.header = header;
        this.footer = footer;
        this.variableMapItems = variableMapItems;
    }

    @Override
    public final void onAction() {
        PpVariableItemBinding headerViews = this.header;
        String headerText = headerViews.variableItemId.getText().toString();
        PpVariableRowBinding footerViews2 = this.footer;
        // The row's selected id is written first, so the rebuild below already sees the new
        // choice.
        footerViews2.rowCurrentSelectedVarId.setText(headerText);
        String subtitleText = headerViews.variableItemText.getText().toString();
        footerViews2.variableHeaderData.setText(subtitleText);
        PhysicalProductActivity physicalProductActivity = this.activity;
        // Rebuilt from scratch on each tap: one entry for each LinearLayout child of
        // variablesRoot, read from that row's selected-id text; children of any other type are
        // skipped.
        physicalProductActivity.selectedVariables.clear();
        for (int i = 0; i < physicalProductActivity.binding.variablesRoot.getChildCount(); i++) {
            if (physicalProductActivity.binding.variablesRoot.getChildAt(i) instanceof LinearLayout) {
                TextView textView = (TextView) ((LinearLayout) physicalProductActivity.binding.variablesRoot.getChildAt(i)).findViewById(R.id.row_current_selected_var_id);
                physicalProductActivity.selectedVariables.add(textView.getText().toString());
            }
        }
        int optionIndex = 0;
        // The first branch walks this row's options; once past the last child it moves on to the
        // map search and returns from there.
        while (true) {
            ViewGroup viewGroup = footerViews2.variableItemsBox;
            if (optionIndex < viewGroup.getChildCount()) {
                boolean isRow = viewGroup.getChildAt(optionIndex) instanceof LinearLayout;
                if (isRow) {
                    LinearLayout linearLayout = (LinearLayout) viewGroup.getChildAt(optionIndex);
                    LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.variable_item_root);
                    TextView textView2 = (TextView) linearLayout.findViewById(R.id.variable_item_id);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(physicalProductActivity.appConfig));
                    String ppVariableItemNotSelectedColor = physicalProductActivity.appConfig.getPpVariableItemNotSelectedColor();
                    // An option gets the selected color if its id appears in the selection from
                    // any row, otherwise the not-selected color, drawn as a 1 dp stroke.
                    if (physicalProductActivity.selectedVariables.contains(textView2.getText().toString())) {
                        ppVariableItemNotSelectedColor = physicalProductActivity.appConfig.getPpVariableItemSelectedColor();
                    }
                    gradientDrawable.setStroke(AppUtil.dpToPx(1), AppUtil.parseColor(ppVariableItemNotSelectedColor));
                    linearLayout2.setBackground(gradientDrawable);
                }
                optionIndex++;
            } else {
                int mapIndex = 0;
                boolean matched = false;
                while (true) {
                    List list = this.variableMapItems;
                    if (mapIndex < list.size()) {
                        PpVariableMapItem ppVariableMapItem = (PpVariableMapItem) list.get(mapIndex);
                        String variables = ppVariableMapItem.getVariables();
                        // Ids are split on commas without trimming, so "3, 7" yields " 7", which
                        // does not equal "7".
                        LinkedList linkedList = new LinkedList(Arrays.asList(variables.split(",")));
                        // Containment both ways is set equality that ignores order and repeats:
                        // "7,3" matches the selection [3, 7], and "3,3" matches [3].
                        if (linkedList.containsAll(physicalProductActivity.selectedVariables) && physicalProductActivity.selectedVariables.containsAll(linkedList)) {
                            // Each matching entry calls updateStockState in list order, so when
                            // several match, the last call wins.
                            physicalProductActivity.updateStockState(ppVariableMapItem, false);
                            matched = true;
                        }
                        mapIndex++;
                    } else {
                        // When no entry matched, updateStockState is called once with null and
                        // true.
                        if (!matched) {
                            physicalProductActivity.updateStockState(null, true);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
