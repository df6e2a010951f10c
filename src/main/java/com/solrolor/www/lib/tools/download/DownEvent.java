/*
 * Pairs a download progress value with its DownModel; the download service posts one on RxBus for
 * each update, and one with 100 when the download completes.
 */
package com.solrolor.www.lib.tools.download;

public class DownEvent {
    DownModel downModel;
    int progress;

    public DownEvent(int progress, DownModel downModel) {
        this.progress = progress;
        this.downModel = downModel;
    }

    public int getProgress() {
        return progress;
    }

    public DownModel getDownModel() {
        return downModel;
    }
}
