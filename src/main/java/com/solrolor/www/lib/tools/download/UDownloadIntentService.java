/*
 * Runs a single download in the background with a progress notification. startService parcels the
 * DownModel into the intent, and onHandleIntent unpacks it, builds a listener and hands both to
 * UDown.start_single. Pending and progress callbacks update a notification whose id is the task id
 * and post a DownEvent on RxBus. Completion removes the notification and posts progress 100, an
 * error shows the listener's toast and removes the notification, and a pause leaves the
 * notification as it was.
 */
package com.solrolor.www.lib.tools.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.rx.RxBus;

public class UDownloadIntentService extends IntentService {

    public static final String DOWN_MODEL = "downModel";

    public static void startService(Context context,DownModel model){
        Intent intent = new Intent(context,UDownloadIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DOWN_MODEL,model);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public UDownloadIntentService() {
        super("UDownloadIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Each intent gets its own random channel id, so one download's channel can be deleted
        // without affecting another's.
        final String notificationChannel = HString.get32UUID();
        final DownModel downModel = (DownModel) intent.getExtras().getParcelable(DOWN_MODEL);
        final NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        UDownloadListener listener = new UDownloadListener() {
            @Override
            protected void downPeding(int progress,BaseDownloadTask task) {
                super.downPeding(progress,task);
                showNotification(UDownloadIntentService.this,task.getId(),progress,downModel.getTitle(),notificationChannel,nm,downModel);
            }

            @Override
            protected void downSuccess(BaseDownloadTask task) {
                handleDownloadComplete(UDownloadIntentService.this,task.getId(),nm,downModel,notificationChannel);
            }

            @Override
            protected void downProgress(int progress, BaseDownloadTask task) {
                showNotification(UDownloadIntentService.this,task.getId(),progress,downModel.getTitle(),notificationChannel,nm,downModel);
            }

            @Override
            protected void downError(BaseDownloadTask task, Throwable e) {
                // super shows the error toast; the notification is then removed.
                super.downError(task, e);
                cancel(UDownloadIntentService.this,task.getId(),nm,notificationChannel);
            }

            @Override
            protected void downPaused(BaseDownloadTask task) {

            }
        };
        UDown.start_single(downModel,listener);
    }

    private void cancel(Context context ,int taskId,NotificationManager nm,String notificationChannel){
        if(nm!=null){
            nm.cancel(taskId);
            // Notification channels exist only on Android O and later, so the deletion is skipped
            // below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.deleteNotificationChannel(notificationChannel);
            }
        }
    }

    private void handleDownloadComplete(Context context,int taskId,NotificationManager nm,DownModel downModel,String notificationChannel) {
        cancel(context,taskId,nm,notificationChannel);
        // Posts a fixed 100 so subscribers receive a final, full-progress event after the
        // notification is gone.
        RxBus.post(new DownEvent(100,downModel));
    }

    private void showNotification(Context context,int taskId,int progress,String title,String notificationChannel,NotificationManager nm,DownModel downModel){
        String notiTitle = "正在下载 "+title;
        // On Android O and later a notification needs a channel; it is created again on every
        // update, with high importance but with lights, badge and vibration turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(notificationChannel,
                    "notification", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }
        Notification.Builder fcb = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fcb.setChannelId(notificationChannel);
        }
        fcb.setContentTitle(notiTitle);
        fcb.setSmallIcon(SysConfiger.APP_ICON != null ? SysConfiger.APP_ICON : android.R.mipmap.sym_def_app_icon);
        fcb.setProgress(100, progress, false);
        // Reusing the task id as the notification id replaces the previous progress notification
        // instead of stacking new ones; build() is used from API 16, and getNotification() below
        // that.
        nm.notify(taskId, Build.VERSION.SDK_INT >= 16 ? fcb.build() : fcb.getNotification());
        RxBus.post(new DownEvent(progress,downModel));
    }

}
