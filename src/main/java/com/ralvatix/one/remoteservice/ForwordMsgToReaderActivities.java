/*
 * Routes incoming text commands to the document reader screens by their prefix, and decrypts any
 * document they name so the reader gets a readable file path. sendMessageToService checks which
 * activity is on top of the task, broadcasts close actions to readers that must give way, and then
 * starts the PPT or PDF reader with the rewritten message. PDF launches go through a main-thread
 * Handler so they can be delayed while another reader closes. fileDecrypter reads the file's
 * encryption status and key from a content provider, then copy and decrypt write plain output into
 * a private app directory. The last decrypted file (static) and
 * MasterTApplication.encryptedFileName act as a one-entry cache that is shared across calls.
 */
package com.ralvatix.one.remoteservice;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.decrypter.ApiCrypter;
import com.ralvatix.one.master.contentprovider.db.MasterDB;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.reader.teacher.ppt.PPTReaderActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps per-instance decryption state in fileName, fileType and sourceFilePath, so one instance
 * should not decrypt on two threads at once.
 */
public class ForwordMsgToReaderActivities {

	private String fileName;
	private String fileType = null;
	private String sourceFilePath = null;
	/**
	 * Shared by every instance and points at the last decrypted output. It is null when the last
	 * document was stored unencrypted, which makes the cache return a source path instead.
	 */
	static private File decryptedFile;

	private final static String APPSOLUT_INTENT_ACTION_BIND_MESSAGE_SERVICE = "intent.action.customAction";
	Context context;
	MasterDB localDB;
	ForwardMessageToReaderTaskHandler mForwardMessageToReaderTaskHandler;
	ApiCrypter apiCrypter;
	/**
	 * 16 bytes is the AES block size and the length of the IV stored at the start of each
	 * encrypted file.
	 */
	private final static int IV_LENGTH = 16;
	/**
	 * 102400 bytes (100 KiB) is both the copy buffer size and the length of the encrypted head and
	 * tail in large files.
	 */
	private final static int MAX_SIZE = 102400;

	/**
	 * The context must be an Activity; otherwise the cast throws and the exception is only
	 * printed, leaving the handler null. Building the handler inside runOnUiThread binds it to the
	 * main looper. When called off the UI thread, creation is posted and happens later, so the
	 * handler may not exist yet.
	 */
	public ForwordMsgToReaderActivities(Context context) {
		this.context = context;
		localDB = HomeScreen.masterDB;
		try {
			((Activity) this.context).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mForwardMessageToReaderTaskHandler = new ForwardMessageToReaderTaskHandler();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Every branch depends on the top activity's short class name, read once at the start. Any
	 * exception, such as a missing field in a split message, is printed and the command is
	 * dropped.
	 */
	public void sendMessageToService(String message) {
		 
		try {
			String topActivityStackName;
			Log.i("AIDLReader", "sendToMessageService:" + message);
			String filePath_message = message;
			topActivityStackName = getTopActivityStackName();

			// Control commands pass through unchanged to whichever reader is on top. When neither
			// the PPT nor the PDF reader is on top, launchCoolReader only logs the command.
			if (message.startsWith("LOCK") || message.startsWith("pulse")
					|| message.startsWith("handraise")
					|| message.startsWith("DND:")
					|| message.startsWith("projection:")
					|| message.startsWith("force_dis")) {

				if (topActivityStackName.equalsIgnoreCase(".PPTReaderActivity"))
					launchPptActivity(message);
				else if (topActivityStackName.equalsIgnoreCase(".MuPDFActivity"))
					launchPDFActivity(message);
				else
					launchCoolReader(message);
				
				return;

			}
			//force-unsync message 
			else if(message.startsWith("force_unsync")){
				// force_unsync is turned into a fixed command for each reader. For example, with
				// the PDF reader on top it becomes "pdf:2".
				if (topActivityStackName.equalsIgnoreCase(".PPTReaderActivity"))
					launchPptActivity("ppt:2");
				else if (topActivityStackName.equalsIgnoreCase(".MuPDFActivity"))
					launchPDFActivity("pdf:2");
				else
					launchCoolReader("1:5");
				
				return;
			}
			else if (message.startsWith("killapp")) {
				// Close broadcasts go to the PDF or PPT reader only when it is on top, while
				// CoolReader always gets one.
				if (topActivityStackName.equalsIgnoreCase(".MuPDFActivity")) {
					context.sendBroadcast(new Intent("ClosePDFActivity"));
				}
				if (topActivityStackName.equalsIgnoreCase(".PPTReaderActivity")) {
					context.sendBroadcast(new Intent("ClosePPTReaderActivity"));
				}
				context.sendBroadcast(new Intent("CloseCoolReaderActivity"));

			} else if (message.startsWith("ppt:")) {
				Log.d("OneReaderS ", "IN ELSE BLOCK PPT : MESSAGE IS " + message);
				Log.d("OneReaderS ", "IN ELSE BLOCK PPT ....1....");

				// Only ppt:1: and ppt:3: carry a file name, in the third colon-separated field.
				// For example, "ppt:1:a.pptx" splits into ["ppt","1","a.pptx"].
				if (message.startsWith("ppt:1:") || message.startsWith("ppt:3:")) {
					String[] messageArray = message.split(":");
					String fullPPTFilePath = fileDecrypter(messageArray[2]);

					// A null result leaves the message unchanged. The sentinels "error" and
					// "filenotfound" become user texts, and any other result is a path that
					// replaces the file name.
					if (fullPPTFilePath != null) {
						if (fullPPTFilePath.equalsIgnoreCase("error"))
							filePath_message = "Cannot open document";
						else if (fullPPTFilePath.equalsIgnoreCase("filenotfound"))
							filePath_message = "File Not Found";
						else {
							// replace treats the name as literal text and replaces every
							// occurrence in the message.
							filePath_message = message.replace(messageArray[2], fullPPTFilePath);
							// Remembers the name so the next request for the same file reuses the
							// decrypted output instead of decrypting again.
							MasterTApplication.encryptedFileName = messageArray[2];
						}
					}
				}
				Log.d("OneReaderS ", "IN ELSE BLOCK PPT ....2....");

				if (topActivityStackName.equalsIgnoreCase(".MuPDFActivity"))
					context.sendBroadcast(new Intent("ClosePDFActivity"));
				else if (topActivityStackName
						.equalsIgnoreCase(".StudentAnswerSheetList"))
					context.sendBroadcast(new Intent("CloseAnswerSheetActivity"));

				Log.d("OneReaderS ", "IN ELSE BLOCK PPT ....3.... MESSAGE IS "
						+ filePath_message);

				// If error..opening file passing action 'ClosePPTReaderActivity'
				if (filePath_message.startsWith("Cannot open document") || filePath_message.startsWith("File Not Found")) {
					Log.d("OneReaderS ", "IN ELSE BLOCK PPT ....4.... ");

					if (topActivityStackName.equalsIgnoreCase(".PPTReaderActivity")) {
						context.sendBroadcast(new Intent("ClosePPTReaderActivity"));
					}
				} else {
					Log.d("OneReaderS ", "IN ELSE BLOCK PPT ....5.... ");
					if (topActivityStackName.equalsIgnoreCase(".CoolReader"))
						context.sendBroadcast(new Intent("CloseReaderScreen"));

					Log.d("OneReaderS ", "sendMessage to PPTReaderActivity : " + filePath_message);
					Intent intent = new Intent(context,PPTReaderActivity.class);
					launchActivty(intent, filePath_message);
				}
			} else if (message.startsWith("pdf:")) {
				Log.d("OneReaderS ", "IN ELSE BLOCK PDF ....1.... MESSAGE IS "
						+ message);

				String[] messageArray = null;
				String fullPDFFilePath = null;
				String fileEncrName = null;
				// These messages need at least five colon-separated fields: index 2 is the file
				// name, and indexes 3 and 4 are copied through. For example, "pdf:1:d.pdf:4:x"
				// becomes "pdf:1:<decrypted path>:4:x".
				if (message.startsWith("pdf:1") || message.startsWith("pdf:2")) {
					messageArray = message.split(":");
					fileEncrName = messageArray[2];
					fullPDFFilePath = fileDecrypter(messageArray[2]);
					if (fullPDFFilePath != null) {
						if (fullPDFFilePath.equalsIgnoreCase("error"))
							filePath_message = "Cannot open document";
						else if (fullPDFFilePath.equalsIgnoreCase("filenotfound"))
							filePath_message = "File Not Found";
						else {
							filePath_message = messageArray[0] + ":"
									+ messageArray[1] + ":" + fullPDFFilePath + ":" + messageArray[3] + ":" + messageArray[4];
						}
					}
				}
				Log.d("OneReaderS ", "IN ELSE BLOCK PDF ....2.... ");

				if (topActivityStackName.equalsIgnoreCase(".PPTReaderActivity"))
					context.sendBroadcast(new Intent("ClosePPTReaderActivity"));
				else if (topActivityStackName
						.equalsIgnoreCase(".StudentAnswerSheetList"))
					context.sendBroadcast(new Intent("CloseAnswerSheetActivity"));

				// If error..opening file passing action 'ClosePDFActivity'
				Log.d("OneReaderS ", "IN ELSE BLOCK PDF ....3.... ");

				if (filePath_message.startsWith("Cannot open document") || filePath_message.startsWith("File Not Found")) {
					Log.d("OneReaderS ", "IN ELSE BLOCK PDF ....4.... message is " + filePath_message);
					if (topActivityStackName.equalsIgnoreCase(".MuPDFActivity"))
						context.sendBroadcast(new Intent("ClosePDFActivity"));

				} else {
					Log.d("OneReaderS ", "IN ELSE BLOCK PDF ....5.... ");

					int delay = 0;
					// Moving to a different encrypted PDF while MuPDF is on top closes it first.
					// The launch then waits 1000 ms so the new intent is not delivered to the
					// closing instance.
					if (!filePath_message.startsWith("pdf:3")) {
						if (MasterTApplication.encryptedFileName != null
								&& !MasterTApplication.encryptedFileName
										.equalsIgnoreCase(fileEncrName)) {
							if (topActivityStackName
									.equalsIgnoreCase(".MuPDFActivity")) {
								context.sendBroadcast(new Intent(
										"ClosePDFActivity"));
								delay = 1000;
							}
						}
					}
					// Closing CoolReader also sets the 1000 ms delay before MuPDF is started.
					if (topActivityStackName.equalsIgnoreCase(".CoolReader")){
						context.sendBroadcast(new Intent("CloseReaderScreen"));
						delay = 1000;
					}
					else if (topActivityStackName
							.equalsIgnoreCase(".StudentAnswerSheetList"))
						context.sendBroadcast(new Intent(
								"CloseAnswerSheetActivity"));

					// The rewritten message travels as msg.obj and is handled on the main thread
					// after the delay, where the top activity is checked again.
					Message mg = mForwardMessageToReaderTaskHandler.obtainMessage(ForwardMessageToReaderTaskHandler.LAUNCH_PDF_ACTIVITY, filePath_message);
					mForwardMessageToReaderTaskHandler.sendMessageDelayed(mg,delay);
					// Updated only after scheduling. For pdf:3 fileEncrName is null, so the cached
					// name is cleared.
					MasterTApplication.encryptedFileName = fileEncrName;

				}

			} else {
				Log.d("OneReaderS ", "IN ELSE BLOCK CoolReader ....1.... ");

				// "1:6" has no trailing colon, so any message beginning with "1:6" decrypts its
				// third field.
				if (message.startsWith("1:3:") || message.startsWith("1:4:") || message.startsWith("1:6")) {
					String[] messageArray = message.split(":");
					String fullDocPath = fileDecrypter(messageArray[2]);

					if (fullDocPath != null) {
						if (fullDocPath.equalsIgnoreCase("error"))
							message = "Cannot open document";
						else if (fullDocPath.equalsIgnoreCase("filenotfound"))
							message = "File Not Found";
						else {
							message = message.replace(messageArray[2],fullDocPath);
							MasterTApplication.encryptedFileName = messageArray[2];
						}
					}
				}

				// Thread.sleep blocks the calling thread for a second so the closing reader can
				// finish before anything else runs.
				if (topActivityStackName.equalsIgnoreCase(".PPTReaderActivity")) {
					context.sendBroadcast(new Intent("ClosePPTReaderActivity"));
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
				} 
				if (topActivityStackName.equalsIgnoreCase(".MuPDFActivity")) {
					context.sendBroadcast(new Intent("ClosePDFActivity"));
					 try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
				}
				else if (topActivityStackName.equalsIgnoreCase(".StudentAnswerSheetList"))
					context.sendBroadcast(new Intent("CloseAnswerSheetActivity"));

				Log.d("OneReaderS ", "In AIDLMESSAGE, sendMessageToService :: " + message);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Its only message type starts MuPDF with a delay decided in sendMessageToService.
	 */
	private class ForwardMessageToReaderTaskHandler extends Handler {

		public static final int LAUNCH_PDF_ACTIVITY = 1;
		Intent intent;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LAUNCH_PDF_ACTIVITY:
				String PDFMessage = ((String) msg.obj).trim();
				String launchActivity = getTopActivityStackName();
				// pdf:2 and pdf:3 are delivered only if MuPDF is still on top when the message is
				// handled; otherwise they are dropped. All other pdf messages always start MuPDF.
				if (PDFMessage.startsWith("pdf:2") || PDFMessage.startsWith("pdf:3") ) {
					Log.d("OneReaderS ","IN ELSE BLOCK PDF ....6.... ");
					if (launchActivity.equalsIgnoreCase(".MuPDFActivity")) {
						Log.d("OneReaderS ", "sendMessageToService :: " + PDFMessage);
						intent = new Intent(context, MuPDFActivity.class);
						launchActivty(intent, PDFMessage);
					} 
				}
				else {
					Log.d("OneReaderS ", "IN ELSE BLOCK PDF ....7.... ");
					Log.d("OneReaderS ", "sendMessage to MuPDFActivity message is : " + PDFMessage);

					intent = new Intent(context, MuPDFActivity.class);
					launchActivty(intent, PDFMessage);

				}

				break;
			}
		}
	}

	/**
	 * The reader receives the command as the "message" extra with the action "customAction". With
	 * SINGLE_TOP, a reader instance already at the top receives the intent through onNewIntent
	 * instead of a new instance being made.
	 */
	private void launchActivty(Intent intent, String message) {
		try {		
			Log.d("OneReaderS ", "In launchActivity ..1.. intent is "+ intent.toString());
			intent.setAction("customAction");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("message", message);
			Log.d("OneReaderS ", "In launchActivity ..2..");
			context.startActivity(intent);

		} catch (Exception e) {
			// Launch failures are logged and not rethrown, so the caller cannot see them.
			Log.e("OneReaderS", "Error while Launching");
		}
	}

	private void launchCoolReader(String message) {

		Log.d("OneReaderS ", "sendMessageToService :: " + message);
	}

	/**
	 * 
	 * @return - Top Activity
	 */
	public String getTopActivityStackName() {
		String topActivityStackName;

		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
			topActivityStackName = componentInfo.getClassName();

			topActivityStackName = topActivityStackName.substring(topActivityStackName.lastIndexOf('.'));

		} catch (Exception e) {
			e.printStackTrace();
			topActivityStackName = "";
		}
		return topActivityStackName;
	}

	private void launchPptActivity(String message){

		Log.d("OneReaderS ", "sendMessageToService :: " + message);
		Intent intent = new Intent(context, PPTReaderActivity.class);
		launchActivty(intent, message);

	}

	private void launchPDFActivity(String message) {
		Log.d("OneReaderS ", "sendMessageToService :: " + message);
		Intent intent = new Intent(context, MuPDFActivity.class);
		launchActivty(intent, message);
	}

	// Decrypt the encrypted documents and get its absolute path
	private String fileDecrypter(String documentfileName) {

		fileName = documentfileName;
		boolean is_decrypted = false;
		try {
			if (fileName.equalsIgnoreCase(MasterTApplication.encryptedFileName)) {
				if (decryptedFile != null)
					return decryptedFile.getAbsolutePath();
				else if (sourceFilePath != null) {
					// On a cache hit for an unencrypted file, the path is rebuilt from the
					// directory of the last source path plus the requested name.
					sourceFilePath = sourceFilePath.substring(0,sourceFilePath.lastIndexOf("/") + 1) + documentfileName;
					return sourceFilePath;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A name without a dot makes substring(-1) throw; the exception is printed and
			// decryption continues.
			fileType = fileName.substring(fileName.lastIndexOf("."));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Cursor cursor;
		String encyption_status = null;
		String encyption_salt = null;
		long file_length = 0;
		File dataPartFile = null;
		String encryption_salt_decoded = null;

		try {
			// Only the first matching row is used. With no row the status stays null, and the
			// method returns "filenotfound" once the file is found to exist.
			cursor = context.getContentResolver().query(
											ParamDefaults.CONTENT_URI,
											new String[] { "encryption_status", "encryption_salt" },
											"content_filename = ?", new String[] { fileName }, null);

			if (cursor.moveToFirst()) {
				encyption_status = cursor.getString(0);
				encyption_salt = cursor.getString(1);
			}
			cursor.close();

			// Source files live under the content directory in a folder named by the portal user
			// id.
			sourceFilePath = ParamDefaults.CONTENTDIRECOTY + HomeScreen.portalUserId + "/" + fileName;
			File file = new File(sourceFilePath);
			if (!file.exists()) {
				System.out.println("File doesn't exists " + sourceFilePath);
				return "filenotfound";
			}
			file_length = file.length();

			if (encyption_status != null) {
				// Status "F" means the file is stored plain, so its source path is returned and
				// the cached decrypted file is cleared.
				if (encyption_status.equalsIgnoreCase("F")) {
					decryptedFile = null;
					return sourceFilePath;
				} else {
					// getDir creates a private app directory if it is missing. The part_2 file is
					// scratch space for the encrypted tail of large files.
					File directory = context.getDir("decryptdir", Context.MODE_PRIVATE);
					decryptedFile = new File(directory, fileName);
					dataPartFile = new File(directory,"part_2" + fileName);
				}
			} else {
				return "filenotfound";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "error";
		}

		try {
			// The output and scratch files are recreated empty so no bytes from an earlier run
			// remain in them.
			if (decryptedFile.exists()) {
				decryptedFile.delete();	
			}
			decryptedFile.createNewFile();

			if (dataPartFile.exists()) {
				dataPartFile.delete();
			}
			dataPartFile.createNewFile();

			// The stored key is decrypted with ApiCrypter and then URL-decoded, and its bytes
			// become the AES key. A null key leaves is_decrypted false, so the method returns
			// "error".
			if (encyption_salt != null) {

				apiCrypter = new ApiCrypter();
				encryption_salt_decoded = new String(apiCrypter.decrypt(encyption_salt), "UTF-8");
				encryption_salt_decoded = URLDecoder.decode(encryption_salt_decoded, "UTF-8");
				// mode 2 is decrypt
				is_decrypted = copy(2, sourceFilePath,decryptedFile, encryption_salt_decoded, file_length,dataPartFile);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (is_decrypted)
			return decryptedFile.getAbsolutePath();
		else
			return "error";
	}

	/**
	 * Opens the source twice: one stream feeds the cipher from the start, and the other reads raw
	 * bytes for the plain middle and the tail. Mode 2 is the only one accepted. A missing source
	 * file throws before the try block.
	 */
	public static boolean copy(int mode, String sourceFilePath,File destinationFile, String encryption_salt_decoded,long file_length, File dataPartFile) throws Exception {

		boolean is_success = false;
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFilePath));
		BufferedInputStream disInputStream = new BufferedInputStream(new FileInputStream(sourceFilePath));
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destinationFile));
		try {
			if (mode == 2) {
				is_success = decrypt(bis, disInputStream, bos,encryption_salt_decoded, file_length, dataPartFile);
			} else {
				throw new Exception("unknown mode");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			is_success = false;
		} finally {
			bis.close();
			disInputStream.close();
			bos.close();
		}

		return is_success;
	}

	/**
	 * Every file starts with a 16-byte IV. Files up to 2*MAX_SIZE+IV_LENGTH = 204816 bytes are
	 * ciphertext after the IV. For larger files, 300000 bytes for example: bytes 16..102415 are
	 * decrypted, bytes 102416..197583 are copied as they are, and the last 102416 bytes form the
	 * tail.
	 */
	public static boolean decrypt(InputStream fis, InputStream disInputStream,OutputStream fos, String encryption_salt_decoded,long file_length, File dataPartFile) throws Exception {
		
		CipherInputStream cis = null;
		long read_count_encrypted = 0;
		long read_count_decrypted_from_part = 0;
		int r = 0;
		byte[] buf;
		boolean is_success = false;
		try {
			buf = new byte[MAX_SIZE];
			byte[] iv = new byte[IV_LENGTH];
			fis.read(iv);

			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encryption_salt_decoded.getBytes(), "AES"),new IvParameterSpec(iv));
			cis = new CipherInputStream(fis, cipher);
			// Large files: only the first block and the tail are encrypted, the middle is copied as is
			if (file_length > 2 * MAX_SIZE + IV_LENGTH) {
				// upto 100 kb of file read from encrypted/decrypted stream
				read_count_encrypted = read_count_encrypted + IV_LENGTH;
				// Each read is capped at the bytes left in the head, so exactly MAX_SIZE decrypted
				// bytes are written and none of the plain middle passes through the cipher.
				while (read_count_encrypted < (MAX_SIZE + IV_LENGTH)) {
					r = cis.read(buf, 0,(int) (MAX_SIZE + IV_LENGTH - read_count_encrypted));

					if (r != -1) {
						read_count_encrypted = read_count_encrypted + r;
						fos.write(buf, 0, r);
						System.out.println("read_length_encrypted is "+ read_count_encrypted);
					}
				}
				fos.flush();

				byte[] iv_part = new byte[IV_LENGTH];
				// Moves the raw stream past the IV and then, in the single-pass loop, past the
				// encrypted head. Those bytes are counted but not written, because the head was
				// already written decrypted.
				int read_count_from_part = disInputStream.read(iv_part, 0,iv_part.length);

				if (read_count_from_part != -1) {
					read_count_decrypted_from_part = read_count_decrypted_from_part + read_count_from_part;
				}

				boolean is_fetch_from_db = true;
				for (int i = 0; i < 1; i++) {
					int read_count_from_db = disInputStream.read(buf, 0,buf.length);
					if (read_count_from_db != -1) {
						read_count_decrypted_from_part = read_count_decrypted_from_part + read_count_from_db;
					}
				}
				while (true) {
					if (is_fetch_from_db == true) {
						// Whole buffers are copied while another full buffer still ends before the
						// tail. In the 300000-byte example, 102416+102400 is not below 197584, so
						// this step is skipped at once.
						if (read_count_decrypted_from_part < file_length
								- (MAX_SIZE + IV_LENGTH)
								&& read_count_decrypted_from_part + MAX_SIZE < file_length
								- (MAX_SIZE + IV_LENGTH)) {

							int read_count = disInputStream.read(buf, 0,buf.length);
							if (read_count != -1) {
								fos.write(buf, 0, read_count);
								read_count_decrypted_from_part += read_count;
								continue;
							}
						}
						// copy the rest of the plain middle part up to the encrypted tail
						int different = (int) ((file_length - (MAX_SIZE + IV_LENGTH)) - read_count_decrypted_from_part);
						int read_count = disInputStream.read(buf, 0, different);

						if (read_count != -1) {
							fos.write(buf, 0, read_count);
							read_count_decrypted_from_part += read_count;
							is_fetch_from_db = false;
						}
					} else {
						fos.flush();
						try {
							int read_count;
							// The rest of the raw stream, MAX_SIZE+IV_LENGTH bytes, is buffered in
							// the scratch file so it can be read again through the cipher.
							BufferedOutputStream bfos = new BufferedOutputStream(new FileOutputStream(dataPartFile));
							while ((read_count = disInputStream.read(buf, 0,buf.length)) != -1) {
								bfos.write(buf, 0, read_count);
							}
							bfos.flush();
							bfos.close();

							InputStream disInputStreamFromDB = new BufferedInputStream(new FileInputStream(dataPartFile));
							// Skips the tail's first 16 bytes. The rest is decrypted by the same
							// Cipher object without re-initialising it, so it continues from the
							// state left by the head.
							disInputStreamFromDB.read(iv);

							CipherInputStream cis_part = new CipherInputStream(disInputStreamFromDB, cipher);
							while ((read_count = cis_part.read(buf, 0, buf.length)) != -1) {
								fos.write(buf, 0, read_count);
							}
							cis_part.close();
							fos.flush();
						} catch (Exception e2) {
							e2.printStackTrace();
							throw e2;
						}
						System.out.println("file_length is " + file_length);

						break;
					}
				}

			} else {
				// Small files: everything after the IV is decrypted in one stream.
				while ((r = cis.read(buf, 0, buf.length)) != -1) {
					fos.write(buf, 0, r);
					System.out.println("reading encryted data using CipherInputStream");
				}
				System.out.println("file_length is " + file_length);
			}

			is_success = true;
		} catch (Exception e1) {
			e1.printStackTrace();
			is_success = false;
		} finally {

			// Closing the CipherInputStream also closes the stream beneath it, which is why the
			// raw input is closed directly only when no cipher stream was created.
			if (fos != null) {
				fos.close();
			}
			if (cis != null) {
				cis.close();
			} else if (fis != null) {
				fis.close();
			}
			if (disInputStream != null) {
				disInputStream.close();
			}

		}

		return is_success;
	}

}
