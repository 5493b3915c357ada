// Stand-in for androidx.core's NotificationManagerCompat (renamed): posts through the system NotificationManager.
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Notification;

public class NotificationManagerHelper {
    public final NotificationManager systemManager;

    public NotificationManagerHelper(Context context) {
        this.systemManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        systemManager.notify(null, id, notification);
    }

    public static class ChannelHelper {
        public static void createChannel(NotificationManager manager, NotificationChannel channel) {
            manager.createNotificationChannel(channel);
        }
    }
}
