package com.norvonix.one.exam.jsondataclasses;

import android.content.Context;
import android.util.Log;

import com.ralvatix.one.exam.result.datastructure.ExamData;
import com.ralvatix.one.master.teacher.HomeScreen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exam Data From Master To Student
 */

public class JsonDataForStudent {
    Context context;

    public JsonDataForStudent(Context context) {
        this.context = context;
    }

    /**
     * this function is using send exam(#ED and #QS) data from master  to student using JsonObject
     * @param questionId:-unique exam id
     * @return:JsonObject
     */
    public JSONObject examDataTOStudentJson(String questionId) throws JSONException {
        //Declare a List and Collect all questions DB
        List<ExamData> questions = HomeScreen.masterDB.queShowAllQuestionsDetails(questionId);
        //Declare a List and Collect ED Data From DB
        List<String> edDetails = HomeScreen.masterDB.edExamDataToSendToStudent(questionId);
        // Output shape is {"ED":[{QID,TD,QC,QT}],"QS":[question objects]}.
        JSONObject outPutData = new JSONObject();
        //Declare JSON Array for #ED
        JSONArray edArray = new JSONArray();
        //Declare JSON Array for #QS
        JSONArray qtArray;
        //Declare JSON Object for #ED
        JSONObject edJsonObject = new JSONObject();
        //store string type id in ED JsonObject as QID
        edJsonObject.put("QID", edDetails.get(0));
        //store string type Title Details in ED JsonObject as TD
        edJsonObject.put("TD", edDetails.get(1));
        //store string type count of questions in ED JsonObject as QC
        edJsonObject.put("QC", edDetails.get(2));
        //store string type exam type in ED JsonObject as QT
        edJsonObject.put("QT", edDetails.get(3));
        edArray.put(edJsonObject);
        //Put JSON Array #ED Array to JSON Object
        outPutData.put("ED", edArray);
        qtArray = new JSONArray();
        //Using Loop Build a JsonObject for every question
        for (ExamData qe : questions) {
            JSONObject object = new JSONObject();
            // This "C" is the question's correct-answer field, separate from the "C" option key
            // inside "AS".
            object.put("QNUMBER", qe.getQUE_NUMBER());
            object.put("C", qe.getQUE_CORRECT());
            //Aspect
            object.put("ASP", qe.getQUE_ASPECT_NAME());
            //negative Marks
            object.put("NM", qe.getQUE_NAGETIVE_MARKS());
            //Marks
            object.put("M", qe.getQUE_MARKS());
            //Question
            object.put("Q", qe.getQUE_QUESTION());
            //Declare JSON Array
            JSONArray alternative = new JSONArray();
            //Declare JsonObject
            JSONObject obj1 = new JSONObject();
            //put answer A to JsonObject obj1 and then JsonObject Obj 1 to JSONArray alternative
            obj1.put("A", qe.getQUE_ANS_OPTION_A());
            // Options go out as an array of single-key objects in the fixed order A, B, C, D.
            alternative.put(obj1);
            JSONObject obj2 = new JSONObject();
            obj2.put("B", qe.getQUE_ANS_OPTION_B());
            alternative.put(obj2);
            JSONObject obj3 = new JSONObject();
            obj3.put("C", qe.getQUE_ANS_OPTION_C());
            alternative.put(obj3);
            JSONObject obj4 = new JSONObject();
            obj4.put("D", qe.getQUE_ANS_OPTION_D());
            alternative.put(obj4);
            object.put("AS", alternative);
            // Every question is labelled "multiple choice" here, whatever exam type was put into
            // ED.
            object.put("QT", "multiple choice");
            qtArray.put(object);
        }
        //Put JSON Array #QS to JSON Object
        outPutData.put("QS", qtArray);
        return outPutData;
    }

    /**
     * this function builds the answer sheet to send from Master To Student
     * @param studentId:-student id
     * @param examId:-exam id
     * @return: String type of data
     * @throws JSONException
     */

    public String createAnsSheetToSendToStudent(String studentId, String examId) throws JSONException {
        List<List<String>> ansSheet = HomeScreen.masterDB.getCorrectAnsToSendToStd(studentId, examId);
        JSONObject outPutData = new JSONObject();
        JSONArray ansSheetArray = new JSONArray();
        // The loop length comes from list 1 (question numbers), so list 0 (answers) must be at
        // least as long. Entries at the same index form one pair.
        for (int i = 0; i < ansSheet.get(1).size(); i++) {
            JSONObject jObj = new JSONObject();
            jObj.put("QN", ansSheet.get(1).get(i));
            jObj.put("SA", ansSheet.get(0).get(i));
            ansSheetArray.put(jObj);
        }
        // Result is {"AS":[{"QN","SA"}],"QID":examId} as a string.
        outPutData.put("AS", ansSheetArray);
        outPutData.put("QID", examId);
        String data = outPutData.toString();
        Log.d("student file to send :", data);
        return data;
    }

    /**
     * this function using to send exam data TO SERVER
     * @return:JSONArray
     * @throws JSONException
     */
    public JSONArray sendExamTOserverData(String examId) throws JSONException {
        List<List<String>> serverData = HomeScreen.masterDB.examServerData(examId);//Get All The Server Data
        JSONArray jsonArray = new JSONArray();
        String staffId = HomeScreen.masterDB.getStaffIdUsingUserID(Integer.toString(HomeScreen.portalUserId));
        //Checking Staff Id
        if (staffId == null) {
            // A missing staff id is sent as "0" rather than left out.
            staffId = "0";
        }

        // Each row must have eight columns: 0 user id, 1 chosen option, 2 correctness, 3 marks, 4
        // exam id, 5 date-time, 6 question id, 7 reference id.
        for (int i = 0; i < serverData.size(); i++) {
            JSONObject jsonObject = new JSONObject();

            //Getting StudentId Using UserID
            String stdId = HomeScreen.masterDB.getStudentIdUsingUserID(serverData.get(i).get(0).toString());
            //Checking StudentId
            if (stdId == null) {
                stdId = "0";
            }
            jsonObject.put("student_id", stdId);
            jsonObject.put("user_id", serverData.get(i).get(0));
            jsonObject.put("correctness", serverData.get(i).get(2));
            jsonObject.put("chosen_answer_option", serverData.get(i).get(1));
            jsonObject.put("marks", serverData.get(i).get(3));
            jsonObject.put("exam_id", serverData.get(i).get(4));
            jsonObject.put("conducted_date_time", serverData.get(i).get(5));
            jsonObject.put("conducted_by_staff_id", staffId);
            // This is put as a number, while the other ids here are strings.
            jsonObject.put("conducted_by_user_id", HomeScreen.portalUserId);
            jsonObject.put("question_id", serverData.get(i).get(6));
            jsonObject.put("student_reference_id", serverData.get(i).get(7));
            jsonArray.put(jsonObject);
        }

        return jsonArray;
    }
}
