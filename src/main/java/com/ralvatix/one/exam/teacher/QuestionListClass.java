/*
 * Holds one list entry's data: a text label, an exam id, two boolean flags and a progress string,
 * each with a getter and setter.
 */
package com.ralvatix.one.exam.teacher;

public class QuestionListClass {
    private String SubjecttAndTopic;
    private String examid;
    private boolean pushfound = false;
    private boolean downloadfound = false;
    /**
     * Progress is kept as free text. It starts as "0/0", and setProgress stores whatever string it
     * is given without checking it.
     */
    private String progress = "0/0";

    public QuestionListClass() {
    }

    /**
     * Leaves progress at its "0/0" default; the no-argument constructor also leaves the label and
     * exam id null.
     */
    public QuestionListClass(String sub, boolean downloadfound, boolean pushfound, String examid) {
        this.SubjecttAndTopic = sub;
        this.downloadfound = downloadfound;
        this.pushfound = pushfound;
        this.examid = examid;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }


    public String getSubjecttAndTopic() {
        return SubjecttAndTopic;
    }

    public void setSubjecttAndTopic(String sub) {
        this.SubjecttAndTopic = sub;
    }


    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public boolean isPushfound() {
        return pushfound;
    }

    public void setPushfound(boolean pushfound) {
        this.pushfound = pushfound;
    }

    public boolean isDownloadfound() {
        return downloadfound;
    }

    public void setDownloadfound(boolean downloadfound) {
        this.downloadfound = downloadfound;
    }
}
