/*
 * A plain mutable holder with getters and setters and no checks; the lists fill it field by field.
 * A fresh instance has sessionId 0 and an empty magicSessionId, which is already the shape of the
 * placeholder entry once its name is set.
 */
package com.ralvatix.one.master.contentprovider.db.pojo;

/**
 * One row of the sessions table as the session lists show it. The placeholder "Session Break"
 * entry has id 0 and an empty magic session id.
 */
public class SesionPojo {
    private int sessionId;
    private String sessionName;
    /**
     * Starts empty rather than null, so it reads as an empty string until set; the setter still
     * accepts null.
     */
    private String magicSessionId = "";
    private String sessionStartDate;
    private String sessionEndDate;
    private String subjectsWithComma;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getMagicSessionId() {
        return magicSessionId;
    }

    public void setMagicSessionId(String magicSessionId) {
        this.magicSessionId = magicSessionId;
    }

    public String getSessionStartDate() {
        return sessionStartDate;
    }

    public void setSessionStartDate(String sessionStartDate) {
        this.sessionStartDate = sessionStartDate;
    }

    public String getSessionEndDate() {
        return sessionEndDate;
    }

    public void setSessionEndDate(String sessionEndDate) {
        this.sessionEndDate = sessionEndDate;
    }

    public String getSubjectsWithComma() {
        return subjectsWithComma;
    }

    public void setSubjectsWithComma(String subjectsWithComma) {
        this.subjectsWithComma = subjectsWithComma;
    }
}
