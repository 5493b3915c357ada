// Stand-in for androidx.core's NotificationCompat.Builder (renamed fields and helpers): builds a real platform notification.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;

public class NotificationBuilder {
    // NotificationCompat's limit on the length of the title and text
    static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    final Context context;
    final String channelId;
    // carries the icon, sound, audio attributes and flags set on it until build()
    public Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    PictureStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence prepareText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setStyle(PictureStyle style) {
        this.style = style;
    }

    /**
     * Only when, icon, title, text, intent, sound, big picture and flags reach the result; other
     * fields set on notification are dropped. This constructor needs API 26, while
     * NotificationCompat also builds on older releases.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setSound(notification.sound, notification.audioAttributes);
        // A picture not held as a Bitmap is left out here.
        if (style != null && style.picture != null && style.picture.b instanceof Bitmap) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture((Bitmap) style.picture.b));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }

    public static class AudioAttributesHelper {
        public static AudioAttributes.Builder createBuilder() {
            return new AudioAttributes.Builder();
        }

        public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
            return builder.setContentType(contentType);
        }

        public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
            return builder.setUsage(usage);
        }

        public static AudioAttributes build(AudioAttributes.Builder builder) {
            return builder.build();
        }
    }
}
