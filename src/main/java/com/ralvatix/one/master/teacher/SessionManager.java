/*
 * Keeps the Master app's small persistent state in the default SharedPreferences: user and
 * institute identity, sync and projection flags, lock and DND status, last Wi-Fi credentials,
 * versions and UI choices. All of it is reached through one process-wide instance returned by
 * getInstance. Each preference setter writes through a single shared Editor and commits at once,
 * so the value is stored before the setter returns. Getters read straight from the preferences and
 * fall back to a per-key default, which is "", "0", "false", 0 or false depending on the method.
 * getSessionParameters packs five stored values into one JSON string, while autoEnableWifi is held
 * only in memory.
 */
package com.ralvatix.one.master.teacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SessionManager is SharedPreferences management class for Master.
 * This is a Singleton class.
 */
public class SessionManager {

    /**
     * Each constant is the key a value is stored under. Changing a constant's text leaves data
     * saved under the old key unreadable, and the matching getter then returns its default. Some
     * methods use literal keys such as "portal_user_id" and "access_token" instead of a constant.
     */
    private final String KEY_SP_IS_DOWNLOADED = "downloaded";
    private final String KEY_IS_MIRRORING_ON = "isMirroringOn";
    private final String KEY_Content_Sync_ID_KEY = "Content_Sync_type";
    private final String KEY_Active_Session_ID_KEY = "Active_Session_type";
    private final String KEY_NEXT_CLUSTERID_KEY = "next_cluster_id";
    /**
     * Static, unlike the other keys, so it can be read without an instance.
     */
    public static final String KEY_DB_VERSION_ID_KEY = "db_version";
    public final String KEY_SP_STAFF_OR_STUDENT_ID = "staff_or_student_id";
    public final String KEY_SP_USER_TYPE = "user_type";
    public final String KEY_SP_INSTITUE_ID = "institution_id";
    private final String KEY_IS_FIRST_TIME_MASTER_SYNC = "firstTime";
    private final String COUNTRY_FLAG_PATH = "flagPath";
    private final String COUNTRY_FUNDAMENTAL_RIGHTS = "countryRights";
    private final String EXCEPTIONAL_DEVICE_DETAILS = "exceptionalDeviceDetails";
    private final String IS_PROJECTION_SYNCED_WITH_REMOTE_TEACHER = "peojectionFromRemote";
    private final String IS_PROJECTING_TO_LOCAL_TEACHER = "peojectionToLocalTeacher";
    private final String IS_LAUNCHER_ICON_SETED = "isLauncherIconSeted";
    private final String IS_ON_BOARDING_DONE = "isOnBoardingDone";
    private final String INSTITUTE_ID = "instituteId";
    private final String STUDENT_LOCK_STATUS = "lockStatus";
    private final String DND_STATUS = "dndStatus";
    private final String SYNC_COMMAND = "syncCommand";
    private final String STUDENT_PROJECTION_STATUS = "studentProjectionStatus";
    private final String CURSOR_SYNC_COMMAND = "cursorSyncCommand";
    public final String KEY_SP_SSID_LAST_CONNECTED = "ssid";
    public final String KEY_SP_PASSWORD_LAST_CONNECTED = "password";
    public final String DEFAULT_SORTING="sortingBy";
    public final String IS_BLOCKED_DEVICE="isBlockedDevice";
    private final String CURRENTLY_OPEN_FILE="currentFile";
    public final String SELECTED_BIN_IN_HOME="selectedBinInHome";
    private final String KEY_APP_VERSION = "key_app_version";
    private final String KEY_UUID = "key_uuid";
    private final String KEY_PREVIOUSUSERID = "key_PreviousUserID";


    /**
     * Public, so code outside this class can read the same preferences directly.
     */
    public SharedPreferences sharedPreferenceObj;
    /**
     * One Editor is created with the instance and reused by every setter; because each setter
     * commits, puts from one call are not left pending for another.
     */
    private SharedPreferences.Editor spEditorObj;
    /**
     * Set on the first getInstance call; no code here sets it back to null.
     */
    private static SessionManager sessionMgrObj;
    /**
     * Not persisted: it starts as false each time a new process creates the instance.
     */
    private boolean autoEnableWifi;
    public static boolean isBlockedDevice;

    /**
     * Private, so instances come only from getInstance; only the SharedPreferences obtained from
     * the context is kept.
     */
    private SessionManager(Context context) throws NullPointerException {
        sharedPreferenceObj = PreferenceManager.getDefaultSharedPreferences(context);
        spEditorObj = sharedPreferenceObj.edit();
    }

    /**
     * Builds a JSON string of the lock, DND, sync, projection and cursor-sync values, using the
     * preference key names as JSON keys. The lock, DND and projection values get text prefixes, so
     * with nothing stored the result holds "LOCK:false", "DND:false", "projection::0" and empty
     * strings for both commands. After setStdentLockStatus("true") and
     * setStdentProjectionStatus(2), those entries read "LOCK:true" and "projection::2".
     */
    public String getSessionParameters()
    {
        JSONObject json = new JSONObject();
        try {
            json.put(STUDENT_LOCK_STATUS,"LOCK:"+getStdentLockStatus());
            json.put(DND_STATUS,"DND:"+getDNDStatus());
            json.put(SYNC_COMMAND,getSyncCommand());
            json.put(STUDENT_PROJECTION_STATUS,"projection::"+getStdentProjectionStatus());
            json.put(CURSOR_SYNC_COMMAND,getCursorSyncCommand());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    
    public void setCursorSyncCommand(String cursorSyncCommand)
    {
        spEditorObj.putString(CURSOR_SYNC_COMMAND,cursorSyncCommand);
        // commit writes synchronously on the calling thread.
        spEditorObj.commit();
    }

    public String getCursorSyncCommand()
    {
        // Returns "" when nothing was stored.
        return sharedPreferenceObj.getString(CURSOR_SYNC_COMMAND,"");
    }


    public void setDefaultSorting(int sortingBy)
    {
        spEditorObj.putInt(DEFAULT_SORTING,sortingBy);
        spEditorObj.commit();
    }

    public int getDefaultSorting()
    {
        // Returns 0 when no sort choice was stored.
        return sharedPreferenceObj.getInt(DEFAULT_SORTING, 0);
    }

    public void setSyncCommand(String syncCommand)
    {
        spEditorObj.putString(SYNC_COMMAND,syncCommand);
        spEditorObj.commit();
    }

    public String getSyncCommand()
    {
        // Returns "" when nothing was stored; the value goes into getSessionParameters unprefixed.
        return sharedPreferenceObj.getString(SYNC_COMMAND,"");
    }

    public void setStdentProjectionStatus(int studentProjectionStatus)
    {
        spEditorObj.putInt(STUDENT_PROJECTION_STATUS,studentProjectionStatus);
        spEditorObj.commit();
    }

    public int getStdentProjectionStatus()
    {
        // Returns 0 when unset, which getSessionParameters sends as "projection::0".
        return sharedPreferenceObj.getInt(STUDENT_PROJECTION_STATUS,0);
    }

    /**
     * Lock status is stored as text rather than a boolean, so callers must pass the exact string
     * they later compare against.
     */
    public void setStdentLockStatus(String lockStatus)
    {
        spEditorObj.putString(STUDENT_LOCK_STATUS,lockStatus);
        spEditorObj.commit();
    }

    public String getStdentLockStatus()
    {
        // Defaults to the string "false", not the boolean false.
        return sharedPreferenceObj.getString(STUDENT_LOCK_STATUS,"false");
    }

    /**
     * Stored as text like the lock status; getDNDStatus defaults to "false".
     */
    public void setDNDStatus(String dndStatus)
    {
        spEditorObj.putString(DND_STATUS,dndStatus);
        spEditorObj.commit();
    }

    public String getDNDStatus()
    {
        return sharedPreferenceObj.getString(DND_STATUS,"false");
    }






    /**
     * gets the existing instance of SessionManager, creating it on first use.
     *
     * @param context instance get context
     * @return SessionManager instance
     *
     * @throws NullPointerException if context is null
     */
    public static SessionManager getInstance(Context context) throws NullPointerException {
        // The first caller's context fixes which preferences are used; contexts passed on later
        // calls are ignored.
        if (null != sessionMgrObj)
            return sessionMgrObj;

        sessionMgrObj = new SessionManager(context);
        return sessionMgrObj;
    }

    /**
     * @param sp_isDownloaded : boolean to set isDownloaded as true or false
     */
    public void putSpDownloadedMasterSync(boolean sp_isDownloaded) {
        spEditorObj.putBoolean(KEY_SP_IS_DOWNLOADED, sp_isDownloaded);
        spEditorObj.commit();
    }

    /**
     * @return boolean : stored value (key = KEY_SP_IS_DOWNLOADED), false if not set.
     */
    public boolean getSpDownloadedMasterSync() {
        return sharedPreferenceObj.getBoolean(KEY_SP_IS_DOWNLOADED, false);
    }

    /**
     *
     @param  b : boolean to check if the mirroring is on or not
     */
    public void putSpIsMirroringOn(boolean b) {
        spEditorObj.putBoolean(KEY_IS_MIRRORING_ON,b);
        spEditorObj.commit();
    }

    /**
     *
     @return boolean : stored value (key = KEY_IS_MIRRORING_ON), false if not set.
     */
    public boolean getSpIsMirroringOn() {
        return sharedPreferenceObj.getBoolean(KEY_IS_MIRRORING_ON, false);
    }

    /**
     * Stores portal user id, staff_or_student_id and user_type.
     */
    public void putSpStaffOrStudentIdUserTypeMdm(String sp_portaluserid, String sp_staffId,
            String sp_userType) 
    {
        // All three values go through the one Editor and land in the same commit. The portal user
        // id is written under the literal key "portal_user_id", which getSpPortalUserId reads
        // back.
        spEditorObj.putString("portal_user_id",sp_portaluserid);
        spEditorObj.putString(KEY_SP_STAFF_OR_STUDENT_ID, sp_staffId);
        spEditorObj.putString(KEY_SP_USER_TYPE, sp_userType);
        spEditorObj.apply();
        spEditorObj.commit();
    }

    public void putportaluseridForStoreUpdate(String sp_portaluserid)
    {
        // Updates only the portal user id and leaves the staff id and user type as they were.
        spEditorObj.putString("portal_user_id",sp_portaluserid);
        spEditorObj.apply();
        spEditorObj.commit();
    }
    /**
     * @param sp_staffId: To Put in Staff Id.
     */
    public void putSpStaffOrStudentId(String sp_staffId) {
        spEditorObj.putString(KEY_SP_STAFF_OR_STUDENT_ID, sp_staffId);
        spEditorObj.apply();
        spEditorObj.commit();
    }

    /**
     * return portal user id.
     */
    public String getSpStaffOrStudentId() {
        return sharedPreferenceObj.getString("portal_user_id", "");
    }

    /**
     * @param sp_Institute_ID: To input institute ID
     */
    public void putSpInstitueID(String sp_Institute_ID) {
        // Stored as a string; SplashActivity compares this value with "60" to choose its layout.
        spEditorObj.putString(KEY_SP_INSTITUE_ID, sp_Institute_ID);
        spEditorObj.apply();
        spEditorObj.commit();
    }

    /**
     * return Institute Id.
     */
    public String getSpInstitueID() {
        return sharedPreferenceObj.getString(KEY_SP_INSTITUE_ID, "");
    }

    /**
     * Reads the id written by putSpStaffOrStudentId or putSpStaffOrStudentIdUserTypeMdm, or "" if
     * neither has run.
     */
    public String getSpStaffId() {
        return sharedPreferenceObj.getString(KEY_SP_STAFF_OR_STUDENT_ID, "");
    }

    /* To get portal userId  @return String */
    public String getSpPortalUserId() {
    	 // Returns "" until a portal-id setter has run; SplashActivity parses this value as an
    	 // int.
    	 return sharedPreferenceObj.getString("portal_user_id", "");
    }
    
    /**
     * @param sp_user_type: Logged in user Type
     */
    public void putSpUserType(String sp_user_type) {
        spEditorObj.putString(KEY_SP_USER_TYPE, sp_user_type);
        spEditorObj.apply();
        spEditorObj.commit();
    }

    /**
     * return UserType if exist.
     */
    public String getSpUserType() {
        return sharedPreferenceObj.getString(KEY_SP_USER_TYPE, "");
    }

    public void putSpFirstTimeMasterSync(boolean isFirstTimeMasterSync) {
        // Committed at once, like the other flags.
        spEditorObj.putBoolean(KEY_IS_FIRST_TIME_MASTER_SYNC, isFirstTimeMasterSync);
        spEditorObj.commit();
    }

    public String getFundamentalRights()
    {
        // Returns "" when unset.
        return sharedPreferenceObj.getString(COUNTRY_FUNDAMENTAL_RIGHTS, "");
    }

    public void setFundamentalRights(String countryRights)
    {
        spEditorObj.putString(COUNTRY_FUNDAMENTAL_RIGHTS, countryRights);
        spEditorObj.commit();
    }

    public String getFlagPath()
    {
        return sharedPreferenceObj.getString(COUNTRY_FLAG_PATH,"");
    }

    public void setProjectionFromRemoteStatus(boolean projectionFromRemoteStatus)
    {
        spEditorObj.putBoolean(IS_PROJECTION_SYNCED_WITH_REMOTE_TEACHER, projectionFromRemoteStatus);
        spEditorObj.commit();
    }

    public boolean getProjectionFromRemoteStatus()
    {
        // Returns false when never set.
        return sharedPreferenceObj.getBoolean(IS_PROJECTION_SYNCED_WITH_REMOTE_TEACHER,false);
    }

    public void setProjectingToLocalClass(boolean projectingToLocalStatus)
    {
        spEditorObj.putBoolean(IS_PROJECTING_TO_LOCAL_TEACHER, projectingToLocalStatus);
        spEditorObj.commit();
    }

    public boolean getProjectingToLocalClass()
    {
        // Returns false when never set.
        return sharedPreferenceObj.getBoolean(IS_PROJECTING_TO_LOCAL_TEACHER,false);
    }

    public void setFlagPath(String FlagPath)
    {
        spEditorObj.putString(COUNTRY_FLAG_PATH,FlagPath);
        spEditorObj.commit();
    }

    public void setExceptionalDeviceDetails(String devices)
    {
        spEditorObj.putString(EXCEPTIONAL_DEVICE_DETAILS,devices);
        spEditorObj.commit();
    }

    public String getExceptionalDeviceDetails()
    {
        // Returns "" when unset.
        return sharedPreferenceObj.getString(EXCEPTIONAL_DEVICE_DETAILS,"");
    }

    public void setLauncherIconSetedStatus(boolean isLauncherIcon)
    {
        spEditorObj.putBoolean(IS_LAUNCHER_ICON_SETED, isLauncherIcon);
        spEditorObj.commit();
    }

    public boolean isLauncherIconSeted()
    {
        return sharedPreferenceObj.getBoolean(IS_LAUNCHER_ICON_SETED, false);
    }

    public void setIsOnBoardingDone(boolean isOnBoardingDone)
    {
        spEditorObj.putBoolean(IS_ON_BOARDING_DONE, isOnBoardingDone);
        spEditorObj.commit();
    }

    public boolean getIsOnBoardingDone()
    {
        return sharedPreferenceObj.getBoolean(IS_ON_BOARDING_DONE, false);
    }

    public String getSpAccessToken()
    {
        // Reads the literal "access_token" key, returning "" if it was never stored.
        return sharedPreferenceObj.getString("access_token", "");
    }

    public void setInstituteId(int instituteId)
    {
        // Stored as an int under "instituteId", a separate entry from the string that
        // putSpInstitueID writes under "institution_id"; the two are independent.
        spEditorObj.putInt(INSTITUTE_ID, instituteId);
        spEditorObj.commit();
    }

    public int getInstituteId()
    {
        return sharedPreferenceObj.getInt(INSTITUTE_ID, 0);
    }

    public boolean isAutoEnableWifi() {
        // Read from memory only, not from the preferences.
        return autoEnableWifi;
    }

    public void setAutoEnableWifi(boolean autoEnableWifi) {
        this.autoEnableWifi = autoEnableWifi;
    }

    /**
     * puts in last connected accesspoint ssid and password; the type is not stored.
     *
     * @param sp_ssid     last connected ssid
     * @param sp_password password of the ssid remembered
     */
    public void putSpLastConnectedSsidPwdType(String sp_ssid, String sp_password, String sp_type) {
        spEditorObj.putString(KEY_SP_SSID_LAST_CONNECTED, sp_ssid);
        spEditorObj.putString(KEY_SP_PASSWORD_LAST_CONNECTED, sp_password);
        spEditorObj.commit();
    }

    public void putSsidPwd(String sp_ssid, String sp_password) {
        // Makes the same two writes as putSpLastConnectedSsidPwdType, so either method records
        // what the two getters below return.
        spEditorObj.putString(KEY_SP_SSID_LAST_CONNECTED, sp_ssid);
        spEditorObj.putString(KEY_SP_PASSWORD_LAST_CONNECTED, sp_password);
        spEditorObj.commit();
    }

    /* To get last connected SSID */
    public String getSpSsidLastConnected() {
        return sharedPreferenceObj.getString(KEY_SP_SSID_LAST_CONNECTED, "");
    }

    /* To get last connected Password */
    public String getSpPasswordLastConnected() {
        return sharedPreferenceObj.getString(KEY_SP_PASSWORD_LAST_CONNECTED, "");
    }

    public void setCurrentOpenFile(String currentOpenFile)
    {
        spEditorObj.putString(CURRENTLY_OPEN_FILE, currentOpenFile);
        spEditorObj.commit();
    }

    public String getCurrentOpenFile()
    {
        // Returns "" when no file was recorded.
        return sharedPreferenceObj.getString(CURRENTLY_OPEN_FILE,"");
    }

    public void setIsBlockedDevice(boolean isBlockedDevice)
    {
        // Persists the flag; the static isBlockedDevice field is separate and is not changed here.
        spEditorObj.putBoolean(IS_BLOCKED_DEVICE, isBlockedDevice);
        spEditorObj.commit();
    }

    public boolean isBlockedDevice()
    {
        return sharedPreferenceObj.getBoolean(IS_BLOCKED_DEVICE,false);
    }
    
    public void setSelectedBinInHome(int selectedBinInHome)
    {
        spEditorObj.putInt(SELECTED_BIN_IN_HOME, selectedBinInHome);
        spEditorObj.commit();
    }
    
    public int getSelectedBinInHome()
    {
        // Returns 0 when unset.
        return sharedPreferenceObj.getInt(SELECTED_BIN_IN_HOME,0);
    }

    /* To get stored app version
    @return String */
    public String getSpAppVersion() {
        // Defaults to "0", the same value checking_Key_AppVersion_ExistOrNot seeds, so callers see
        // "0" both before and after seeding.
        return sharedPreferenceObj.getString(KEY_APP_VERSION, "0");
    }
    /* To check for the existence of KEY_APP_VERSION; stores "0" if missing
    @return boolean  */
    public boolean checking_Key_AppVersion_ExistOrNot() {
        // On a fresh install, the first call finds no key, stores "0" and returns false. Every
        // later call returns true, although getSpAppVersion still yields "0" until
        // putSpAppVersionSent stores a real value.
        if (sharedPreferenceObj.contains(KEY_APP_VERSION)) {
            return true;
        } else {
            putSpAppVersionSent("0");
            return false;
        }
    }
    /* To store app version */
    public void putSpAppVersionSent(String app_version) {
        spEditorObj.putString(KEY_APP_VERSION, app_version);
        spEditorObj.commit();
    }

    /* To get UUID
    @return String */
    public String getSpUUID() {
        // Returns "0" when no UUID was stored.
        return sharedPreferenceObj.getString(KEY_UUID, "0");
    }
    /* To store UUID */
    public void putSpUUIDSent(String uuid) {
        spEditorObj.putString(KEY_UUID, uuid);
        spEditorObj.commit();
    }


    /**
     * To get DataBase Version
     *
     * @return Integer : db_version
     */
    public Integer getSpDbVersion() {
        // The int is boxed into an Integer, so the result is never null; it is 0 when unset.
        return sharedPreferenceObj.getInt(KEY_DB_VERSION_ID_KEY, 0);
    }

    /**
     * @param version: set the db_version in SharedPreferences
     */
    public void putSpDbVersion(int version) {
        spEditorObj.putInt(KEY_DB_VERSION_ID_KEY, version);
        spEditorObj.commit();
    }

    /**
     * To get ContentSyncType.
     *
     * @return String : getSpContentSyncType
     */
    public String getSpContentSyncType() 
    {
        return sharedPreferenceObj.getString(KEY_Content_Sync_ID_KEY,"0");// returns "0" when not set
        
    }

    /**
     * @param ContentSyncType for setting the type of ContentSyncType in SharedPreferences
     */
    public void putSpContentSyncType(String ContentSyncType) {
        spEditorObj.putString(KEY_Content_Sync_ID_KEY, ContentSyncType);
        spEditorObj.commit();
    }

    public Boolean getSpSetActiveSessionType()
    {
        // Returns false when never set.
        return sharedPreferenceObj.getBoolean(KEY_Active_Session_ID_KEY,false);
    }
    public void putSpSetActiveSessionType(Boolean SetActiveSessionType) {
        // A null argument throws NullPointerException when it is unboxed for putBoolean.
        spEditorObj.putBoolean(KEY_Active_Session_ID_KEY, SetActiveSessionType);
        spEditorObj.commit();
    }

    public int getSpNextClusterId() {
        // Returns 0 when no id was stored.
        return sharedPreferenceObj.getInt(KEY_NEXT_CLUSTERID_KEY, 0);
    }
    /* To store NextClusterId
  @param int next_cluster_id */
    public void putSpNextClusterId(int next_cluster_id) {
        spEditorObj.putInt(KEY_NEXT_CLUSTERID_KEY, next_cluster_id);
        spEditorObj.commit();
    }

    /**
     * To get previous UserID
     *
     * @return String : key_previousUserID
     */
    public String getSpPerviousUserID() {
        // Defaults to "0", unlike the other id getters here, which default to "".
        return sharedPreferenceObj.getString(KEY_PREVIOUSUSERID, "0");
    }

    /**
     * To store Previous UserID
     */
    public void putSpPerviousUserID(String UserID) {
        spEditorObj.putString(KEY_PREVIOUSUSERID, UserID);
        spEditorObj.commit();
    }

}
