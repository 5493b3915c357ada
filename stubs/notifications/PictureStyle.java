// Stand-in for androidx.core's NotificationCompat.BigPictureStyle (renamed): the picture shown in the expanded notification.
package notifications;

import androidx.core.graphics.drawable.IconCompat;

public class PictureStyle {
    public IconCompat picture;
}
