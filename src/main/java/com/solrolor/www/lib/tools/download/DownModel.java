/*
 * Describes one download: its source URL, target folder and file name, the downloader's task id
 * and a display title. The Builder fills these fields and resolves the folder from a StorageType.
 * The model travels to the download service as a Parcelable. Two models are equal when their URL
 * and full file path match, so that pair identifies a download.
 */
package com.solrolor.www.lib.tools.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

public class DownModel extends SModel implements Parcelable{
    private String url;
    private String fileName;
    private String foder;
    private int taskId;
    private String title;

    /**
     * Joins the folder and the file name with no separator added, so the result is a valid path
     * only when foder already ends with one.
     */
    public String getFilePath(){
        return foder+fileName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }
    public String getFoder() {
        return foder;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this)return true;
        if(obj instanceof DownModel){
            DownModel filterModel = (DownModel) obj;
            return (getUrl()+getFilePath()).equals(filterModel.getUrl()+filterModel.getFilePath());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31*result+getFilePath().hashCode();
        result = 31*result+getUrl().hashCode();
        return result;
    }

    public static final Creator<DownModel> CREATOR = new Creator<DownModel>() {
        @Override
        public DownModel createFromParcel(Parcel in) {
            return new DownModel(in);
        }

        @Override
        public DownModel[] newArray(int size) {
            return new DownModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor below exactly (url, fileName, foder,
     * taskId, title); reordering either side scrambles the fields when the model is unparcelled.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(fileName);
        parcel.writeString(foder);
        parcel.writeInt(taskId);
        parcel.writeString(title);
    }

    public DownModel() {
    }

    protected DownModel(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        foder = in.readString();
        taskId = in.readInt();
        title = in.readString();
    }

    public static class Builder{
        DownModel downModel = null;
        public Builder() {
            downModel = new DownModel();
        }

        /**
         * Asks UStorage for the directory of the given storage type and stores it as the folder
         * that getFilePath puts in front of fileName.
         */
        public Builder setFile(String fileName,StorageType storageType){
            downModel.foder = UStorage.getDirectoryByDirType(storageType);
            downModel.fileName = fileName;
            return this;
        }

        public Builder setUrl(String url){
            downModel.url = url;
            return this;
        }

        public Builder setTaskId(int taskId){
            downModel.taskId = taskId;
            return this;
        }

        public Builder setTitle(String title){
            downModel.title = title;
            return this;
        }

        /**
         * Returns the same instance every time, so setter calls made after create still change the
         * model that was returned.
         */
        public DownModel create(){
            return downModel;
        }
    }

}
