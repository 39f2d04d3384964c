/* Stand-in for android.support.v4.app.bo, the obfuscated name of the support library's NotificationCompat:
 * bo.d = NotificationCompat.Builder (a = setContent/setContentIntent/setWhen, c = setOngoing/setPriority/build,
 * d = setDefaults, e = setAutoCancel). Hands on to androidx.core's NotificationCompat (served). */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class bo {

    public static class d {
        private final NotificationCompat.Builder builder;

        public d(Context context) {
            builder = new NotificationCompat.Builder(context);
        }

        public d a(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public d a(long when) {
            builder.setWhen(when);
            return this;
        }

        public d c(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public d c(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public d d(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public d e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification c() {
            return builder.build();
        }
    }
}
