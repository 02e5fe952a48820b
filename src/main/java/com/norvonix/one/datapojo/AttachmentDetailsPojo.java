/*
 * Mutable holder for one attachment's details, with plain getters and setters and no other logic.
 * Every string field starts as an empty string and every int field starts at -1, so a freshly
 * built object already has these values before any setter runs. The setters store what they are
 * given without any checks, so negative numbers, empty strings and null are all accepted.
 */
package com.norvonix.one.datapojo;

public class AttachmentDetailsPojo {

    /**
     * Starts as an empty string rather than null, so reading it before a setter runs never yields
     * null. The same holds for the other string fields.
     */
    private String attachedFileName = "";
    /**
     * Starts at -1 until its setter is called, like every int field in this class; callers can
     * compare against -1 to see whether a value was ever assigned.
     */
    private int attachedContentId = -1;
    private int attachedContentType = -1;
    private int attachedPageNo = -1;
    private int attachmentType = -1;
    private int attachmentContentId = -1;
    private String attachmentContentName = "";
    private String attachmentContentPath = "";

    public String getAttachmentContentPath() {
        return attachmentContentPath;
    }

    public void setAttachmentContentPath(String attachmentContentPath) {
        // Stores the argument as given: passing null replaces the empty-string default, after
        // which the getter returns null.
        this.attachmentContentPath = attachmentContentPath;
    }

    public String getAttachedFileName() {
        return attachedFileName;
    }

    public void setAttachedFileName(String attachedFileName) {
        this.attachedFileName = attachedFileName;
    }

    public int getAttachedContentId() {
        return attachedContentId;
    }

    public void setAttachedContentId(int attachedContentId) {
        this.attachedContentId = attachedContentId;
    }

    public int getAttachedContentType() {
        return attachedContentType;
    }

    public void setAttachedContentType(int attachedContentType) {
        this.attachedContentType = attachedContentType;
    }

    public int getAttachedPageNo() {
        return attachedPageNo;
    }

    public void setAttachedPageNo(int attachedPageNo) {
        this.attachedPageNo = attachedPageNo;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public int getAttachmentContentId() {
        return attachmentContentId;
    }

    public void setAttachmentContentId(int attachmentContentId) {
        this.attachmentContentId = attachmentContentId;
    }

    public String getAttachmentContentName() {
        return attachmentContentName;
    }

    public void setAttachmentContentName(String attachmentContentName) {
        this.attachmentContentName = attachmentContentName;
    }
}
