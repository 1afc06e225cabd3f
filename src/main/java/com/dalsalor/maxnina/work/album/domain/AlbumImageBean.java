/*
 * Describes one image in an album (size, path, name, modification time and selection) and orders
 * images newest first through compareTo, while Parcelable support carries them between components.
 */
package com.dalsalor.maxnina.work.album.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumImageBean implements Parcelable,Comparable {

    @Override
    public int compareTo(Object o) {
        return compareByDate((AlbumImageBean) o);
    }

    public AlbumImageBean() {
    }

    @Override
    public String toString() {
        return "AlbumImageBean{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * 图片大小
     */
    public long fileSize;

    /**
     * Typed as Object, but only a String value survives parceling; any other type is written as
     * null and comes back as null.
     */
    public Object path;
    // 名称
    public String name;
    // 修改时间
    public long dateModified;
    // 是否被选中状态
    public boolean selected;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }


    public Object getPath() {
        return path;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Returns the other bean's time minus this one's, so a newer image compares as smaller and
     * sorts first: this=500, other=200 gives -300. The long difference is clamped to plus or minus
     * Integer.MAX_VALUE because a plain int cast of a large difference would wrap and flip the
     * sign.
     */
    public int compareByDate(AlbumImageBean bean) {
        long diff = bean.getDateModified() - getDateModified();
        if (diff > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (diff < -Integer.MAX_VALUE) {
            return -Integer.MAX_VALUE;
        } else {
            return (int) diff;
        }
    }

    public static final Creator<AlbumImageBean> CREATOR = new Creator<AlbumImageBean>() {
        @Override
        public AlbumImageBean createFromParcel(Parcel in) {
            AlbumImageBean bean = new AlbumImageBean(in);
            return bean;
        }

        @Override
        public AlbumImageBean[] newArray(int size) {
            return new AlbumImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fileSize);
        if (path instanceof String) {
            dest.writeString((String) path);
        } else {
            // the reader always expects a string here
            dest.writeString(null);
        }

        dest.writeString(name);
        dest.writeLong(dateModified);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel field by field: size, path string, name, time, then the selected byte,
     * so path always comes back as a String or null.
     */
    protected AlbumImageBean(Parcel in) {
        fileSize = in.readLong();
        path = in.readString();
        name = in.readString();
        dateModified = in.readLong();
        selected = in.readByte() != 0;
    }
}
