/*
 * Turns an incoming Firebase Cloud Messaging message that carries a notification payload into a
 * system notification that opens SplashScreen. onMessageReceived reads the title, body and image
 * URL, and copies the intent_type and intent_data entries of the data map into the launch intent.
 * It wraps that intent in a PendingIntent and fills a NotificationBuilder with icon, text, default
 * sound and auto-cancel. It then optionally downloads the image into a picture style, creates the
 * push channel on Android O and later, and posts the result. onNewToken only defers to the
 * superclass.
 */
package ir.almelix.mpapp.libraries;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.SplashScreen;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import notifications.NotificationBuilder;
import notifications.NotificationManagerHelper;
import notifications.PictureStyle;

public class AlmeLixFcmService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages skip everything below, so no notification is shown for them.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            Uri imageUrl = remoteMessage.getNotification().getImageUrl();
            Map<String, String> data = remoteMessage.getData();
            Intent intent = new Intent(this, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Extras are set only when the data map is non-empty, and a key that is absent from a
            // non-empty map still gets an extra, with a null value.
            if (data != null && data.size() > 0) {
                String intent_type = data.get("intent_type");
                String intent_data = data.get("intent_data");
                intent.putExtra("intent_type",intent_type);
                intent.putExtra("intent_data",intent_data);
            }
            // A fresh random request code for each message keeps every PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification still
            // on screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationBuilder notiBuilder = new NotificationBuilder(this, "fcm-almelix");
            notiBuilder.notification.icon = R.mipmap.app_icon;
            notiBuilder.contentTitle = NotificationBuilder.prepareText(title);
            notiBuilder.contentText = NotificationBuilder.prepareText(body);
            notiBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // The sound and audio fields are written straight onto the Notification object that
            // the builder holds, not through builder methods, and they must be set before build is
            // called below.
            Notification notification = notiBuilder.notification;
            notification.sound = defaultSoundUri;
            notification.audioStreamType = -1;
            notification.audioAttributes = NotificationBuilder.AudioAttributesHelper.build(
                    NotificationBuilder.AudioAttributesHelper.setUsage(
                            NotificationBuilder.AudioAttributesHelper.setContentType(
                                    NotificationBuilder.AudioAttributesHelper.createBuilder(), 4), 5));
            notiBuilder.contentIntent = pendingIntent;
            // The image is downloaded synchronously on the thread that delivers the message. An
            // IOException leaves the notification without a picture style, and bytes that cannot
            // be decoded give a style whose picture is null.
            if(imageUrl!=null)
            {
                try{
                    URL url = new URL(imageUrl.toString());
                    Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    PictureStyle style = new PictureStyle();
                    IconCompat icon;
                    if (bitmap == null) {
                        icon = null;
                    } else {
                        icon = new IconCompat(1);
                        icon.b = bitmap;
                    }
                    style.picture = icon;
                    notiBuilder.setStyle(style);
                } catch (IOException e) {
                    e.toString();
                }

            }
            NotificationManagerHelper notificationManager = new NotificationManagerHelper(this);
            int sdkVersion = Build.VERSION.SDK_INT;
            // Notification channels exist only from Android O, so the channel is created there
            // each time before posting.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                NotificationChannel channel = PushMessageChannel.create();
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    NotificationManagerHelper.ChannelHelper.createChannel(notificationManager.systemManager, channel);
                }
            }
            // A random notification ID makes each message add a separate notification instead of
            // replacing the previous one.
            notificationManager.notify(UUID.randomUUID().hashCode(), notiBuilder.build());
        }
    }

    @Override
    public final void onNewToken(String s) {
        super.onNewToken(s);
    }

}
