/*
 * Takes an exam payload string, collects the media files it references through src="..."
 * attributes, and sends the payload to connected students. Referenced files that exist in the
 * question directory are zipped into exam_user_<portalUserId>.zip in doInBackground. onPostExecute
 * then calls sendThePush on the UI thread. sendThePush fires three REBROADCAST messages and sends
 * the payload over RTCUtilities, either to the listed student ids or to every present student.
 * When the zip exists, it also announces the zip's size and this device's IP. createZipFile, zip
 * and sendThePush each build the same archive path, so the three must stay in step.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.os.AsyncTask;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.userinfo.Student;
import com.ralvatix.one.master.utility.NetworkUtils;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Exam sharing directly from Remote computers
 */

public class ExamSharingToStudentComingFromRemoteTeacher extends AsyncTask<String, String, String> {
    Boolean Specific = false;
    /**
     * Student_ids is a comma-separated list of student ids, or "0" to mean every present student.
     */
    String fileContent, Student_ids;

    Boolean isZipFileCreatedSuccessfully;

    /**
     * With Specific false, or Student_ids "0", sendThePush takes the broadcast branch.
     */
    public ExamSharingToStudentComingFromRemoteTeacher(String fileContent, Boolean Specific, String Student_Ids) {
        this.fileContent = fileContent;
        this.Specific = Specific;
        this.Student_ids = Student_Ids;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // The directory is used as a plain string prefix, so it must end with a separator; for
        // example "…/questions/" + "b.png".
        createZipFile(ParamDefaults.QUESTION_DIRECTORY);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // Set unconditionally; zip() deletes the archive when writing it fails.
        isZipFileCreatedSuccessfully = true;
        // The push runs after the zip attempt whether or not any archive was written; sendThePush
        // checks for the file itself.
        sendThePush(fileContent);
        super.onPostExecute(s);
    }

    private void createZipFile(String zipFile) {
        // Deleting the previous archive first means an exam without media leaves no zip, so
        // sendThePush announces none.
        String outZipFile = ParamDefaults.QUESTION_DIRECTORY + "exam_user_" + HomeScreen.portalUserId + ".zip";
        File f = new File(outZipFile);
        if (f.exists())
            f.delete();
        String temp = fileContent.replaceAll("[{]", "");
        temp = temp.replaceAll("[}]", "");
        temp = temp.replaceAll("\\[", "");
        temp = temp.replaceAll("\\]", "");
        temp = temp.replaceAll("\\\\", "");
        // A set, so a file referenced several times is zipped once.
        Set<String> filesListInDir = new HashSet<String>();
        // The non-greedy group stops at the first closing quote, capturing only the URL.
        Pattern pattern = Pattern.compile("src=\"(.*?)\"");
        Matcher matcher = pattern.matcher(temp);
        while (matcher.find()) {
            String url = matcher.group(1);
            String file = url.substring(url.lastIndexOf('/') + 1, url.length());
            filesListInDir.add(zipFile + file);
        }
        // With no references no zip is written, and the old one is already gone.
        if (filesListInDir.size() > 0) {
            zip(filesListInDir, zipFile + "exam_user_" + HomeScreen.portalUserId + ".zip");
        }
    }

    /**
     * Zips the given paths under their base names and skips paths that are null or missing on
     * disk. Any exception while writing deletes the archive.
     */
    public void zip(Set<String> Urls, String zipPath) {
        File file = null;
        file = new File(zipPath);
        if (file.exists())
            file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ZipOutputStream out = null;
        BufferedInputStream origin = null;
        try {
            // Opening the stream truncates the file created just above.
            FileOutputStream dest = new FileOutputStream(zipPath);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte data[] = new byte[65536];
            for (String s : Urls) {
                if (s != null) {
                    File f = new File(s);
                    if (f.exists()) {
                        FileInputStream fi = new FileInputStream(s);
                        origin = new BufferedInputStream(fi, 65536);
                        // Entries are stored flat under the part after the last '/', without
                        // directories.
                        ZipEntry entry = new ZipEntry(s.substring(s.lastIndexOf("/") + 1));
                        out.putNextEntry(entry);
                        int count;
                        while ((count = origin.read(data, 0, 65536)) != -1) {
                            out.write(data, 0, count);
                        }
                        // Closed per file so only one input stream is open at a time.
                        origin.close();
                    }
                }
            }
            // Closing the zip stream writes the central directory; without it the archive is
            // unreadable.
            out.flush();
            out.close();
        } catch (Exception e) {
            // On failure the partial archive is removed, so sendThePush finds no file and
            // announces nothing.
            e.printStackTrace();
            file.delete();
        } finally {
            // Closes again on every path; this releases the streams when an exception skipped the
            // closes above.
            try {
                if (origin != null)
                    origin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * Push the exam to students
     * @param currentTaskDetails exam to be pushed.
     */
    private void sendThePush(String currentTaskDetails) {

        //Sending Exam questions to all students one by one

        if (HomeScreen.mTaskHandler != null) {
            // Three REBROADCAST messages go out at 0, 500 and 1000 ms, and only when the handler
            // exists.
            HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.REBROADCAST, 0);
            HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.REBROADCAST, 500);
            HomeScreen.mTaskHandler.sendEmptyMessageDelayed(HomeScreen.TaskHandler.REBROADCAST, 1000);
        }
        File file = null;
        // Must match the name built in createZipFile for the existence check below to find the
        // archive.
        String account = "exam_user_" + HomeScreen.portalUserId + ".zip";
        String destinationFileName = ParamDefaults.QUESTION_DIRECTORY + account;
        file = new File(destinationFileName);
        boolean zipfileExists = file.exists();
        // Targeted branch: each listed id is sent the payload, plus a zip announcement when the
        // archive exists.
        if (Specific && !Student_ids.equals("0")) {

            String[] ids = Student_ids.split(",");
            for (int i = 0; i < ids.length; i++) {
                String student_id = ids[i];
                // Announcement format is "exam_images_file_exist@@<zip bytes>@@<IPv4 address>".
                String exam_images_file_path = "exam_images_file_exist" + "@@" + file.length() + "@@" + NetworkUtils.getIPAddress(true);
                String deviceKey1 = student_id;
                // routingTable maps a student id to the key under which participantConnections
                // holds its connection; only locally connected students are sent anything.
                ParticipantConnection connection = RTCUtilities.participantConnections.get(RTCUtilities.routingTable.get(deviceKey1));
                if (connection != null && connection.isLocallyConnected()) {
                    // Sent to the routed key, with 1000 passed as the last argument.
                    RTCUtilities.sendMessageToParticipant(0, RTCUtilities.routingTable.get(deviceKey1), currentTaskDetails, 1000);
                    if (file.exists()) {
                        // Each targeted student gets its own announcement directly over the local
                        // socket channel.
                        RTCUtilities.sendMessageToParticipantLocal(student_id, exam_images_file_path, RTCUtilities.COMMAND_TYPE_TO_SERVERSOCKET);
                    }
                }
            }
        } else {
            Boolean failurePingExists = false;
            for (Map.Entry<Integer, Student> entry : HomeScreen.mStudents.entrySet()) {
                Student student = entry.getValue();
                // Skips absent students and those whose status was changed manually.
                if (student.isPresent() && !student.isManuallyStatusChanged()) {
                    String deviceKey1 = String.valueOf(entry.getKey());
                    ParticipantConnection connection = RTCUtilities.participantConnections.get(RTCUtilities.routingTable.get(deviceKey1));
                    if (connection != null && connection.isLocallyConnected()) {
                        // Unlike the targeted branch, the student key itself is passed as the
                        // recipient, not its routed value.
                        RTCUtilities.sendMessageToParticipant(0, deviceKey1, currentTaskDetails, 1000);
                    }
                }
            }

            if (file.exists()) {
                // In the broadcast branch a single announcement goes through the local service
                // instead of one per student.
                String exam_images_file_path = "exam_images_file_exist" + "@@" + file.length() + "@@" + NetworkUtils.getIPAddress(true);
                // The zip sender is given the archive path so it knows which file to hand out.
                Utilities.sendMessageToServiceLocal(HomeScreen.context, exam_images_file_path);
                if (HomeScreen.examZipFileSender != null) {
                    HomeScreen.examZipFileSender.filePath = destinationFileName;
                }
            }

        }
    }
}
