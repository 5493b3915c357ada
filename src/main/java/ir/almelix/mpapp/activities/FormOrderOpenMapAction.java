package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.net.Uri;

import listeners.ClickAction;

public final class FormOrderOpenMapAction extends ClickAction {

    public final FormOrderActivity activity;
    public final String location;

    public FormOrderOpenMapAction(FormOrderActivity activity, String location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onAction() {
        // The location is used both as the coordinates and as the query, for example "35.7,51.4"
        // gives "geo:35.7,51.4?q=35.7,51.4".
        String uri = "geo:" + location + "?q=" + location;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(null);
        // The map is opened only if some app can handle geo URIs, so the tap never throws when no
        // map app is installed.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
