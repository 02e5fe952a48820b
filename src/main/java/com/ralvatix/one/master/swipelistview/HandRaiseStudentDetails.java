package com.ralvatix.one.master.swipelistview;

/**
 * One raised hand: the student's id, display name, photo path and the message sent with it.
 */
public class HandRaiseStudentDetails {
    final String mId, mName, mPhoto, mMessage;

    public HandRaiseStudentDetails(String id, String name, String photo, String message) {
        mId = id;
        mName = name;
        mPhoto = photo;
        mMessage = message;
    }

    public String getmId() {
        return mId;
    }
}
