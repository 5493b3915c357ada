package ir.almelix.mpapp.libraries;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import ir.almelix.mpapp.activities.DownloadDialogActivity;

/**
 * The settings button opens this package's system settings page and then closes; cancel closes
 * the activity. Closing the dialog does nothing.
 */
public final class DownloadDialogCallback implements DialogHelper.DialogCallback {
    public final AppCompatActivity activity;

    public DownloadDialogCallback(DownloadDialogActivity downloadDialogActivity) {
        activity = downloadDialogActivity;
    }

    @Override
    public final void onNegative() {
        activity.finish();
    }

    @Override
    public final void onPositive() {
        // Open this app's page in the system settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", "daneshyar.application", null);
        intent.setData(uri);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onDismiss() {
    }
}
