/*
 * Holds one user record as plain text fields set through setters; only the name, photo path and
 * institute flag have getters, so the other fields can be read only by code in the same package.
 */
package com.ralvatix.one.master.userinfo;

/**
 * One row of user_details as MasterDB reads it, plus whether an institution row exists.
 */
public class User {
	/**
	 * Flags such as isActive stay as text and are never parsed.
	 */
	String eMail, isActive, isPasswordChanged, name, password, portalUserId, userName, userPhotoPath;
	/**
	 * Starts false, so a record whose caller never sets it reads as having no institution.
	 */
	boolean isAssociatedToInstitute = false;

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setIsPasswordChanged(String isPasswordChanged) {
		this.isPasswordChanged = isPasswordChanged;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPortalUserId(String portalUserId) {
		this.portalUserId = portalUserId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhotoPath() {
		return userPhotoPath;
	}

	public void setUserPhotoPath(String userPhotoPath) {
		this.userPhotoPath = userPhotoPath;
	}

	public boolean getIsAssociatedToInstitute() {
		return isAssociatedToInstitute;
	}

	public void setIsAssociatedToInstitute(boolean isAssociatedToInstitute) {
		this.isAssociatedToInstitute = isAssociatedToInstitute;
	}
}
