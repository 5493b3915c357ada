/*
 * Refills EditProfileActivity's city list when a province is picked. It looks up the province id
 * for the selected text and clears both the city spinner's display and the city names. It then
 * reloads every city from the cities.json asset and keeps only the names whose province id
 * matches.
 */
package ir.almelix.mpapp.activities;

import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.AlmelixSpinner;
import ir.almelix.mpapp.models.City;

public final class CitySpinnerListener implements AlmelixSpinner.OnItemSelectListener {
    public CitySpinnerListener(EditProfileActivity activity) {
        this.activity = activity;
    }
    public final EditProfileActivity activity;

    @Override
    public void onItemSelected(int pos, String data) {
        int provinceId = AppUtil.findProvinceId(data, activity.provinces);
        activity.binding.citySpinner.resetDisplay();
        activity.cityNames.clear();
        // The asset is read and parsed again on each selection, and the result replaces
        // activity.cities.
        activity.cities = City.fromJsonArray(AppUtil.readAssetFile(activity.activityRef, "cities.json"));
        // Keep only the cities of the selected province
        for (int i = 0; i < activity.cities.size(); i++) {
            if (((City) activity.cities.get(i)).getProvinceId() == provinceId) {
                activity.cityNames.add(((City) activity.cities.get(i)).getName());
            }
        }
    }
}
