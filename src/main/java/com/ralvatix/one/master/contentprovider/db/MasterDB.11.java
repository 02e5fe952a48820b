/*
 * Reads the master tables of a local SQLite database into JSON arrays, lists, a map and single
 * status strings, and turns pulse-question JSON into ContentValues for storage. Each query method
 * gets its own handle from openDatabase, reads it through a cursor, and in a finally block passes
 * the handle to closeDatabase if it is still open, so no handle is shared between calls. Errors
 * are caught and printed, so callers get an empty, partial, null or -1 result instead of an
 * exception. Several readers add a single null placeholder when a table has no rows.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterDB {

    /**
     * Every reader below opens and closes its own handle through openDatabase and closeDatabase,
     * one pair per call, so the methods can be called in any order.
     */
    private class DataBaseHelper extends SQLiteOpenHelper {

        /**
         * Builds one JSON object per content_class_instance row. The three parallel lists are
         * filled in the same loop, so index i in each refers to the same row. Each integer column
         * is turned into a string, so a row (12, 3, 1) becomes
         * {"content_id":"12","class_instance_id":"3","version":"1"}. When the table is empty, each
         * list holds a single null, and JSONObject.put with a null value stores no key, so the
         * result is [{}] rather than [].
         */
        private JSONArray getContentClassInstance() throws JSONException {
            SQLiteDatabase db = openDatabase();
            JSONArray jsonArray = new JSONArray();
            List<String> content_ids = new ArrayList<>();
            List<String> classInstance_ids = new ArrayList<>();
            List<String> versionList = new ArrayList<>();

            try {
                String[] columns = new String[]{"content_id", "class_instance_id", "version"};
                Cursor c = db.query("content_class_instance", columns, null, null, null, null, null);

                if (c.moveToFirst()) {
                    do {
                        content_ids.add(String.valueOf(c.getInt(0)));
                        classInstance_ids.add(String.valueOf(c.getInt(1)));
                        versionList.add(String.valueOf(c.getInt(2)));
                    } while (c.moveToNext());
                } else {
                    content_ids.add(null);
                    classInstance_ids.add(null);
                    versionList.add(null);
                }
                // This test always passes, because either the loop or the empty-table branch has
                // added at least one entry.
                if (content_ids.size() > 0)
                    for (int i = 0; i < content_ids.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("content_id", content_ids.get(i));
                        object.put("class_instance_id", classInstance_ids.get(i));
                        object.put("version", versionList.get(i));
                        jsonArray.put(object);
                    }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and error, so the handle from openDatabase is released
                // before the array, possibly empty, is returned.
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return jsonArray;
        }

        /**
         * Same pattern as getContentClassInstance, for the subjects table. Rows (5,2) and (6,2)
         * give
         * [{"subject_id":"5","class_instance_id":"2"},{"subject_id":"6","class_instance_id":"2"}].
         * An empty table gives [{}], because both null values are left out of the object.
         */
        private JSONArray getSubjectClassId() throws JSONException {
            SQLiteDatabase db = openDatabase();
            JSONArray jsonArray = new JSONArray();
            List<String> subject_ids = new ArrayList<>();
            List<String> classinstance_ids = new ArrayList<>();

            try {
                String[] columns = new String[]{"subject_id", "class_instance_id"};
                Cursor c = db.query("subjects", columns, null, null, null, null, null);

                if (c.moveToFirst()) {
                    do {
                        subject_ids.add(String.valueOf(c.getInt(0)));
                        classinstance_ids.add(String.valueOf(c.getInt(1)));
                    } while (c.moveToNext());
                } else {
                    subject_ids.add(null);
                    classinstance_ids.add(null);
                }
                if (subject_ids.size() > 0)
                    for (int i = 0; i < subject_ids.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("subject_id", subject_ids.get(i));
                        object.put("class_instance_id", classinstance_ids.get(i));
                        jsonArray.put(object);
                    }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return jsonArray;
        }

        /**
         * Returns a flat JSONArray of content_type_id values, read as strings. An empty table
         * gives an array with one null entry. A failure gives null rather than an empty array, so
         * callers must check for both.
         */
        private JSONArray getContentTypeIds() {
            List<String> list = new ArrayList<>();

            SQLiteDatabase db = openDatabase();

            try {
                Cursor cursor = db.rawQuery("SELECT content_type_id  FROM  content_types", null);

                if (cursor.moveToFirst()) {
                    do {
                        list.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                } else {
                    list.add(null);
                }

                cursor.close();

                // The finally block still runs and closes the handle before this value reaches the
                // caller.
                return new JSONArray(list);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return null;
        }

        /**
         * Returns a two-element list: index 0 holds the class ids and index 1 holds the class
         * instance ids. Each array holds one null when its table is empty. If a query fails before
         * both arrays are added, the list comes back empty, so callers should check its size
         * before calling get(1).
         */
        private List<JSONArray> getClassAndClassIstanceForSync() {
            List<JSONArray> jsonArrayList = new ArrayList<>();
            List<String> class_ids = new ArrayList<>();
            List<String> classinstance_ids = new ArrayList<>();
            SQLiteDatabase db = openDatabase();

            try {
                // Both cursors are opened before either is read. They are independent, so the two
                // arrays need not have the same length or match by position.
                Cursor cursor = db.rawQuery("SELECT class_id  FROM  classes", null);
                Cursor cursor_classinstance = db.rawQuery("SELECT class_instance_id  FROM  class_instances", null);

                if (cursor.moveToFirst())
                    do {
                        class_ids.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                else
                    class_ids.add(null);

                if (cursor_classinstance.moveToFirst())
                    do {
                        classinstance_ids.add(cursor_classinstance.getString(0));
                    } while (cursor_classinstance.moveToNext());
                else
                    classinstance_ids.add(null);

                cursor.close();
                cursor_classinstance.close();

                JSONArray class_ids_Jarray = new JSONArray(class_ids);
                JSONArray classinstance_ids_Jarray = new JSONArray(classinstance_ids);

                jsonArrayList.add(class_ids_Jarray);
                jsonArrayList.add(classinstance_ids_Jarray);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return jsonArrayList;
        }

        /**
         * Looks up a class by id through a bound parameter and returns columns 6, 7 and 12 of
         * SELECT *, in that order. Those positions depend on the column order of the classes
         * table. The list is recreated on every row, so if several rows match, only the last row's
         * values are kept. When no row matches, null is returned.
         */
        private List<String> getWiFiCredentials(String class_id) {
            SQLiteDatabase db = openDatabase();
            List<String> listWifiCredentials = null;
            String Class_Query = " SELECT * FROM classes WHERE class_id = ?";

            try {
                Cursor cursor = db.rawQuery(Class_Query, new String[]{class_id});

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        listWifiCredentials = new ArrayList<>();

                        listWifiCredentials.add(cursor.getString(6));
                        listWifiCredentials.add(cursor.getString(7));
                        listWifiCredentials.add(cursor.getString(12));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return listWifiCredentials;
        }

        /**
         * Returns the status column of the first lock_status row, or null if the table is empty or
         * the read fails. Any rows after the first are ignored. openDatabase is called inside the
         * try, so a failure there is also caught.
         */
        private String getLockStatus(){
            SQLiteDatabase db = null;
            String lockstatus = null;

            try {
                db = openDatabase();
                Cursor cursor = db.query("lock_status", new String[]{"status"},
                        null, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    lockstatus = cursor.getString(0);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return lockstatus;
        }


        /**
         * Same single-row read as getLockStatus, on projection_status. It returns only the first
         * row's status, while getProjectionDetails scans every row of the same table.
         */
        private String getProjectionStatus(){
            SQLiteDatabase db = null;
            String projectionstatus = null;

            try {
                db = openDatabase();
                Cursor cursor = db.query("projection_status", new String[]{"status"},
                        null, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    projectionstatus = cursor.getString(0);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return projectionstatus;
        }

        /**
         * Scans every projection_status row with all columns and adds entries only for rows whose
         * status is "1" and whose user is "s", both compared ignoring case. The result is a flat
         * list read in groups of three: two matching rows give [id1, ip1, "true", id2, ip2,
         * "true"]. An empty table or no matches gives an empty list. An error, including a null
         * status or user value, gives null.
         */
        private ArrayList<String> getProjectionDetails() {
            SQLiteDatabase db = null;
            ArrayList<String> projectiondetails = new ArrayList<>();
            try {
                db = openDatabase();
                Cursor cursor = db.query("projection_status", null,
                        null, null, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            do {
                                // Each active projection by a student adds its id, ip and "true"
                                if (cursor.getString(cursor
                                        .getColumnIndex("status")).equalsIgnoreCase("1")) {
                                    if (cursor.getString(cursor
                                            .getColumnIndex("user")).equalsIgnoreCase("s")) {
                                        projectiondetails.add(cursor.getString(cursor
                                                .getColumnIndex("s_id")));
                                        projectiondetails.add(cursor.getString(cursor
                                                .getColumnIndex("s_ip")));
                                        projectiondetails.add("true");
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                }
                return projectiondetails;
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                if(db != null && db.isOpen())
                    closeDatabase(db);
            }
            return null;
        }

        /**
         * Same single-row read as getLockStatus, on the dnd_status table. It returns null when the
         * table has no rows.
         */
        private String getDNDStatus() {
            SQLiteDatabase db = null;
            String dndstatus = null;

            try {
                db = openDatabase();
                Cursor cursor = db.query("dnd_status", new String[]{"status"},
                        null, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    dndstatus = cursor.getString(0);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return dndstatus;

        }

        /**
         * Runs the query built by makeQueryStringForFlicker from the category and count, and
         * returns column 0 of each row. The array is sized to the row count and filled by cursor
         * position, so three rows fill indexes 0 to 2 in result order. Zero rows or an error give
         * null, never an empty array.
         */
        private String[] getFlickerData(int flickerCategory, int flickerCount) {
            SQLiteDatabase db = null;
            String[] flickerData = null;

            try {
                db = openDatabase();
                String QUERY_STRING = makeQueryStringForFlicker(flickerCategory, flickerCount);
                Cursor cursor = db.rawQuery(QUERY_STRING, null);

                flickerData = new String[cursor.getCount()];

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        flickerData[cursor.getPosition()] = cursor.getString(0);
                    } while (cursor.moveToNext());

                    cursor.close();
                } else {
                    flickerData = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                flickerData = null;
            } finally {
                if (db != null && db.isOpen()) {
                    closeDatabase(db);
                }
            }
            return flickerData;
        }

        /**
         * Copies a pulse question from JSON into ContentValues for a database write. The id,
         * question, the four options, default option, timestamps and version are required: a
         * missing key makes getInt or getString throw, which is caught, and null is returned.
         * content_id, pulse_type and the duration are copied only when present.
         */
        private ContentValues getPulseQuestionContentValues(JSONObject pulseQuestionsJSON) {
            ContentValues pulse_question_data = new ContentValues();

            try {
                pulse_question_data.put("pulse_question_id",
                        pulseQuestionsJSON.getInt("pulse_question_id"));
                pulse_question_data.put("pulse_question",
                        pulseQuestionsJSON.getString("pulse_question"));
                // An empty answer option is stored as "$$$"
                if (pulseQuestionsJSON.getString("answer_option_A").equals(""))
                    pulse_question_data.put("answer_option_A", "$$$");
                else
                    pulse_question_data.put("answer_option_A",
                            pulseQuestionsJSON.getString("answer_option_A"));
                // Option B, like A, C and D, is checked on its own, so any mix of empty and filled
                // options is allowed.
                if (pulseQuestionsJSON.getString("answer_option_B").equals(""))
                    pulse_question_data.put("answer_option_B", "$$$");
                else
                    pulse_question_data.put("answer_option_B",
                            pulseQuestionsJSON.getString("answer_option_B"));
                if (pulseQuestionsJSON.getString("answer_option_C").equals(""))
                    pulse_question_data.put("answer_option_C", "$$$");
                else
                    pulse_question_data.put("answer_option_C",
                            pulseQuestionsJSON.getString("answer_option_C"));
                if (pulseQuestionsJSON.getString("answer_option_D").equals(""))
                    pulse_question_data.put("answer_option_D", "$$$");
                else
                    pulse_question_data.put("answer_option_D",
                            pulseQuestionsJSON.getString("answer_option_D"));
                pulse_question_data.put("default_answer_option",
                        pulseQuestionsJSON.getString("default_answer_option"));
                pulse_question_data.put("created_at",
                        pulseQuestionsJSON.getString("created_at"));
                pulse_question_data.put("updated_at",
                        pulseQuestionsJSON.getString("updated_at"));
                pulse_question_data.put("version",
                        pulseQuestionsJSON.getInt("version"));

                if (pulseQuestionsJSON.has("content_id")) {
                    pulse_question_data.put("content_id",
                            pulseQuestionsJSON.getInt("content_id"));
                }
                if (pulseQuestionsJSON.has("pulse_type")) {
                    pulse_question_data.put("pulse_type",
                            pulseQuestionsJSON.getString("pulse_type"));
                }
                // Example: a JSON value of 45 is stored as 45000, under the key pulse_duration
                // rather than the JSON key name.
                if (pulseQuestionsJSON.has("pulse_duration_in_seconds")) {
                    // Seconds are stored as milliseconds
                    pulse_question_data.put("pulse_duration", pulseQuestionsJSON.getInt("pulse_duration_in_seconds") * 1000);
                }
                return pulse_question_data;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Looks up a content type name through a bound parameter. If several rows match, the loop
         * keeps the last id read. The result is -1 when nothing matches or the query fails.
         */
        public int getContentType(String contentType) {

            SQLiteDatabase db = null;
            int content_type_id = -1;
            try {
                db = openDatabase();
                Cursor c = db.query("content_types", new String[]{"content_type_id"},
                        "content_type = ?", new String[]{contentType}, null, null, null);

                if (c != null && c.moveToFirst()) {
                    do {
                        content_type_id = c.getInt(0);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return content_type_id;
        }

        /**
         * QUERY_STRING is used as the raw selection, a WHERE clause without the keyword, and no
         * arguments are bound, so any values must already be inside the string. A null selection
         * returns every row. Column 0 of ParamDefaults.CONTENT_ID_FIELD is read as an int and
         * stored as a string.
         */
        public List<String> getContentIDsFromContentClassInstanceTable(String QUERY_STRING) {

            SQLiteDatabase db = null;
            List<String> content_ids = new ArrayList<>();

            try {
                db = openDatabase();
                Cursor cursor = db.query("content_class_instance", ParamDefaults.CONTENT_ID_FIELD,
                        QUERY_STRING, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        content_ids.add(String.valueOf(cursor.getInt(0)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return content_ids;
        }

        /**
         * Groups content ids by subject for one content type and a set of class instances.
         * content_type_id and SubjectId are written into the SQL as integers. The class instance
         * ids are bound to the placeholders from Utilities.makePlaceholders, whose count has to
         * equal the list size.
         */
        public HashMap<Integer, List<String>> getSubjectIDsForVideos(
                int content_type_id, int SubjectId, List<String> classInstanceIds) {

            HashMap<Integer, List<String>> subjectIdVsContentIds = new HashMap<>();
            List<String> contentIdList;
            String QUERY_STRING = "SELECT cc.subject_id, cc.content_id FROM " +
                    "content_class_instance cc, contents c, subjects s WHERE c.content_type_id" +
                    " = " + content_type_id + " AND c.content_id = cc.content_id" +
                    " AND cc.subject_id = s.subject_id AND cc.class_instance_id" +
                    " IN (" + Utilities.makePlaceholders(classInstanceIds.size()) + ")";

            // A SubjectId of 0 or less adds no subject filter, so content for all subjects is
            // returned.
            if (SubjectId > 0)
                QUERY_STRING += " AND s.subject_id = " + SubjectId;
            SQLiteDatabase db = null;

            try {
                db = openDatabase();
                Cursor cursor = db.rawQuery(QUERY_STRING,
                        classInstanceIds.toArray(new String[classInstanceIds.size()]));

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Gets or creates the subject's list and puts it back. Rows (4,"10"),
                        // (4,"11") and (7,"12") give {4:["10","11"], 7:["12"]}. The put only
                        // matters for a new list, because an existing list is changed in place.
                        contentIdList = subjectIdVsContentIds.get(cursor.getInt(0));
                        if (contentIdList == null)
                            contentIdList = new ArrayList<>();
                        contentIdList.add(cursor.getString(1));
                        subjectIdVsContentIds.put(cursor.getInt(0), contentIdList);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }

            return subjectIdVsContentIds;
        }

        /**
         * Returns the class_instance_id values for a staff id, with the int written directly into
         * the selection. When no row matches, the list is empty rather than null, and it never
         * contains a placeholder null, unlike the sync readers above.
         */
        private List<String> getClassInstanceIdsFromClassinstancetable(int staff_id) {

            SQLiteDatabase db = null;
            List<String> class_ids = new ArrayList<>();

            try {
                db = openDatabase();
                Cursor cursor = db.query("class_instances", new String[]{"class_instance_id"},
                        "staff_id = " + staff_id, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        class_ids.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null && db.isOpen())
                    closeDatabase(db);
            }
            return  class_ids;
        }
    }
}
