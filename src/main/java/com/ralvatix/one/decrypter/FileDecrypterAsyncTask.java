/*
 * Decrypts a downloaded book on a background thread and then opens it. doInBackground takes a
 * source path, an encryption flag and a content id, looks up the file's stored key, and writes a
 * readable copy into the app's private "decryptdir". onPostExecute then dismisses the progress
 * dialog shown by onPreExecute and hands either that copy or the untouched source to the PDF
 * viewer. The fields carry state between these phases. An encrypted file holds a 16-byte IV, a 100
 * KiB encrypted head, a plain middle, then 16 skipped bytes and a 100 KiB encrypted tail.
 */
package com.ralvatix.one.decrypter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.utility.DfoeProgressDialog;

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

public class FileDecrypterAsyncTask extends AsyncTask<Object, String, Boolean> {

	/**
	 * AES block size in bytes; it is also the count of leading bytes read as the IV and of bytes
	 * skipped before the tail.
	 */
	private static final int IV_LENGTH = 16;
	private DfoeProgressDialog mDfoeProgressDialog = null;
	private String fileType = null;
	private String sourceFilePath = null;
	private String encryption_status = null;
	/**
	 * decryptedFile stays null when no decryption ran, which tells onPostExecute to open the
	 * source path instead; tempFile holds the tail of large files.
	 */
	private File decryptedFile = null,tempFile=null;
	private Activity mActivity;
	ApiCrypter apiCrypter;
	String encryptedPassword = null, decryptedPassword = null,contentId;

	public FileDecrypterAsyncTask(Activity activity) {
		this.mActivity = activity;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mDfoeProgressDialog = new DfoeProgressDialog(mActivity, "Please wait...", R.layout.dfoe_progress_spinner, false);
		mDfoeProgressDialog.setMessage("Preparing the book to read.");

		mDfoeProgressDialog.show();

	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (result) {
			if (mDfoeProgressDialog != null && mDfoeProgressDialog.isShowing()) {
				mDfoeProgressDialog.dismiss();
			}

			String filePath;
			// Both branches record the source file's name, not the copy's, so the shared name
			// matches what doInBackground stored in the session.
			if (decryptedFile == null) {
				/* No decrypted copy exists, open the source file */
				filePath = sourceFilePath;
				MasterTApplication.encryptedFileName = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
			} else {
				filePath = decryptedFile.getAbsolutePath();
				MasterTApplication.encryptedFileName = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
			}
			// Only ".pdf" opens a viewer and ".ppt" gets a warning; any other extension just
			// closes the dialog and shows nothing.
			if (fileType != null) {
				if (fileType.equalsIgnoreCase(".pdf")) {
					pdfView(new File(filePath));
				} else if (fileType.equalsIgnoreCase(".ppt")) {
					Toast mToast = Toast.makeText(mActivity, "UnSupported content !", Toast.LENGTH_SHORT);
					mToast.setGravity(Gravity.CENTER, 50, 50);
					View view = mToast.getView();
					view.setBackgroundColor(Color.RED);
					TextView text = (TextView) ((LinearLayout) mToast.getView()).getChildAt(0);
					text.setTextSize(20);
					mToast.show();
				}
			}
		} else {
			if (mDfoeProgressDialog != null && mDfoeProgressDialog.isShowing()) {
				mDfoeProgressDialog.dismiss();
			}

			// Reached when no key row was found, the source did not exist or decryption threw.
			Toast mToast = Toast.makeText(mActivity, R.string.cannot_open_document, Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 50, 50);

			View view = mToast.getView();
			view.setBackgroundColor(Color.RED);

			TextView text = (TextView) ((LinearLayout) mToast.getView()).getChildAt(0);
			text.setTextSize(20);
			mToast.show();
		}
	}

	@Override
	protected Boolean doInBackground(Object... args) {
		boolean isSuccess = false;
		// Expected arguments, in order: source path, encryption flag, content id, all Strings.
		sourceFilePath = (String) args[0];
		encryption_status = (String) args[1];
		contentId=(String)args[2];
		// Keeps the extension with its dot, so "/books/a.pdf" gives ".pdf"; the path must contain
		// a dot or substring throws.
		fileType = sourceFilePath.substring(sourceFilePath.lastIndexOf("."));
		String fileName = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
		SessionManager.getInstance(mActivity).setCurrentOpenFile(fileName);
		// "F" in any case means the file is stored plain; the pause keeps the progress dialog up
		// briefly before the source is opened as it is.
		if (encryption_status.equalsIgnoreCase("F")) {
			/* No decryption needed for this file */
			try {
				Thread.sleep(1000);
			} catch (Exception e) {

			}
			isSuccess = true;

		} else {
			File encryptedFile = new File(sourceFilePath);
			if (encryptedFile.exists()) {

				long fileLength = encryptedFile.length();
				// Existing copies are deleted and recreated, so each run writes into empty files
				// named after the source.
				File dir = mActivity.getDir("decryptdir", Context.MODE_PRIVATE);
				decryptedFile = new File(dir, fileName);
				tempFile=new File(dir,"part2_"+fileName);
				try {
					if (decryptedFile.exists()) {
						decryptedFile.delete();
					}

					decryptedFile.createNewFile();
					if (tempFile.exists()) {
						tempFile.delete();
					}

					tempFile.createNewFile();
					
					// The key comes from the contents row whose file name matches; with no row,
					// encryptedPassword stays null, copy is never called and the task reports
					// failure.
					Cursor cur = HomeScreen.masterDB.query("contents", new String[] { "encryption_salt" },
							"content_filename = ?", new String[] { fileName }, null, null, null);
					if (cur.moveToFirst()) {
						encryptedPassword = cur.getString(0);
					}
					cur.close();

					if (encryptedPassword != null) {
						apiCrypter = new ApiCrypter();

						// The stored value is decrypted, read as UTF-8 and URL-decoded; its bytes
						// in the platform charset become the AES key, so a length other than 16,
						// 24 or 32 makes cipher init throw and decrypt return false.
						byte[] decryptedBytes = apiCrypter.decrypt(encryptedPassword);
						decryptedPassword = new String(decryptedBytes, "UTF-8");
						decryptedPassword = URLDecoder.decode(decryptedPassword, "UTF-8");
						isSuccess = copy(2, sourceFilePath, decryptedFile, decryptedPassword,fileLength,tempFile);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				System.out.println("File doesn't exists " + sourceFilePath);
			}
		}
		return isSuccess;
	}

	/**
	 * Launches MuPDFActivity on a file URI and passes contentId through as an extra.
	 */
	public void pdfView(File file) {

		Log.i("HomeScreen", "post intent to open file " + file);
		Uri path = Uri.fromFile(file);
		Intent intent = new Intent(mActivity, MuPDFActivity.class);
		intent.putExtra("contentId", contentId);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(path);
		mActivity.startActivity(intent);

	}

	/**
	 * Opens two separate streams over the same source, one decrypting from the start and one
	 * reading the middle and tail by offset, plus the output; mode 2 is the only accepted mode,
	 * any other returns false.
	 */
	public static boolean copy(int mode, String inPath, File outPath, String decryptedPassword,long file_length,File tempFile) throws Exception {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(inPath));
		BufferedInputStream in2 = new BufferedInputStream(new FileInputStream(inPath));
		BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outPath));
		boolean isSuccess;
		try {
			if (mode == 2) {
				isSuccess = decrypt(in,in2, out, decryptedPassword,file_length,tempFile);
			} else {
				throw new Exception("unknown mode");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			isSuccess = false;
		} finally {
			in.close();
			in2.close();
			out.close();
		}
		return isSuccess;
	}

	/**
	 * Returns true only when every section was written; exceptions are caught and turned into
	 * false, and the passed streams are closed before returning.
	 */
	public static boolean decrypt(InputStream in, InputStream in2, OutputStream out, String decryptedPassword,long file_length,File tempFile) throws Exception {
		boolean isSuccess = false;
		
		CipherInputStream cis = null;
		try {
			byte[] iv = new byte[IV_LENGTH];
			in.read(iv);

			// NoPadding keeps plaintext the same length as ciphertext, so a large file's output is
			// its length minus the 32 skipped bytes.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE,
					new SecretKeySpec(decryptedPassword.getBytes(), "AES"),
					new IvParameterSpec(iv));

			cis = new CipherInputStream(in, cipher);
			byte[] bs = new byte[100 * 1024];
			int size;
			// length of the IV plus the encrypted block at the start; the same length at the end is encrypted too
			long encrypted_part_length = 100 * 1024 + IV_LENGTH;
			long read_length_encrypted = IV_LENGTH;
			long read_length_plain = 0;
			// The threshold is 2 × 102400 + 16 = 204816 bytes; a file that size or smaller is
			// decrypted whole after its IV, so a 150000-byte file yields 149984 bytes.
			if(file_length<=2 * 100 * 1024 + IV_LENGTH){
				// small file: decrypt all of it
				while ((size = cis.read(bs, 0, bs.length)) != -1) {
					out.write(bs, 0, size);
					System.out.println("reading encryted data using CipherInputStream");
				}
				System.out.println("file_length is " + file_length);
				isSuccess = true;
				
			}else{
			while (true) {
				// Reads through cis until 102400 ciphertext bytes after the IV are consumed,
				// moving the counter from 16 to 102416.
				if(read_length_encrypted<encrypted_part_length){
					if ((size = cis.read(bs, 0, (int)(encrypted_part_length-read_length_encrypted))) != -1) {
						read_length_encrypted += size;
						out.write(bs, 0, size);
						System.out.println("read_length_encrypted is " + read_length_encrypted);
					}
				}else{
					out.flush();
					// skip the IV and the encrypted first block in the second stream
					byte[] buff = new byte[IV_LENGTH];
					// in2 starts at offset 0, so the IV read plus one buffer read move it past the
					// head; read_length_plain tracks its absolute offset.
					int readIv=in2.read(buff,0,buff.length);
					if(readIv!=-1)
						read_length_plain += readIv;
					for (int i = 0; i < 1; i++) {
						int read_plain = in2.read(bs, 0, bs.length);
						if (read_plain != -1) {
							read_length_plain += read_plain;
						}
					}

					// the middle part is copied as it is
					while (true) {
						// The middle ends where the last 102416 bytes begin. For a 300000-byte
						// file that is offset 197584; since 102416 + 102400 is not below it, the
						// else branch copies j = 95168 bytes and stops.
						if (read_length_plain < file_length - encrypted_part_length
								&& read_length_plain
										+ (int) (100 * 1024) < file_length
										- encrypted_part_length) {
							if ((size = in2.read(bs, 0, bs.length)) != -1) {
								out.write(bs, 0, size);
								read_length_plain += size;
							}
						} else {
							// j is at most one buffer length here, because reaching this branch
							// means one more full buffer would pass the end of the middle.
							int j = (int) (file_length - encrypted_part_length - read_length_plain);
							if ((size = in2.read(bs, 0, j)) != -1) {
								out.write(bs, 0, size);
								read_length_plain += size;
							}
							break;
						}
					}
					out.flush();
					try{
					// the last part is written to the temporary file and decrypted from there
					BufferedOutputStream out2= new BufferedOutputStream(new FileOutputStream(tempFile));
					while ((size = in2.read(bs, 0, bs.length)) != -1) {
						out2.write(bs, 0, size);
					}
					out2.flush();
					out2.close();
					InputStream	in3 = new BufferedInputStream(new FileInputStream(tempFile));
					// Reading into buff drops the first 16 bytes of the tail, leaving 102400 bytes
					// to decrypt.
					in3.read(buff);
					// The cipher is reused without being initialised again, so the tail's
					// decryption continues from the state left after the head.
					CipherInputStream	cis2 = new CipherInputStream(in3, cipher);
					while ((size = cis2.read(bs, 0, bs.length)) != -1) {
						out.write(bs, 0, size);
					}
					cis2.close();
					out.flush();
					}catch(Exception e){
						e.printStackTrace();
						return false;
					}
					System.out.println("file_length is " + file_length);
					isSuccess = true;
					break;
				}
			}
		}}catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}finally{
			// When cis exists, closing it also closes in; otherwise in is closed directly.
			if (out != null)
				out.close();
			if (cis != null)
				cis.close();
			else
				in.close();
			if (in2 != null)
				in2.close();
		}
		return isSuccess;
	}

}
