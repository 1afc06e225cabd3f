/*
 * Holds one album folder (its id, name, the images in it and a selection flag) and makes it
 * Parcelable so a folder can be passed between Android components, with its AlbumImageBean list
 * flattened alongside it.
 */
package com.dalsalor.maxnina.work.album.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumFolderBean implements Parcelable {
    // 文件夹id
    public int folderId;
    // 文件夹名称
    public String folderName;
    // 文件夹下的图片列表
    public ArrayList<AlbumImageBean> photos = new ArrayList<>();

    public boolean selected;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every field after it.
     */
    public AlbumFolderBean(Parcel in) {
        folderId = in.readInt();
        folderName = in.readString();
        // The AlbumImageBean class loader lets the parcel rebuild each list element; the result
        // replaces the empty list created by the field initializer.
        photos = in.readArrayList(AlbumImageBean.class.getClassLoader());
        selected = in.readInt() == 1;
    }

    @Override
    public String toString() {
        return "AlbumFolderBean{" +
                "photos=" + photos +
                '}';
    }

    public AlbumFolderBean() {
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<AlbumImageBean> getPhotos() {
        return photos;
    }

    public void addPhoto(AlbumImageBean albumImageBean) {
        photos.add(albumImageBean);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(folderId);
        dest.writeString(folderName);
        dest.writeList(photos);
        // The boolean travels as 1 or 0 because the constructor compares the read int with 1.
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<AlbumFolderBean> CREATOR = new Creator<AlbumFolderBean>() {
        @Override
        public AlbumFolderBean createFromParcel(Parcel in) {
            return new AlbumFolderBean(in);
        }

        @Override
        public AlbumFolderBean[] newArray(int size) {
            return new AlbumFolderBean[size];
        }
    };
}
