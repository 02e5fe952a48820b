/*
 * Holds one record that pairs an integer id with a download status string and a push status
 * string. Values come in through a constructor or the setters and go out through the getters.
 */
package com.ralvatix.one.exam.result.datastructure;

public class StatusOfDownloadPush {
	int _id;
	String _downloadstatus;
	String _pushstatus;

	/**
	 * Leaves _id at 0 and both statuses null until the setters are called.
	 */
	public StatusOfDownloadPush() {	}
	
	// Value Constructor
	public StatusOfDownloadPush(int ID, String _downloadstatus, String _pushstatus) {
		this._id = ID;
		this._downloadstatus = _downloadstatus;
		this._pushstatus = _pushstatus;	}


	/**
	 * Sets only the two statuses, so _id stays 0 until setID is called.
	 */
	public StatusOfDownloadPush(String _downloadstatus, String _pushstatus) {
		this._downloadstatus = _downloadstatus;
		this._pushstatus = _pushstatus;	}

	// getting ID
	public int getID() {
		return this._id;	}

	// setting id
	public void setID(int ID) {
		this._id = ID;	}

	// getting download status
	public String getDownloadStatus() {
		return this._downloadstatus;	}

	// setting download status
	public void setDownloadStatus(String downloadstatus)	{
		this._downloadstatus = downloadstatus;	}

	// getting push status
	public String getPushStatus() { return this._pushstatus; }

	// setting push status
	public void setPushStatus(String pushstatus) { this._pushstatus = pushstatus; }
}
