package com.ralvatix.one.teacher.multimedia.activity;

/**
 * One content item shown in the multimedia grid.
 */
public class MultiMedia {
    private int mItemId;
    private String mMultimedia;
    private String mFileName;
    private String mType;
    /**
     * -1 until setSubjectId is called.
     */
    private int subjectId = -1;

    /**
     * Returns mItemId, which is read and written through the MultimediaId accessors.
     */
    public int getMultimediaId() {
        return mItemId;
    }

    public void setMultimediaId(int mItemId) {
        this.mItemId = mItemId;
    }

    /**
     * @return the mFileName
     */
    public String getmFileName() {
        return mFileName;
    }

    /**
     * @param mFileName the mFileName to set
     */
    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }
    /**
     * @param mMultimedia the mMultimedia to set
     */
    public void setmMultimedia(String mMultimedia) {
        this.mMultimedia = mMultimedia;
    }

    /**
     * @return the mMultimedia
     */
    public String getmMultimedia() {
        return mMultimedia;
    }

    /**
     * @param mType the mType to set
     */
    public void setmType(String mType) {
        this.mType = mType;
    }

    /**
     * @return the mType
     */
    public String getmType() {
        return mType;
    }


    /**
     * sets the subject id
     * @param id subject id
     */
    public void setSubjectId(int id) {
        subjectId = id;
    }

    /**
     * gets the subject id
     * @return subject id
     */
    public int getSubjectId() {
        return  subjectId;
    }
}
