/*
 * Exposes the app's local database operations through one object that forwards each call to a held
 * DataBaseHelper and returns the helper's result unchanged. Every method except
 * getHandraiseDetails first checks the helper for null. When the helper is absent, the method
 * skips the call and returns a fixed default: null, false, -1, 0 or an empty string, depending on
 * the method. Some wrappers also catch any Exception, print its stack trace and fall back to the
 * same default, while the rest let the helper's exceptions reach the caller. No state is kept
 * beyond the single helper reference, so the methods can be called in any order.
 */
package com.ralvatix.one.master.contentprovider.db;
import android.content.ContentValues;
import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.exam.result.datastructure.QuestionPerformanceDataClass;
import com.ralvatix.one.exam.result.datastructure.StatusOfDownloadPush;
import com.ralvatix.one.exam.result.datastructure.StudentResult;
import com.ralvatix.one.exam.teacher.ResultOfStudentListClass;
import com.ralvatix.one.master.contentprovider.db.pojo.QuestionPerformanceDataPojo;
import com.ralvatix.one.master.contentprovider.db.pojo.SesionPojo;
import com.ralvatix.one.master.swipelistview.HandRaiseStudentDetails;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.userinfo.Teacher;
import com.ralvatix.one.master.userinfo.User;
import com.ralvatix.one.teacher.multimedia.activity.MultiMedia;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Thin wrappers that forward database calls to a DataBaseHelper, catching exceptions
// where the call may fail.
public class MasterDB {
    /**
     * Shared by every method. When it is null, each guarded method returns its default instead of
     * touching the database.
     */
    private DataBaseHelper dbHelper;

    public int getContentType(String msgId){
        // -1 comes back both when there is no helper and when the lookup throws, so a caller
        // cannot tell a failed lookup from a helper that itself returns -1.
        int type=-1;
        if(this.dbHelper != null) {
            try{
                type = this.dbHelper.getContentType(msgId);
            }
            catch (Exception e){e.printStackTrace();}
        }
        return type;
    }

    public boolean insertinto_HandraiseTable(String portal_user_id,String start_time)
    {
        boolean res=false;
        // The if has no braces, so the try block is its whole body and the return below always
        // runs. The result is false with no helper or on an exception, and otherwise the helper's
        // own flag.
        if(this.dbHelper != null)
        try{
            res=this.dbHelper.insertinto_HandraiseTable(portal_user_id,start_time);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return  res;
    }
    public void insertBinDetailsFromPortal(JSONArray binJSONObject){
        // There is no try block here, so any runtime exception from the helper reaches the caller.
        // With a null helper the portal's bin array is silently dropped.
        if(this.dbHelper != null)
            this.dbHelper.insertBinDetailsFromPortal(binJSONObject);
    }

    public boolean insertinto_ViolationTable(String Student_userid,int size,String other_details,int IsUnlocked)
    {
        boolean res=false;
        // Same shape as the hand-raise insert: IsUnlocked is forwarded as the raw int, and false
        // covers both an absent helper and a thrown exception.
        if(this.dbHelper != null)
        try{
            res=this.dbHelper.insertinto_ViolationTable(Student_userid,size,other_details,IsUnlocked);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return  res;
    }

    public List<List<String>> getSubjects(int user_id,int year) {
        // null, not an empty list, is returned when the helper is absent or throws, so callers
        // must check before iterating.
        List<List<String>> result=null;

        if(this.dbHelper != null)
        try{
            result = this.dbHelper.getSubjects(user_id, year);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
    public int[] getSubjectList(String subjectId,String[] list) {
        // Both the subject id and the string array go to the helper unchanged. A failure leaves
        // the array null rather than empty.
        int[] result=null;
        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getSubjectList(subjectId, list);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;

    }

    public String getSubjectFromCursor(int subId){
        String result=null;

        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getSubjectFromCursor(subId);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;

    }
    public ArrayList<MultiMedia> getContentFromContentIds(int parent_id,int content_type){
        // The parent id and content type are passed straight through. On any failure the caller
        // gets null, not an empty list.
        ArrayList<MultiMedia> result = null;
        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getContentFromContentIds(parent_id,content_type);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;
    }

    public String getTitleFromContentIds(int parent_id){
        String result = null;
        if(this.dbHelper != null)
            try{
                result= this.dbHelper.getTitleFromContentIds(parent_id);
            }
            catch (Exception e){e.printStackTrace();}
        return result;
    }


    public ArrayList<MultiMedia> getAllContents(int contentType){
        // Any exception while reading the contents of this type is printed and turned into a null
        // result.
        ArrayList<MultiMedia> result = null;
        if(this.dbHelper != null)
            try{
                result = this.dbHelper.getAllContents(contentType);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        return result;
    }

    public String getStudentNameByStudentUserId(int id){
        String result = null;
        if(this.dbHelper != null)
            try{
                result= this.dbHelper.getStudentNameByStudentUserId(id);
            }
            catch (Exception e){e.printStackTrace();}
        return result;
    }



    public String getTeacherDetailsForStoreUpdtae(int staffid)
    {
        // The value comes from the helper's portal-id lookup for the staff id, whatever the method
        // name suggests. It is null when the helper is absent or the lookup throws.
        String userInfo=null;
        if(this.dbHelper != null) {
            try {
                userInfo = this.dbHelper.getPortalIdByStaffId(staffid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return userInfo;

    }


    public List<List<String>> getTeacherDetails(int sessionid)
    {
        // Rows of teacher details for the session id, or null on a missing helper or any
        // exception.
        List<List<String>> teacherList=null;
        if(this.dbHelper!=null)
        {
            try {
                teacherList =this.dbHelper.getTeacherDetails(sessionid);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return teacherList;
    }




    public int getDBVersion(){
        // -1 marks that no version could be read, whether because there is no helper or because
        // the helper threw.
        int version = -1;
        if(this.dbHelper != null){
            try{
                version = this.dbHelper.getDBVersion();
            }catch(Exception e){e.printStackTrace();}
        }
        return version;

    }

    public void inertDBVersion(int version){
        // Failures are printed and swallowed, so the caller gets no sign that the version was not
        // stored.
        if(this.dbHelper != null){
            try{
                this.dbHelper.insertDBVersion(version);
            }catch(Exception e){e.printStackTrace();}
        }
    }

    public String getSessionUserGetailsAccordingToUserID(int staffId)
    {
        // Reads the helper's teacher role details for this staff id. It is null on a missing
        // helper or an exception.
        String result=null;

        if(this.dbHelper!=null){
            try
            {
                result=this.dbHelper.getTeacherRoleDetails(staffId);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }


        return result;
    }

    public String getTeacherRole(){
        // Takes no arguments, so whatever role string the helper holds is returned. Failures yield
        // null.
        String roles = null;
        if(this.dbHelper != null){
            try{
                roles = this.dbHelper.getTeacherRole();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return roles;
    }


    public HashMap<Integer,Student> getStudentsforClass(String gradeID,String sectionID,int subjectid,String portalUserId,int GroupId)
    {
        // All five filters go to the helper unchanged, and its Integer-keyed map is returned as
        // is. The result is null when the helper is absent or throws.
        HashMap<Integer,Student> Studentdeatils=null;

        if(this.dbHelper!=null) {
            try {
                Studentdeatils = this.dbHelper.getStudentsforClass(gradeID,sectionID,subjectid,portalUserId,GroupId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Studentdeatils;
    }


    public ArrayList<HandRaiseStudentDetails> getHandraiseDetails() throws Exception{
        // This is the only method with no null check. With a null helper it throws
        // NullPointerException, and any exception from the helper propagates, as the throws clause
        // allows.
        return this.dbHelper.getHandraiseDetails();
    }



    public void storePulseAnwersInToDB(String answers,String orderid,String sessionid){
        // No try block: helper exceptions propagate. With no helper the answers are dropped
        // without notice.
        if(this.dbHelper != null){
            this.dbHelper.storePulseAnwersInToDB(answers, orderid, sessionid);
        }
    }



    public String getStudentIdUsingUserID(String portalUserID)
    {
        String studentid=null;
        // Resolves the student id through the helper's portal-user mapping. null results both when
        // there is no helper and when the helper itself returns null.
        if(this.dbHelper!=null)
        {
            studentid=this.dbHelper.getStudentIdForPortalUserId(portalUserID);
        }

        return studentid;
    }

    public String  getStaffIdUsingUserID(String portalUserID) {
        // Same lookup as the student version but for staff ids, with the same null default and no
        // exception handling.
        String staffId = null;
        if (this.dbHelper != null) {
            staffId = this.dbHelper.getStaffIdForPortalUserId(portalUserID);
        }
        return staffId;
    }

    public void storePulseAnwersNoresponseInToDB(String answers,String orderid,String sessionid){
        // Takes the same three strings in the same order as storePulseAnwersInToDB: answers, order
        // id, then session id.
        if(this.dbHelper != null){
            this.dbHelper.StorePulseAnwersNoreponseInToDB(answers, orderid, sessionid);
        }
    }

        public void storeQuizResponseInToDB(String answers,String orderid,String sessionid){
            // Quiz responses use the same three-string argument order as the pulse writers, and
            // helper exceptions are not caught.
            if(this.dbHelper != null){
                this.dbHelper.storeQuizResponseInToDB(answers, orderid, sessionid);
            }
        }







    /* To get the group name
     * */

    public String getGroupName(int groupId){
        // Defaults to an empty string rather than null, so callers can display it without a null
        // check. However, they cannot tell an absent helper from a group whose name is empty.
        String result = "";
        if(this.dbHelper != null){
            result = this.dbHelper.getGroupName(groupId);
        }
        return result;
    }

    public int getGroupIdForSpeficStudent(int portaluserId,int gradeId){
        // 0 is returned when there is no helper, so a caller cannot distinguish that from a group
        // id of 0 returned by the helper.
        int result = 0;
        if(this.dbHelper != null){
            result = this.dbHelper.getGroupIdForSpeficStudent(portaluserId,gradeId);
        }
        return result;
    }

    public void addUserDetails(JSONObject user){
        // The JSON object is handed to the helper unchanged. Nothing is caught, so parse or insert
        // errors reach the caller.
        if(this.dbHelper != null) {
            this.dbHelper.addUserDetails(user);
        }
    }

    public User getUserDetails(String username){
        // null when there is no helper or when the helper finds no user for the name.
        User u = null;
        if(this.dbHelper != null){
            u = this.dbHelper.getUserDetails(username);
        }
        return u;
    }


    public ArrayList<List<String>> getPulseQuestionsCursor(boolean check)throws Exception
    {
        // Any exception from the helper is caught here, printed and replaced by a null result, so
        // callers see null rather than an exception. The flag goes to the helper unchanged.
        ArrayList<List<String>> data=null;
        if(this.dbHelper!=null){
            try{
                data=this.dbHelper.getPulseQuestionsCursor(check);
            }
            catch(Exception e){
                e.printStackTrace();
            }


        }
        return data;


    }

    public List<SesionPojo>getSessionDetails(int groupId)
    {
        // No try block: a helper failure propagates, while a missing helper yields null.
        List<SesionPojo> sesionPojo=null;
        if(this.dbHelper!=null){
            sesionPojo=this.dbHelper.getSessionDetails(groupId);
        }
        return sesionPojo;
    }



    /**
     * \brief Method used to get all the teacher details.
     * */
    public List<Teacher> getAllTeacherDetails(){
        // null, rather than an empty list, when there is no helper.
        List<Teacher> result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getAllTeacherDetails();
        }
        return result;
    }

    /**
     * \brief Method used to get my role for the particular session.
     * */

    public String getMyRoleForThisSession(int sessionId,int teacherUserId){
        // The role for the given session and teacher, or null with no helper.
        String result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getMyRoleForThisSession(sessionId, teacherUserId);
        }
        return result;
    }

    /**
     * To check the portal userId for the session.
     * */
    public boolean checkPortalUserId(int portalUserId,int sessionId){
        // false covers both an absent helper and the helper reporting that the user does not
        // belong to the session.
        boolean result = false;
        if(this.dbHelper != null){
            result = this.dbHelper.checkPortalUserId(portalUserId, sessionId);
        }
        return result;
    }


    public List<List<String>> getViolationStudentdata(){
        // Violation rows straight from the helper, or null with no helper.
        List<List<String>> result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getViolationStudentdata();
        }
        return result;
    }

    /*******************************Content Sync************************************************/

    public JSONArray getSessionUsersForContentSync(){
        // Each content-sync getter returns a JSONArray built by the helper, or null with no
        // helper. A caller assembling a sync payload must check each one before adding it.
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getSessionUsersForContentSync();
        }
        return result;
    }

    public JSONArray getSessionIDForContentSync(){
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getSessionIDForContentSync();
        }
        return result;
    }

    public JSONArray getSessionClassInstanceIDForContentSync(){
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getSessionClassInstanceIDForContentSync();
        }
        return result;
    }

    public JSONArray getStudentsIdVersionContentSync()throws JSONException{
        // The throws JSONException clause lets the helper's JSON-building errors pass through,
        // since nothing is caught here.
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getStudentsIdVersionContentSync();
        }
        return result;
    }

    public JSONArray getPulseIDsForContentSync()throws JSONException{
        // Pulse ids for sync follow the same pattern: null with no helper, and JSON errors
        // propagate.
        JSONArray result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getPulseIDsForContentSync();
        }
        return result;
    }

    public List<String> getStudentdDetailsForVoilation(int IsLocked){
        // The IsLocked int flag is forwarded unchanged to pick which students the helper lists.
        List<String> result = null;
        if(this.dbHelper != null){
            result = this.dbHelper.getStudentdDetailsForVoilation(IsLocked);
        }
        return result;
    }

    /*******************************Content Sync end************************************************/


    /**************************Bookmark and Dictionary************************************************/

    public int getBookId(String path){
        // -1 with no helper, otherwise the helper's id for the path, unchanged.
        int result = -1;
        if(this.dbHelper != null){
            result = this.dbHelper.getBookId(path);
        }
        return result;
    }

    public boolean isBookmarkPresent(int bookId,int page){
        // false both when there is no helper and when the helper finds no bookmark for that book
        // and page.
        boolean result = false;
        if(this.dbHelper != null){
            result = this.dbHelper.isBookmarkPresent(bookId, page);
        }
        return result;
    }

    public  String get_meaning(String word){
        // Dictionary lookup. null when there is no helper or no meaning is found by the helper.
        String meaning = null;
        if(this.dbHelper != null){
            meaning = this.dbHelper.get_meaning(word);
        }
        return meaning;
    }



    /*****************************message details Start************************************************/

    public int getMessageStatus(int messageID) {
        // 0 is the default with no helper, so callers cannot separate that case from a status of
        // 0.
        int iftime = 0;
        if (this.dbHelper != null) {
            iftime = this.dbHelper.getMessageStatus(messageID);
        }
        return iftime;
    }

    public void deleteMessage(int messageID) {
        // A no-op without a helper. Helper errors propagate.
        if (this.dbHelper != null) {
            this.dbHelper.deleteMessage(messageID);
        }
    }


    public int insertMessageDetails(ContentValues cv) {
        // Passes the caller's ContentValues unchanged and returns the helper's int result. The
        // default of 0 with no helper cannot be told apart from a returned id of 0.
        int messageID = 0;
        if (this.dbHelper != null) {
            messageID = this.dbHelper.insertMessageDetails(cv);
        }
        return messageID;

    }


    /*****************************message details END************************************************/

    /**************************************Assessment*******************************************************/

    public List<ExamData> queShowAllQuestionsDetails(String Qpaperid){
        // Assessment wrappers below follow one rule: no exception handling, and null, false or a
        // numeric default when there is no helper.
        List<ExamData> examId = null;
        if(this.dbHelper != null){
            examId = this.dbHelper.queShowAllQuestionsDetails(Qpaperid);
        }
        return examId;

    }

    public ArrayList<QuestionPerformanceDataPojo> queGetalloptions(int queid, int teacheroptionid) {
        // Both ids are forwarded as given. The option list is null with no helper.
        ArrayList<QuestionPerformanceDataPojo> listOfOption = null;
        if (this.dbHelper != null) {
            listOfOption = this.dbHelper.queGetalloptions(queid, teacheroptionid);
        }
        return listOfOption;
    }

    public List<String> edExamDataToSendToStudent(String exam_id) {
        // The exam id string is passed through to build the data sent to students.
        List<String> ed_get_question_studentTeacherMapping = null;
        if (this.dbHelper != null) {
            ed_get_question_studentTeacherMapping = this.dbHelper.edExamDataToSendToStudent(exam_id);
        }
        return ed_get_question_studentTeacherMapping;
    }

    public List<List<String>> getCorrectAnsToSendToStd(String personal_id, String exam_id) {
        // personal_id comes before exam_id here, the reverse of the exam_id, student_id order used
        // by getStudentAnswereSheetData.
        List<List<String>> TeacherdefaultValueOfQue = null;
        if (this.dbHelper != null) {
            TeacherdefaultValueOfQue = this.dbHelper
                    .getCorrectAnsToSendToStd(personal_id, exam_id);
        }
        return TeacherdefaultValueOfQue;
    }

    public List<List<String>> examServerData(String examId) {
        // Rows for the exam id, or null without a helper.
        List<List<String>> stdExamAnsers = null;
        if (this.dbHelper != null) {
            stdExamAnsers = this.dbHelper.examServerData(examId);
        }
        return stdExamAnsers;
    }

    public List<List<String>> edExamListPapers() {
        // The no-argument overload lists all papers. The overload below narrows the list to one
        // exam id.
        List<List<String>> teacherExamList = null;
        if (this.dbHelper != null) {
            teacherExamList = this.dbHelper.edExamListPapers();
        }
        return teacherExamList;
    }

    public ArrayList<String> getDistinctExamSubjectIds() {
        ArrayList<String> subIds = null;
        // Subject ids as strings, or null with no helper.
        if (this.dbHelper != null) {
            subIds = this.dbHelper.getDistinctExamSubjectIds();
        }
        return subIds;
    }

    public List<List<String>> edExamListPapers(String examId) {
        List<List<String>> teacherExam = null;
        if (this.dbHelper != null) {
            teacherExam = this.dbHelper.edExamListPapers(examId);
        }
        return teacherExam;
    }

    public ArrayList<ArrayList<String>> getClassNSubjectNamesForExam(ArrayList<ArrayList<String>> params) {
        ArrayList<ArrayList<String>> content = null;
        // The if has no braces and governs only the assignment, so content stays null without a
        // helper.
        if (this.dbHelper != null)
            content = this.dbHelper.getClassNSubjectNamesForExam(params);

        return content;
    }

    public ArrayList<String> getSubNameFromIDs(ArrayList<String> subIds) {
        // The id list goes to the helper unchanged. Names come back in whatever order the helper
        // builds.
        ArrayList<String> results = null;
        if (this.dbHelper != null) {
            results = this.dbHelper.getSubNameFromIDs(subIds);
        }
        return results;
    }

    public HashMap<String, StudentResult> getAllResults() {
        // Three result getters differ in shape: this one a String-keyed map, then an array for one
        // subject, then a flat list.
        HashMap<String, StudentResult> result_cursor = null;
        if (this.dbHelper != null) {
            result_cursor = this.dbHelper.getAllResults();
        }
        return result_cursor;
    }

    public ResultOfStudentListClass[] getAllResultsForSubject(String subjectId) {
        ResultOfStudentListClass[] result_cursor = null;
        if (this.dbHelper != null) {
            result_cursor = this.dbHelper.getAllResultsForSubject(subjectId);
        }
        return result_cursor;
    }


    public List<StudentResult> getAllResultsArrayList() {
        List<StudentResult> listOfResult = null;
        if (this.dbHelper != null) {
            listOfResult = this.dbHelper.getAllResultsArrayList();
        }
        return listOfResult;
    }

    public boolean isExamHeld(String exmId) {
        // false both when there is no helper and when the helper finds no held exam with this id.
        boolean exisits = false;
        if (this.dbHelper != null) {
            exisits = this.dbHelper.isExamHeld(exmId);
        }
        return exisits;
    }

    public void changePostedFlag(String exmId) {
        // The condition is split across two lines but is the usual null check.
        if (this
                .dbHelper != null) {
            this.dbHelper.changePostedFlag(exmId);
        }
    }

    public List<List<String>> getAllSubjects() {
        List<List<String>> content = null;
        if (this.dbHelper != null) {
            // Subject rows from the helper, or null.
            content = this.dbHelper.getAllSubjects();
        }
        return content;
    }

    public List<String> getAllAspects(String talentCode) {
        List<String> aspect = null;
        if (this.dbHelper != null) {
            // Aspects for the talent code, or null with no helper.
            aspect = this.dbHelper.getAllAspects(talentCode);
        }
        return aspect;
    }

    public List<String> getAllAspectsForGroups(String examId) {
        List<String> aspectGroups = null;
        if (this.dbHelper != null) {
            // Aspect groups for the exam id. null without a helper.
            aspectGroups = this.dbHelper.getAllAspectsForGroups(examId);
        }
        return aspectGroups;
    }

    public List<Integer> getAspectQueCount(String examId, List<String> aspects) {
        List<Integer> quePerAsp = null;
        if (this.dbHelper != null) {

            // The aspects list is passed unchanged, and the helper's list of Integer counts is
            // returned as is.
            quePerAsp = this.dbHelper.getAspectQueCount(examId, aspects);
        }
        return quePerAsp;
    }

    public List<Integer> getIncorrectAnsweredAspectCount(String ciphered, List<String> aspects) {
        List<Integer> wrongquePerAsp = null;
        if (this.dbHelper != null) {
            // The ciphered string and aspects list are forwarded unchanged. The correct-answer
            // variant below takes the same arguments.
            wrongquePerAsp = this.dbHelper.getIncorrectAnsweredAspectCount(ciphered, aspects);
        }
        return wrongquePerAsp;
    }

    public List<Integer> getCorrectAnsweredAspectCount(String ciphered, List<String> aspects) {
        List<Integer> correctquePerAsp = null;
        if (this.dbHelper != null) {
            correctquePerAsp = this.dbHelper.getCorrectAnsweredAspectCount(ciphered, aspects);
        }
        return correctquePerAsp;
    }

    public TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestion(int suid) {
        TreeMap<Integer, QuestionPerformanceDataClass> wrongAnswered = null;
        if (this.dbHelper != null) {
            // Because the result is a TreeMap, iterating it visits entries in ascending Integer
            // key order.
            wrongAnswered = this.dbHelper.getWorstPerformedQuestion(suid);
        }
        return wrongAnswered;
    }

    public TreeMap<Integer, QuestionPerformanceDataClass> getWorstPerformedQuestionBasedOnGroup(int suid) {
        TreeMap<Integer, QuestionPerformanceDataClass> wrongAnswered = null;
        if (this.dbHelper != null) {
            // Same TreeMap return type as the method above, so iteration order is again ascending
            // by key.
            wrongAnswered = this.dbHelper.getWorstPerformedQuestionBasedOnGroup(suid);
        }
        return wrongAnswered;
    }

    public List<StatusOfDownloadPush> getAllStatus() {
        List<StatusOfDownloadPush> sodp = null;
        if (this.dbHelper != null) {
            // Download or push status list, or null with no helper.
            sodp = this.dbHelper.getAllStatus();
        }
        return sodp;
    }

    public void addStatus(StatusOfDownloadPush teacherStatus) {
        if (this.dbHelper != null) {
            // The status object is stored by the helper as passed. Errors are not caught.
            this.dbHelper.addStatus(teacherStatus);
        }
    }


    public int getCountBasedOnSubject(String talentCode) {
        int subCount = 0;
        if (this.dbHelper != null) {
            // 0 with no helper, so a zero count may also mean the helper was absent.
            subCount = this.dbHelper.getCountBasedOnSubject(talentCode);
        }
        return subCount;
    }

    public List<List<String>> getStudentAnswereSheetData(String exam_id, String student_id) {
        List<List<String>> studentAnswerSheetData = null;
        if (this.dbHelper != null) {
            // Takes exam_id first, then student_id.
            studentAnswerSheetData = this.dbHelper.getStudentAnswereSheetData(exam_id, student_id);
        }
        return studentAnswerSheetData;
    }

    public List<String> getOptionOfQue(Integer qid, String Qpaperid) {
        List<String> optionOfQuestion = null;
        if (this.dbHelper != null) {
            // qid is a boxed Integer, so a null value is forwarded to the helper as is.
            optionOfQuestion = this.dbHelper.getOptionOfQue(qid, Qpaperid);
        }
        return optionOfQuestion;
    }

    public String getAllPortalUserForSession(int sessionId){
        String Result = null;
        if(this.dbHelper != null){
            // The session's portal users come back as a single String, or null with no helper.
            Result =this.dbHelper.getAllPortalUserForSession(sessionId);
        }
        return Result;
    }

    public Object edSendExamIdsToserver() {

        // The declared type is Object, so callers must cast to whatever the helper actually
        // builds.
        Object examdetailsSendToServer = null;
        if (this.dbHelper != null) {
            examdetailsSendToServer = this.dbHelper.edSendExamIdsToserver();
        }
        return examdetailsSendToServer;

    }


    public void ExamDetailsAddDetails(ExamData examdetails) {
        if (this.dbHelper != null) {
            // The exam record is handed over unchanged. There is no default signal if the helper
            // is missing.
            this.dbHelper.ExamDetailsAddDetails(examdetails);
        }
    }

    public int DeleteExams(String examId) {
        // -1 with no helper, otherwise whatever int the helper's deleteExams returns.
        int result = -1;
        if (this.dbHelper != null) {
            result = this.dbHelper.deleteExams(examId);
        }
        return result;
    }

    public void subSectionAddSebuSection(ExamData subsection) {
        // Section, subsection and question records are all passed as ExamData objects, each to its
        // own helper writer.
        if (this.dbHelper != null) {
            this.dbHelper.subSectionAddSebuSection(subsection);
        }
    }

    public void sectionAddSection(ExamData section) {
        if (this.dbHelper != null) {
            this.dbHelper.sectionAddSection(section);
        }
    }

    public void queAddQuestions(ExamData questions) {
        if (this.dbHelper != null) {
            this.dbHelper.queAddQuestions(questions);
        }
    }

    public void addResult(StudentResult result) {
        if (this.dbHelper != null) {
            // The result object is stored through the helper. Nothing is caught.
            this.dbHelper.addResult(result);
        }
    }

    public void updateResult(String ciphered, String student_id, String selected_values, String correct_ans) {
        if (this.dbHelper != null) {
            // All four strings are forwarded in order: ciphered, student id, selected values,
            // correct answer.
            this.dbHelper.updateResult(ciphered, student_id, selected_values, correct_ans);
        }
    }

    public void deleteAllPreviousAnswere(String checkExamExisis, String student_id) {
        if (this.dbHelper != null) {
            // The two arguments go to the helper unchanged. With no helper, no answers are
            // deleted.
            this.dbHelper.deleteAllPreviousAnswere(checkExamExisis, student_id);
        }
    }

}
