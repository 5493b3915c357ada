/*
 * When a province is picked in the filter form's spinner, this rebuilds the helper's shared
 * city-name list so it holds only that province's cities, and clears the value shown in the second
 * spinner.
 */
package ir.almelix.mpapp.libraries;

import app.binding.FilterFormBinding;
import ir.almelix.mpapp.models.City;

import java.util.List;

public final class CitySelectListener implements AlmelixSpinner.OnItemSelectListener {
    public final DialogHelper helper;
    public final List provinces;
    public final FilterFormBinding binding;

    public CitySelectListener(DialogHelper dialogHelper, List provinces, FilterFormBinding filterFormBinding) {
        this.helper = dialogHelper;
        this.provinces = provinces;
        this.binding = filterFormBinding;
    }

    @Override
    public final void onItemSelected(int i, String str) {
        DialogHelper dh = this.helper;
        int provinceId = AppUtil.findProvinceId(str, this.provinces);
        this.binding.sortSpinner.resetDisplay();
        // The list is cleared in place rather than replaced, so any holder of dh.cityNames sees
        // the new province's cities.
        dh.cityNames.clear();
        // Cities are parsed from the asset file again on every selection. Each city's province id
        // is then compared with the id found above.
        dh.cities = City.fromJsonArray(AppUtil.readAssetFile(dh.context, "cities.json"));
        for (int i2 = 0; i2 < dh.cities.size(); i2++) {
            if (dh.cities.get(i2).getProvinceId() == provinceId) {
                dh.cityNames.add(dh.cities.get(i2).getName());
            }
        }
    }
}
