/*
 * Parcelable pair of a class instance id and a subject id. It is either built empty and filled
 * through its setters, or rebuilt from a Parcel through CREATOR, and writeToParcel and the private
 * Parcel constructor must keep the same field order.
 */
package com.ralvatix.one.master.contentprovider.db.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassInstanceSubjectPojo implements Parcelable {
    private int classInstanceId;
    private String subjectId;

    public ClassInstanceSubjectPojo() {
    }

    /**
     * Reads subjectId first and classInstanceId second, the order writeToParcel uses. Reordering
     * either side scrambles the values when the object crosses a Parcel.
     */
    private ClassInstanceSubjectPojo(Parcel in) {
        subjectId=in.readString();
        classInstanceId=in.readInt();
    }

    public int getClassInstanceId() {
        return classInstanceId;
    }

    public void setClassInstanceId(int classInstanceId) {
        this.classInstanceId = classInstanceId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public static final Parcelable.Creator<ClassInstanceSubjectPojo> CREATOR
            = new Parcelable.Creator<ClassInstanceSubjectPojo>() {
        public ClassInstanceSubjectPojo createFromParcel(Parcel in) {
            return new ClassInstanceSubjectPojo(in);
        }

        public ClassInstanceSubjectPojo[] newArray(int size) {
            return new ClassInstanceSubjectPojo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectId);
        dest.writeInt(classInstanceId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
