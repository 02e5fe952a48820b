/*
 * Holds a file path, a title and a file name for one grid item. All three fields start as empty
 * strings, and the setters store values without any checks.
 */
package com.norvonix.one.datapojo;

public class ItemDetailsForGridPojo {
    private String filePath = "";
    private String titleName = "";
    private String fileNAme ="";


    public String getFileNAme() {
        return fileNAme;
    }

    public void setFileNAme(String fileNAme) {
        this.fileNAme = fileNAme;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
