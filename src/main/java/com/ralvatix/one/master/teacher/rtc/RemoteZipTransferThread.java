/*
 * Streams a file to one remote participant over the peer's second data channel in 65536-byte
 * binary chunks. Once the whole length is counted as sent, it announces the file size, the local
 * IP address and the zip name to that participant. Sending stops early when the server stops, when
 * terminate() clears the flag, or when the channel is absent or not open; a channel that is not
 * open is disposed and recreated. In every case the user id leaves the running-threads map.
 */
package com.ralvatix.one.master.teacher.rtc;

import android.os.Message;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.utility.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.webrtc.DataChannel;

public class RemoteZipTransferThread implements CustomRunnable{

    /**
     * Volatile so that a terminate() call from another thread is seen by the send loop on its next
     * pass.
     */
    volatile boolean flag = true;
    String userId,filePath;


    public RemoteZipTransferThread(String sockKey,String filename) {
        this.userId = sockKey;
        this.filePath = filename;
    }

    @Override
    public void run() {

        ParticipantConnection pc = RTCUtilities.participantConnections.get(RTCUtilities.routingTable.get(userId));
        if (pc!=null && pc.isRemotelyConnected()) {

            File f = new File(filePath);
            Peer peer = pc.getPeer();

            try (FileInputStream in = new FileInputStream(f)) {
                long len = f.length();
                while (len>0) {
                    if (!HomeScreen.isServerRunning || !flag) {
                        break;
                    }

                    byte[] filearray = new byte[65536];
                    in.read(filearray);

                    ByteBuffer byteBuffer = ByteBuffer.wrap(filearray);
                    DataChannel.Buffer buffer = new DataChannel.Buffer(byteBuffer, true);

                    // With no peer or channel the transfer stops.
                    if (peer == null) {
                        break;
                    }

                    DataChannel sendDataChannel2 = peer.getDataChannel2();
                    if (sendDataChannel2 == null) {
                        break;
                    }

                    if (sendDataChannel2.state() == DataChannel.State.OPEN) {
                        sendDataChannel2.send(buffer);
                        // Counts down by one full chunk per send. A 100000-byte file takes two
                        // sends (100000, then 34464, then -31072), so len reaches zero or below
                        // only after the last chunk.
                        len -= 65536;
                    } else {

                        if (HomeScreen.mTaskHandler != null) {
                            HomeScreen.mTaskHandler.sendMessage(Message.obtain(null, HomeScreen.TaskHandler.TOAST_MSG, "DataChannel is closed, can't send message"));
                        }
                        sendDataChannel2.dispose();
                        peer.createDC2();
                        break;
                    }

                }

                // Only a loop that ran to completion gets here with len at or below zero, because
                // any break leaves it positive. An empty file also passes, so its announcement is
                // sent without any chunk.
                if (len <= 0) {
                    String msg = "exam_images_file_exist@@" + f.length() + "@@" + NetworkUtils.getIPAddress(true) + "@@examZip" + HomeScreen.portalUserId + ".zip";
                    RTCUtilities.sendMessageToParticipantRemote(3, userId,msg,1000);
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                RTCUtilities.runningThreads.remove(userId);
            }
        }
    }


    @Override
    public void terminate() {
        flag = false;
        RTCUtilities.runningThreads.remove(userId);
    }
}
