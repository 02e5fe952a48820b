/*
 * Holds one shelf entry as plain fields that are set one by one; no setter checks or converts its
 * value, so unset ints read 0 and unset strings read null.
 */
package com.ralvatix.one.reader.books;

/**
 * One book (a contents row) on the reader shelf. color is the drawable of its bin's label.
 */
public class Subject {
    /**
     * Per the class comment, color holds a drawable for the bin's label, not a colour value to
     * paint with.
     */
    private int id, color;
    /**
     * All of these are strings, encryptionStatus and vaporize included, so callers compare text
     * rather than flags; null means the field was never set.
     */
    private String name, filePath, fileType, coverPageFileName, encryptionStatus, vaporize, recentDateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getCoverPageFileName() {
        return coverPageFileName;
    }

    public void setCoverPageFileName(String coverPageFileName) {
        this.coverPageFileName = coverPageFileName;
    }

    public String getEncryptionStatus() {
        return encryptionStatus;
    }

    public void setEncryptionStatus(String encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public String getVaporize() {
        return vaporize;
    }

    public void setVaporize(String vaporize) {
        this.vaporize = vaporize;
    }

    public void setRecentDateTime(String recentDateTime) {
        this.recentDateTime = recentDateTime;
    }
}
