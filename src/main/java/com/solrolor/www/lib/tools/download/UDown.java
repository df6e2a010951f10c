/*
 * Wraps the FileDownloader library. init configures it once with 15-second connect and read
 * timeouts, and the single-task helpers start, pause or delete a download described by a
 * DownModel. start_single stores the downloader's task id in the model, and pause_single and
 * delete_single read it back from there, so they must follow a start on the same model instance.
 */
package com.solrolor.www.lib.tools.download;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.log.ULog;

public class UDown {

    public static void init(){
        FileDownloader.setupOnApplicationOnCreate(SApplication.getInstance())
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .commit();
    }

    public static void start_single(DownModel downModel, UDownloadListener listener){
        int taskId = FileDownloader.getImpl().create(downModel.getUrl())
                .setPath(downModel.getFilePath())
                .setListener(listener)
                .start();
        downModel.setTaskId(taskId);
    }

    public static void pause_single(DownModel downModel){
        FileDownloader.getImpl().pause(downModel.getTaskId());
    }

    public static void delete_single(DownModel downModel){
        // Clears the downloader's record for the task, then removes the file at the model's full
        // path.
        FileDownloader.getImpl().clear(downModel.getTaskId(),downModel.getFoder());
        AttachmentStore.delete(downModel.getFilePath());
        ULog.d("删除单独任务","文件路径",downModel.getFilePath(),"任务id",downModel.getTaskId(),"文件目录",downModel.getFoder());
    }

}
