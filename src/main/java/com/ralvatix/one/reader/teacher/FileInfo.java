package com.ralvatix.one.reader.teacher;

import java.util.ArrayList;

/**
 * A book file, or (made with no path) the directory listing the reader screens show: its files,
 * each with the content id and encryption status the click handlers read back.
 */
public class FileInfo {
    private String pathName;
    private int itemID;
    private String encryptionStatus;
    private final ArrayList<FileInfo> files = new ArrayList<>();

    public FileInfo() {
    }

    public FileInfo(String pathName) {
        this.pathName = pathName;
    }

    public String getPathName() {
        return pathName;
    }

    public void addFile(FileInfo file) {
        files.add(file);
    }

    public int fileCount() {
        return files.size();
    }

    public FileInfo getFile(int index) {
        return files.get(index);
    }

    public Object getItem(int index) {
        return files.get(index);
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getEncryptionStatus() {
        return encryptionStatus;
    }

    public void setEncryptionStatus(String encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }
}
