/*
 * Static helpers that each make one java.time or Android notification, job or receiver call with
 * fixed patterns or identifiers. The formatter methods build a new DateTimeFormatter on every
 * call. The channel helpers change a NotificationChannel in place, so the create methods and the
 * setters are meant to be combined on one channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenvovia.happy.look.DramaApplication;
import com.zenvovia.happy.look.utils.onesignal.LocalPushManager;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public abstract class ReminderUtils {
    /**
     * Zero-padded year, month and day separated by slashes.
     */
    public static DateTimeFormatter createSlashDateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd");
    }

    public static NotificationChannel createAppChannel() {
        return new NotificationChannel("MeloWatchShorts", "SampleShorts", 4);
    }

    public static NotificationChannel createUnlockChannel() {
        return new NotificationChannel("remind_unlock", "remind_unlock", 4);
    }

    /**
     * HH is the 24-hour clock.
     */
    public static DateTimeFormatter createDateTimeFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Adds the work item to the queue of the job described by jobInfo.
     */
    public static void enqueueJob(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("SampleShorts");
    }

    /**
     * Null sound and null audio attributes leave the channel silent.
     */
    public static void silenceChannel(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    /**
     * Eight digits with no separators, which sort in date order as plain strings.
     */
    public static DateTimeFormatter createCompactDateFormatter() {
        return DateTimeFormatter.ofPattern("yyyyMMdd");
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /**
     * LocalTime.MIN is 00:00, the first instant of the given date.
     */
    public static LocalDateTime toStartOfDay(LocalDate localDate) {
        return LocalDateTime.of(localDate, LocalTime.MIN);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    /**
     * M and d are unpadded, so single-digit months and days print one digit, each followed by its
     * Chinese unit character.
     */
    public static DateTimeFormatter createChineseDateFormatter() {
        return DateTimeFormatter.ofPattern("yyyy年M月d日");
    }

    /**
     * Uses the registerReceiver overload whose third argument carries receiver flags.
     */
    public static void registerPushReceiver(DramaApplication app, LocalPushManager.BReceiver receiver, IntentFilter filter) {
        app.registerReceiver(receiver, filter, 2);
    }
}
