/*
 * Decrypts a locally stored content file and opens it in a PDF or PPT viewer. doInBackground reads
 * the path, encryption status and content id, and looks up the file's encrypted key in the
 * "contents" table. It turns that key into an AES password and hands off to copy, which opens the
 * streams for decrypt. The decrypted result is written to a private "decryptdir" directory.
 * onPostExecute then picks the original or the decrypted file, starts the viewer for its
 * extension, or shows a red toast when the background step returned false.
 */
package com.ralvatix.one.decrypter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.teacher.SessionManager;
import com.ralvatix.one.master.utility.DfoeProgressDialog;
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
 * The Boolean result tells onPostExecute whether a file is ready to open. The String progress type
 * is never published here.
 */
public class FileDecrypterForRemoteFileAsyncTask extends AsyncTask<Object, String, Boolean> {

    private static final int IV_LENGTH = 16;
	private DfoeProgressDialog mDfoeProgressDialog = null;
	private String fileType = null;
	private String sourceFilePath = null;
	private String encryption_status= null;
	/**
	 * Stays null when the status is "F" or the task fails early. onPostExecute uses that null to
	 * open the source path directly.
	 */
	private File decryptedFile = null;
	private File tempFile = null;
	private Activity mActivity;
	ApiCrypter apiCrypter;
	String encryptedPassword = null;
	String decryptedPassword = null;
	String contentId;
	/**
	 * Optional fourth argument, forwarded unchanged to the PDF viewer as the "message" extra.
	 */
	String message="";

	public FileDecrypterForRemoteFileAsyncTask(Activity mActivity) {
		super();
        this.mActivity = mActivity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	protected Boolean doInBackground(Object... args) {
		/*
	receive parameters from the calling java file
			 */
		sourceFilePath = (String) args[0];
		encryption_status = (String) args[1];
		contentId =(String) args[2];
		// Keeps the extension with its leading dot, e.g. "/x/a.pdf" gives ".pdf". The path must
		// contain a dot, because lastIndexOf returns -1 otherwise and substring(-1) throws outside
		// the try block.
		fileType =sourceFilePath.substring(sourceFilePath.lastIndexOf("."));
		if(args.length>3)
			message =(String)args[3];
		String src_file_name = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
		SessionManager mSessionManager=SessionManager.getInstance(mActivity);
		// The bare file name is stored in the session before any decryption, so it is recorded
		// even when opening later fails.
		mSessionManager.setCurrentOpenFile(src_file_name);
		// A status equal to "F", ignoring case, skips all decryption. The source file is then
		// opened as it is.
		if(encryption_status.equalsIgnoreCase("F")){
			return true;
		}else{
			File src_file = new File(sourceFilePath);
			if(src_file.exists() == false){
				System.out.println("File doesn't exists " + sourceFilePath);
				return false;
			}
			long file_length = src_file.length();
		// Mode 0 is Context.MODE_PRIVATE, so the decrypted copies live in app-private storage, not
		// beside the source.
		File one_dir =	mActivity.getDir("decryptdir", 0);

			decryptedFile = new File(one_dir, src_file_name);
			tempFile = new File(one_dir, "part2_"+src_file_name);
			//create a file in the new directory for part 2 decryption contents using CipherInputStream
			try {
				// Output and temp files from an earlier run with the same name are removed and
				// recreated empty, so stale bytes never survive.
				if(decryptedFile.exists()){
					decryptedFile.delete();
				}
				decryptedFile.createNewFile();
				if(tempFile.exists()){
					tempFile.delete();
				}
				tempFile.createNewFile();
				String whereClause ="content_filename = ?";
				// The stored key is matched by bare file name. If no row matches,
				// encryptedPassword stays null and the method falls through to return false.
				Cursor  queryCursor = HomeScreen.masterDB.query("contents",new String[]{"encryption_salt"},whereClause, new String[]{src_file_name}, null, null, null);
				if(queryCursor.moveToFirst()){
					encryptedPassword = queryCursor.getString(0);
				}
				queryCursor.close();
				if(encryptedPassword!=null){
					apiCrypter = new ApiCrypter();
					// The stored value is decrypted by ApiCrypter, read as UTF-8, then URL-decoded
					// to give the AES password.
					decryptedPassword = new String(apiCrypter.decrypt(encryptedPassword), "UTF-8");
					decryptedPassword = URLDecoder.decode(decryptedPassword, "UTF-8");

					return copy(2, sourceFilePath, decryptedFile, decryptedPassword, file_length, tempFile);
				}

			} catch (FileNotFoundException fNFE) {
				fNFE.printStackTrace();
			} catch (IOException ioException) {
				ioException.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached for a missing key row or after any exception caught above.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		String pdf_url= null;
		if(result == true){
			if(mDfoeProgressDialog!=null && mDfoeProgressDialog.isShowing()){
			mDfoeProgressDialog.dismiss();
			}
			// A null decryptedFile means the unencrypted branch ran. Either way the source file
			// name is recorded in MasterTApplication.
			if(decryptedFile==null){
				pdf_url = sourceFilePath;
				String src_file_name = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
				MasterTApplication.encryptedFileName = src_file_name;
			}else{
				pdf_url = decryptedFile.getAbsolutePath();
				String src_file_name = sourceFilePath.substring(sourceFilePath.lastIndexOf("/") + 1);
				MasterTApplication.encryptedFileName = src_file_name;
			}
			// Only ".pdf" and ".ppt" open a viewer. Any other extension succeeds silently with
			// nothing shown.
			if(fileType != null){
				if(fileType.equalsIgnoreCase(".pdf")){
					pdfView(new File(pdf_url));
				}else if(fileType.equalsIgnoreCase(".ppt")){
					Intent mIntent = new Intent(mActivity, PPTReaderActivity.class);
					mIntent.putExtra("file", pdf_url);
					mActivity.startActivity(mIntent);
				}
			}
		}else{
			if(mDfoeProgressDialog!=null && mDfoeProgressDialog.isShowing()){
				mDfoeProgressDialog.dismiss();
				}
			// Failure toast is centred and red, with its text enlarged by reaching into the
			// toast's default view layout.
			Toast aic = Toast.makeText(mActivity, R.string.cannot_open_document, Toast.LENGTH_SHORT );
			aic.setGravity(Gravity.CENTER, 50, 50);
			aic.getView().setBackgroundColor(Color.RED);
			TextView v1 = (TextView) ((LinearLayout) aic.getView()).getChildAt(0);
			v1.setTextSize(20);
			aic.show();
		}
	}

	/**
	 * Opens the source twice plus the destination, then delegates to decrypt. Errors while opening
	 * these streams propagate to the caller, which catches them.
	 */
	public static boolean copy(int mode, String src_file, File dest_file, String password, long file_length, File tempFile) throws Exception{
		BufferedInputStream inputStreamPartOne = null;
		BufferedInputStream inputStreamPartSecond = null;
		BufferedOutputStream partOneOutput = null;
		boolean flag = false;

		inputStreamPartOne = new BufferedInputStream(new FileInputStream(src_file));
		// Two independent streams over the same file let decrypt read one through the cipher and
		// the other raw, each with its own position.
		inputStreamPartSecond = new BufferedInputStream(new FileInputStream(src_file));
		partOneOutput = new BufferedOutputStream(new FileOutputStream(dest_file));
		try {
			// Only mode 2 is handled. Any other value throws inside the try and is turned into a
			// false result.
			if(mode == 2)
			{
				flag =decrypt(inputStreamPartOne, inputStreamPartSecond, partOneOutput, password, file_length, tempFile);
				return flag;
			}
			else
			{
				throw new Exception("unknown mode");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			inputStreamPartOne.close();
			inputStreamPartSecond.close();
			partOneOutput.close();
		}

	}

	/**
	 * Expects a 16-byte IV at the file's start. Small files are AES/CBC-decrypted whole. Larger
	 * files have three parts: an encrypted head of one chunk after the IV, a plain middle copied
	 * raw, and an encrypted tail of mapping_length bytes.
	 */
	public static boolean decrypt(InputStream partOneInput, InputStream partTwoInput,OutputStream partOneOutput,String password, long file_length, File tempFile) throws Exception{
		int read_length_encrypted = 16;// the IV counts as already read
		int read_length_decrypted = 0;
		long count_decrypted_value1 = 0;
		int read_value_decrypted = 0;
		InputStream inputStream = partOneInput;
		InputStream cis_partOne = partOneInput;
		boolean flag = false;
		try
		{
            byte[] iv = new byte[16];
            // These 16 bytes become the IV and also advance partOneInput past it before the
            // CipherInputStream wraps it.
            partOneInput.read(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// The password's default-charset bytes are used directly as the AES key. They must be
			// 16, 24 or 32 bytes long, or init throws and the result is false.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password.getBytes(), "AES"), new IvParameterSpec(iv));
			inputStream = partOneInput;
			cis_partOne = new CipherInputStream(inputStream, cipher); //decrypt file using CipherInputStream
			long CHUNK_SIZE = (1024*100);// read data in  100 kb chunks
			byte[] bytesForMapping = new byte[(int)CHUNK_SIZE];
			// mapping_length is 102400 + 16 = 102416. Files up to 2 × 102400 + 16 = 204816 bytes
			// take the whole-file branch.
			long mapping_length =  CHUNK_SIZE + read_length_encrypted;	

			// small files are decrypted as a whole
			if(file_length <= 2 * CHUNK_SIZE + read_length_encrypted)
			{
				//reading encrypted data using CipherInputStream
				while ((read_value_decrypted = cis_partOne.read(bytesForMapping, 0, bytesForMapping.length)) != -1) {
					partOneOutput.write(bytesForMapping, 0, read_value_decrypted); //copy decrypted data to the output file
					System.out.println("reading encryted data using CipherInputStream");
				}
				System.out.println("file_length is "+ file_length);
			}else{
				// the first chunk after the IV is encrypted
				while(read_length_encrypted < mapping_length){
					// Counting starts at 16 for the IV, so the loop stops after 102400 decrypted
					// head bytes even when read returns short counts.
					if((read_value_decrypted =cis_partOne.read(bytesForMapping, 0, (int)(mapping_length - read_length_encrypted))) != -1){
						read_length_encrypted+=read_value_decrypted;
						partOneOutput.write(bytesForMapping, 0, read_value_decrypted); //copy decrypted data to the output file
						System.out.println("read_length_encrypted is "+read_length_encrypted);

					}
				}		

				partOneOutput.flush();
				/*
		skip the IV and the encrypted first chunk in the raw stream
				 */
				byte[] ivBytes = new byte[16];
				// The raw stream skips the IV here and the head chunk in the loop below.
				// count_decrypted_value1 then tracks the raw position, normally 102416.
				if((read_length_decrypted = partTwoInput.read(ivBytes, 0, ivBytes.length)) != -1){
					count_decrypted_value1 = count_decrypted_value1+read_length_decrypted;
				}
				// Runs once, discarding one chunk of ciphertext already decrypted above.
				for(int i = 0; i < 1; i++){
					byte[] byteFor128Decryption = new byte[(int)CHUNK_SIZE];
					if((read_length_decrypted = partTwoInput.read(byteFor128Decryption, 0, byteFor128Decryption.length)) != -1){
						count_decrypted_value1 = count_decrypted_value1+read_length_decrypted;
					}
				}

				// the middle part is stored unencrypted and copied as it is
				while(true)
				{
					// Copies whole chunks while a full chunk still fits before the tail boundary.
					// For file_length 500016 the limit is 397600: reads go to 204816, then 307216,
					// then the rest takes the remainder path.
					if(count_decrypted_value1 < (file_length-mapping_length) && count_decrypted_value1+CHUNK_SIZE < file_length-mapping_length)
					{
						if((read_length_decrypted = partTwoInput.read(bytesForMapping, 0, bytesForMapping.length)) != -1){
							partOneOutput.write(bytesForMapping, 0, read_length_decrypted);
							count_decrypted_value1 = count_decrypted_value1+read_length_decrypted; 
							continue;
						}
					}
					// In that example the remainder is 397600 - 307216 = 90384, which leaves
					// exactly mapping_length bytes for the tail.
					int remain_bytes_size = (int)(file_length - mapping_length - count_decrypted_value1);
					if((read_length_decrypted = partTwoInput.read(bytesForMapping, 0, remain_bytes_size)) != -1){
						partOneOutput.write(bytesForMapping, 0, read_length_decrypted);
						count_decrypted_value1 = count_decrypted_value1+read_length_decrypted;        			 
						break;
					}
				}
				partOneOutput.flush();


				// the last part is encrypted; it is copied to the temp file and decrypted from there
				try {
			        // The raw tail is first copied to tempFile so it can be reopened as its own
			        // stream for decryption.
			        BufferedOutputStream partTwoOutput = new BufferedOutputStream(new FileOutputStream(tempFile));
					while ((read_length_decrypted= partTwoInput.read(bytesForMapping, 0, bytesForMapping.length)) != -1) {
						partTwoOutput.write(bytesForMapping, 0, read_length_decrypted);

					}
					partTwoOutput.close();
					InputStream inputStreamPartTwo = new BufferedInputStream(new FileInputStream(tempFile));
					// The tail's first 16 bytes are read into iv, which skips them. The cipher
					// object from the head is reused as it stands.
					inputStreamPartTwo.read(iv);
					InputStream cis_partTwo = new CipherInputStream(inputStreamPartTwo, cipher);
				    while((read_value_decrypted = cis_partTwo.read(bytesForMapping, 0, bytesForMapping.length)) != -1){
						partOneOutput.write(bytesForMapping, 0, read_value_decrypted); //copy decrypted data to the output file
					}
					cis_partTwo.close();
					partOneOutput.flush();
				}catch(Exception e) {
					e.printStackTrace();
					// A tail failure returns false here. The outer finally block still closes the
					// streams.
					return false;
				}
				System.out.println("file_length is "+ file_length);
			}

			flag =  true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			flag =  false;
		}
		finally
		{
			// Closes the output and both input sides whatever the outcome. copy closes them again
			// afterwards.
			if(partOneOutput != null){
				partOneOutput.close();	
			}
			if(cis_partOne != null){
				cis_partOne.close();		 
			}
			if(partTwoInput != null){
				partTwoInput.close();
			}
		}

		return flag;
	}
	/**
	 * Opens the file in MuPDFActivity through HomeScreen's context as an ACTION_VIEW file URI,
	 * passing contentId and message as extras.
	 */
	public void pdfView(File file){
		Log.i("HomeScreen", "post intent to open file "+file);
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent(HomeScreen.context,MuPDFActivity.class);
		intent.putExtra("contentId",contentId);
		intent.putExtra("message",message);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);
		HomeScreen.context.startActivity(intent);

	}
	
}
