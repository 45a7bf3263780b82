/*
 * Runs as a WorkManager job that downloads one PDF into the shared Downloads folder, with a
 * progress notification that opens the saved file when tapped. doWork reads the URL and user agent
 * from the input data, then creates the output stream with a method chosen by API level; that
 * method also stores the file's URI in viewIntent. Next, setupNotification wraps that viewIntent
 * in a pending intent and reserves a notification id. downloadFile then uses those notification
 * fields and userAgent, and on a rejected response discardOutput deletes whatever entry viewIntent
 * points at. Any thrown exception ends the work as a failure.
 */
package com.jalbenia.hindinews.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.jalbenia.hindinews.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DownloadEpaper extends Worker {

    public Context context;

    public NotificationManager notificationManager;

    public NotificationCompat.Builder notificationBuilder;

    /**
     * Comes from the persisted counter in setupNotification and is used for every notify call of
     * this download.
     */
    public int notificationId;

    public String url;

    public String userAgent;

    /**
     * Its data URI is set by whichever stream creator runs, then read by the notification's
     * pending intent and by discardOutput.
     */
    public Intent viewIntent;

    public DownloadEpaper(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {

        // Stays failure unless downloadFile returns a result; a null stream or any thrown
        // exception leaves it in place.
        Result result = Result.failure();

        Data inputData = getInputData();

        url = inputData.getString("URL");

        userAgent = inputData.getString("userAgent");

        String mimeType = inputData.getString("mime");

        viewIntent = new Intent(Intent.ACTION_VIEW);

        // Read permission lets whichever app handles the view intent open the content URI.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {

            OutputStream outputStream = null;

            // API 29 and up write through MediaStore's Downloads collection; older versions write
            // a File directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                outputStream = createDownloadsStream(context);

            } else {

                outputStream = createFileStream(context);
            }

            if (outputStream != null) {

                // The notification is set up only after a stream exists, because its pending
                // intent needs viewIntent's data.
                setupNotification(context);

                result = downloadFile(outputStream, url);
            }


        } catch (Exception e) {
            System.out.println("---------->>>>>" + e.toString());

        }

        return result;
    }

    public final OutputStream createDownloadsStream(Context context) throws Exception {

        ContentValues values = new ContentValues();

        // The name follows "Epaper_ddMMyyyy_hh_mm_ss.pdf", with the pattern coming from
        // getTimestamp.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME,String.format("Epaper_%1$s.pdf", getTimestamp()));

        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");

        // RELATIVE_PATH exists only from API 29, which matches the version check in doWork.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

        ContentResolver contentResolver = context.getContentResolver();

        Uri downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

        // The inserted row's URI becomes viewIntent's data, so tapping the finished notification
        // opens this entry.
        Uri dataUri = contentResolver.insert(downloads, values);

        viewIntent.setData(dataUri);

        OutputStream outputStream = contentResolver.openOutputStream(dataUri);

        return  outputStream;
    }

    public final FileOutputStream createFileStream(Context context) throws Exception {

        // Writes straight into the public Downloads directory, which on these older versions
        // depends on the app holding storage permission.
        File rootDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        File docFile = new File(rootDir, String.format("Epaper_%1$s.pdf", getTimestamp()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, "com.jalbenia.hindinews.fileprovider", docFile);
            viewIntent.setData(uri);

        } else {
            Uri uri = Uri.fromFile(docFile);
            viewIntent.setData(uri);
        }

        return new FileOutputStream(docFile);
    }

    public static String getTimestamp() {

        // The time is formatted in Asia/Kolkata whatever the device zone is. hh is the 12-hour
        // clock, and names have one-second resolution. Shared storage takes no colons in a name.
        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_hh_mm_ss");

        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        // This takes the current instant; the zone set above affects only how it is formatted.
        Date date = Calendar.getInstance().getTime();

        String timestamp = dateFormat.format(date);

        return timestamp;

    }

    public final void setupNotification(Context context) throws Exception {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String id = context.getResources().getString(R.string.default_notification_channel_id);

        // On API 26 and up the channel's low importance decides behaviour, so the sound and high
        // priority set below take effect only on older versions. Creating an existing channel id
        // again changes nothing but its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(channel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // The counter is stored and incremented per download, so each download gets its own
        // notification and pending-intent request code; a stored 4 gives id 5. commit writes
        // synchronously before the id is used.
        int pendingCounter = prefs.getInt("notification_counter", 0);
        pendingCounter++;

        prefs.edit().putInt("notification_counter", pendingCounter).commit();

        notificationId = pendingCounter;

        PendingIntent viewPendingIntent;

        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT. Both branches place any declared parents
        // ahead of viewIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            TaskStackBuilder builder = TaskStackBuilder.create(context);

            builder.addNextIntentWithParentStack(viewIntent);

            viewPendingIntent = builder.getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE);

        } else {

            TaskStackBuilder builder = TaskStackBuilder.create(context);

            builder.addNextIntentWithParentStack(viewIntent);

            viewPendingIntent = builder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
                .setContentTitle("Epaper").setContentText("Downloading...")
                .setDefaults(0)
                .setSound(defaultSoundUri);

        builder.setAutoCancel(true);

        builder.setContentIntent(viewPendingIntent);

        // -1 is the all-defaults mask, and it replaces the 0 set in the chain above.
        builder.setDefaults(-1);

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        builder.setSmallIcon(R.drawable.ic_onboarding_lh_logo);

        // The notification is built but not posted here; the first notify happens in downloadFile
        // once the response is accepted.
        notificationBuilder = builder;

    }

    public final ListenableWorker.Result downloadFile(OutputStream outputStream, String url) throws Exception {

        ListenableWorker.Result result = null;

        URL url_url = null;

        HttpURLConnection urlConnection = null;

        url_url = new URL(url);

        // The connection is wrapped for performance monitoring before any request header is set.
        urlConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url_url.openConnection());

        urlConnection.setRequestProperty("Content-Type","application/pdf");

        urlConnection.setRequestProperty("User-Agent", userAgent);

        // Cookies come from the WebView cookie store for this URL, so a session started in the
        // epaper page carries into the download.
        String cookies = CookieManager.getInstance().getCookie(url);

        urlConnection.setRequestProperty("Cookie", cookies);

        // Only HTTP 200 continues. Any other status returns Failure to doWork.
        if(urlConnection.getResponseCode() == 200){

            String disposition =urlConnection.getHeaderField("Content-Disposition");

            String contentType =  urlConnection.getContentType();

            long fileLength = urlConnection.getContentLength();

            // An accepted download must also carry a Content-Disposition header. Without one the
            // work fails and the empty output entry is deleted.
            if(disposition != null){


                notificationManager.notify(notificationId, notificationBuilder.build());

                int length;
                long total = 0;
                byte[] buffer = new byte[4096];
                InputStream inputStream = null;
                inputStream = urlConnection.getInputStream();
                while ((length = inputStream.read(buffer)) != -1) {

                    outputStream.write(buffer, 0, length);

                    total+=length;

                    // Progress is bytes received against Content-Length. After 4096 bytes of a
                    // 1,000,000-byte file, 409600/1000000 gives 0; at 500,000 bytes it gives 50.
                    int progress = (int)((double)(100*total)/fileLength);

                    notificationBuilder.setProgress(100, progress, false);
                    notificationBuilder.setContentText("Downloaded: " + progress + "%");

                    notificationManager.notify(notificationId, notificationBuilder.build());
                }

                Thread.sleep(1000);

                // A max of zero removes the progress bar for the completion message.
                notificationBuilder.setProgress(0, 0, false);

                notificationBuilder.setContentText("Epaper Download Complete");

                notificationManager.notify(notificationId, notificationBuilder.build());

                outputStream.close();
                inputStream.close();

                result = new ListenableWorker.Result.Success();



            }else{

                result = new ListenableWorker.Result.Failure();

                discardOutput(outputStream);

            }

            urlConnection.disconnect();

            return result;

        }else{

            urlConnection.disconnect();

            discardOutput(outputStream);

            return new ListenableWorker.Result.Failure();

        }

    }

    private void discardOutput(OutputStream outputStream) throws Exception {
        outputStream.close();
        Uri uri = viewIntent.getData();
        if ("file".equals(uri.getScheme())) {
            new File(uri.getPath()).delete();
        } else {
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
