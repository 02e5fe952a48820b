/*
 * Holds one content record's columns for the download flow as public fields, set by a single
 * constructor and read through one getter per field. The integer columns include a subject id and
 * a student id, and the student getter is named getSTUDENT_ID while the field itself is STUDENT.
 * No value is checked or transformed, so each field holds exactly what was passed in, including
 * null strings.
 */
package com.ralvatix.one.master.contentprovider.db;

public class ContentDetailsForDownload {

    /**
     * Fields are public and non-final, so any holder can change them after construction, and each
     * getter returns the current value.
     */
    public int CONTENT_ID, CONTENT_TYPE_ID;
    public String CONTENT_DESCRIPTION, CONTENT_ISBN, CONTENT_UPC, AUTHOR, CONTENT_PRIVILEGE, CONTENT_CATALOG_TYPE,
            CONTENT_FILE_NAME, KEYWORDS, CREATED_AT, UPDATED_AT, ENCRYPTION_STATUS,
            CONTENT_COVERPAGE_FILENAME, ENCRYPTION_SALT, VAPOURISE;
    /**
     * These are primitive ints, so an id or version that was never supplied reads as 0 rather than
     * null.
     */
    public int CLASS_INSTANCE_ID, INSTITUTION_ID, STUDENT, VERSION, ENCRYPTION_VERSION, SUBJECT_ID;


    /**
     * Arguments come in a fixed order that differs from the field declarations: INSTITUTION_ID and
     * STUDENT sit between KEYWORDS and CREATED_AT, and SUBJECT_ID comes last, after
     * ENCRYPTION_VERSION. Many neighbouring parameters share a type, so swapping two ints or two
     * strings still compiles and silently puts values into the wrong fields.
     */
    public ContentDetailsForDownload(int CONTENT_ID, String CONTENT_DESCRIPTION, String CONTENT_ISBN, String CONTENT_UPC, String AUTHOR, int CONTENT_TYPE_ID, String CONTENT_PRIVILEGE,
                                     String CONTENT_CATALOG_TYPE, String CONTENT_FILE_NAME, String KEYWORDS, int INSTITUTION_ID, int STUDENT, String CREATED_AT,
                                     String UPDATED_AT, int CLASS_INSTANCE_ID, int VERSION, String ENCRYPTION_STATUS, String CONTENT_COVERPAGE_FILENAME,
                                     String ENCRYPTION_SALT, String VAPOURISE, int ENCRYPTION_VERSION, int SUBJECT_ID) {
        this.CONTENT_ID = CONTENT_ID;
        this.CONTENT_DESCRIPTION = CONTENT_DESCRIPTION;
        this.CONTENT_ISBN = CONTENT_ISBN;
        this.CONTENT_UPC = CONTENT_UPC;
        this.AUTHOR = AUTHOR;
        this.CONTENT_TYPE_ID = CONTENT_TYPE_ID;
        this.CONTENT_PRIVILEGE = CONTENT_PRIVILEGE;
        this.CONTENT_CATALOG_TYPE = CONTENT_CATALOG_TYPE;
        this.CONTENT_FILE_NAME = CONTENT_FILE_NAME;
        this.KEYWORDS = KEYWORDS;
        this.INSTITUTION_ID = INSTITUTION_ID;
        this.STUDENT = STUDENT;
        this.CREATED_AT = CREATED_AT;
        this.UPDATED_AT = UPDATED_AT;
        this.CLASS_INSTANCE_ID = CLASS_INSTANCE_ID;
        this.VERSION = VERSION;
        this.ENCRYPTION_STATUS = ENCRYPTION_STATUS;
        this.CONTENT_COVERPAGE_FILENAME = CONTENT_COVERPAGE_FILENAME;
        this.ENCRYPTION_SALT = ENCRYPTION_SALT;
        this.VAPOURISE = VAPOURISE;
        this.ENCRYPTION_VERSION = ENCRYPTION_VERSION;
        this.SUBJECT_ID=SUBJECT_ID;
    }

    public int getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public String getCONTENT_DESCRIPTION() {
        return CONTENT_DESCRIPTION;
    }

    public String getCONTENT_ISBN() {
        return CONTENT_ISBN;
    }

    public String getCONTENT_UPC() {
        return CONTENT_UPC;
    }

    public String getAUTHOR() {
        return AUTHOR;
    }

    public String getCONTENT_PRIVILEGE() {
        return CONTENT_PRIVILEGE;
    }

    public String getCONTENT_CATALOG_TYPE() {
        return CONTENT_CATALOG_TYPE;
    }

    public String getCONTENT_FILE_NAME() {
        return CONTENT_FILE_NAME;
    }

    public String getKEYWORDS() {
        return KEYWORDS;
    }

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public String getUPDATED_AT() {
        return UPDATED_AT;
    }

    public String getENCRYPTION_STATUS() {
        return ENCRYPTION_STATUS;
    }

    public String getCONTENT_COVERPAGE_FILENAME() {
        return CONTENT_COVERPAGE_FILENAME;
    }

    public String getENCRYPTION_SALT() {
        return ENCRYPTION_SALT;
    }

    public String getVAPOURISE() {
        return VAPOURISE;
    }

    public int getCONTENT_ID() {
        return CONTENT_ID;
    }

    public int getENCRYPTION_VERSION() {
        return ENCRYPTION_VERSION;
    }

    public int getVERSION() {
        return VERSION;
    }

    /**
     * Returns the STUDENT field, so callers must use this name and not one built from the field
     * name.
     */
    public int getSTUDENT_ID() {
        return STUDENT;
    }

    public int getINSTITUTION_ID() {
        return INSTITUTION_ID;
    }

    public int getCONTENT_TYPE_ID() {
        return CONTENT_TYPE_ID;
    }

    public int getCLASS_INSTANCE_ID() {
        return CLASS_INSTANCE_ID;
    }

}
