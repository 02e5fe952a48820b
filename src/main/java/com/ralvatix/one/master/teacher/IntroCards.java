/*
 * Walks the user through six feature intro cards, preceded by a thank-you screen when the user
 * arrives from registration, and also holds a login step that can follow registration. The launch
 * intent's extras decide the start: from Registration the thank-you card shows first, and from
 * anywhere else card 0 shows at once. The field modulenumber is the shared cursor: Next and Back
 * change it, and setIntroCardsTextForModules redraws the same views for it, with -1 meaning the
 * thank-you screen and 5 the last card. Finish on the last card or Skip goes to LoginActivity or
 * HomeScreen, or just finishes, depending on the previous screen name. When the static handler
 * receives its login message, an AsyncTask posts the stored email and processed password, and on
 * success it saves the returned ids and restarts at SplashActivity.
 */
package com.ralvatix.one.master.teacher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvatix.one.master.utility.DfoeProgressDialog;
import com.ralvatix.one.master.utility.ParamDefaults;
import com.ralvatix.one.master.utility.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class IntroCards extends Activity
{
    Button back_button,next_button;
    LinearLayout Skip_buttonlayout,Modulename_linearlayout;
    TextView Activity_introcards_for_modules_msg_textview,Modulename_textview;
    ImageView Image_of_module;
    /**
     * Index of the current card: -1 is the thank-you screen and 0 to 5 are the module cards. The
     * click listeners read and write this field, not the method parameters of the same name.
     */
    public int modulenumber=-1;
    /**
     * Filled from the launch extras in onCreate. PreviousModuleName decides where the flow starts
     * and where Skip or Finish lead, and the email and password are forwarded to LoginActivity or
     * to the login task.
     */
    String registered_Email_id="",thank_you_msg="",confirm_Password="",PreviousModuleName="";
    Context context;
    private SessionManager smsp;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        smsp = SessionManager.getInstance(this);
        // Reads the extras FirstLastName, Emailid, Password and PreviousModuleName. With no extras
        // at all, the strings keep their initial values, so PreviousModuleName matches neither
        // name below and the last branch runs.
        Bundle extras = getIntent().getExtras();
        context = IntroCards.this;

        if (extras != null) {
            thank_you_msg="Congratulations "+(String) extras.get("FirstLastName")+" "+getString(R.string.thank_you_msg_for_registration);
            registered_Email_id=(String) extras.get("Emailid");
            confirm_Password=(String) extras.get("Password");
            PreviousModuleName=(String) extras.get("PreviousModuleName");
        }

        // Publishes the handler instance in the static field, so a message sent through it works
        // with this activity's stored email and password.
        mLoginAfterRegistrationTaskHandler=new LoginAfterRegistrationTaskHandler();

        // HomeScreen and any unknown source both start at card 0; only Registration begins with
        // the thank-you screen.
        if(PreviousModuleName.equals("HomeScreen"))
        {
            modulenumber=0;
            setIntroCards_ForModules(modulenumber);
        }
        else  if(PreviousModuleName.equals("Registration"))
        {
            setUiForThankYouScreen();
        }
        else
        {
            modulenumber=0;
            setIntroCards_ForModules(modulenumber);
        }

        super.onCreate(savedInstanceState);
    }

    public void setUiForThankYouScreen()
    {
        setContentView(R.layout.activity_thankyou_card);

        Button next_button=(Button) findViewById(R.id.next_thank_you_button);
        TextView thank_you_textview=(TextView) findViewById(R.id.thank_you_textview);
        TextView thank_you_msg_textview=(TextView) findViewById(R.id.thank_you_msg_textview);

        Utilities.setTypeFaceRobotoRegularForButton(this,next_button,0);
        Utilities.setTypeFaceRobotoRegularForTextview(this,thank_you_textview,0);
        Utilities.setTypeFaceRobotoRegularForTextview(this,thank_you_msg_textview,0);
        thank_you_msg_textview.setText(thank_you_msg);

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Resetting the cursor to 0 before drawing lets Back on card 0 return here by
                // dropping the cursor to -1.
                modulenumber=0;
                setIntroCards_ForModules(modulenumber);
            }
        });
    }

    /**
     * Inflates the card layout, caches its views in fields, sets fonts, draws the card for the
     * given index, and then wires Next, Back and Skip. It must run before
     * setIntroCardsTextForModules is used, because that method writes to the views cached here.
     * The parameter shadows the field, so the listeners use IntroCards.this.modulenumber to move
     * the shared cursor.
     */
    public void setIntroCards_ForModules(int modulenumber)
    {
        setContentView(R.layout.activity_introcards_for_modules);
        next_button=(Button) findViewById(R.id.next_introcards_for_modules_button);
        back_button=(Button) findViewById(R.id.back_introcards_for_modules_button);
        Button skip_button=(Button) findViewById(R.id.skip_introcards_for_modules_button);
        TextView introcards_for_modules_textview=(TextView) findViewById(R.id.introcards_for_modules_textview);

        Activity_introcards_for_modules_msg_textview=(TextView) findViewById(R.id.activity_introcards_for_modules_msg_textview);
        Modulename_textview=(TextView) findViewById(R.id.modulename_textview);
        Modulename_linearlayout=(LinearLayout) findViewById(R.id.modulename_linearlayout);
        Image_of_module=(ImageView) findViewById(R.id.image_of_module);
        Skip_buttonlayout=(LinearLayout) findViewById(R.id.skip_buttonlayout);

        Utilities.setTypeFaceRobotoRegularForButton(this,next_button,0);
        Utilities.setTypeFaceRobotoRegularForButton(this,back_button,0);
        Utilities.setTypeFaceRobotoRegularForButton(this,skip_button,0);
        Utilities.setTypeFaceRobotoBoldForTextview(this,introcards_for_modules_textview,0);
        Utilities.setTypeFaceRobotoRegularForTextview(this,Activity_introcards_for_modules_msg_textview,0);
        Utilities.setTypeFaceRobotoRegularForTextview(this,Modulename_textview,0);

        setIntroCardsTextForModules(modulenumber);

        // Card 0 keeps Back visible only after registration, where Back leads to the thank-you
        // screen.
        if(this.modulenumber==0 && PreviousModuleName.equals("Registration"))
        {
            back_button.setVisibility(View.VISIBLE);
        }
        else  if(modulenumber==0)
            back_button.setVisibility(View.GONE);

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Below 5, Next just advances and redraws; for example, from 3 a press makes 4 and
                // shows Add Media. On card 5, labelled Finish, the same button leaves the activity
                // instead.
                if(IntroCards.this.modulenumber<5)
                {
                    ++IntroCards.this.modulenumber;
                    setIntroCardsTextForModules(IntroCards.this.modulenumber);
                }
                else
                {
                    // After registration, the login screen receives the entered email and password
                    // as extras.
                    if(PreviousModuleName.equals("Registration"))
                    {
                        Intent login_activity_intent = new Intent(IntroCards.this, LoginActivity.class);
                        login_activity_intent.putExtra("Emailid", registered_Email_id);
                        login_activity_intent.putExtra("Password", confirm_Password);
                        startActivity(login_activity_intent);
                        finish();
                    }
                    else  if(PreviousModuleName.equals("HomeScreen"))
                    {
                        Intent home_screen_intent = new Intent(context, HomeScreen.class);
                        // CLEAR_TOP brings back an existing HomeScreen in the task and removes the
                        // activities above it, instead of stacking a new one.
                        home_screen_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(home_screen_intent);
                        finish();
                    }
                    else {
                       finish();
                    }
                }
            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              // There is no lower bound here. On card 0 the button is hidden unless the user came
              // from Registration, and in that case -1 makes setIntroCardsTextForModules show the
              // thank-you screen again.
              --IntroCards.this.modulenumber;
                setIntroCardsTextForModules(IntroCards.this.modulenumber);
            }
        });

        skip_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Skip leaves at once and uses the same targets as Finish on the last card.
                if(PreviousModuleName.equals("Registration"))
                {
                    Intent login_activity_intent = new Intent(IntroCards.this, LoginActivity.class);
                    login_activity_intent.putExtra("Emailid", registered_Email_id);
                    login_activity_intent.putExtra("Password", confirm_Password);
                    startActivity(login_activity_intent);
                    finish();
                }
                else if(PreviousModuleName.equals("HomeScreen"))
                {
                    Intent home_screen_intent = new Intent(context, HomeScreen.class);
                    home_screen_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home_screen_intent);
                    finish();
                }
                else {
                    finish();
                }
            }
        });

    }

    /**
     * Sets Back's visibility, then fills the cached views for one card index: header colour,
     * image, message, title, whether Skip shows, and whether Next reads Next or Finish. An index
     * outside -1 to 5 changes only Back's visibility.
     */
    public void setIntroCardsTextForModules(int module_no_id)
    {
        // The first test reads the field, not the parameter. With the field at -1 and the argument
        // -1, control falls to the last branch, and case -1 then replaces the whole layout anyway.
        if(modulenumber==0 && PreviousModuleName.equals("Registration"))
        {
            back_button.setVisibility(View.VISIBLE);
        }
        else  if(module_no_id==0)
            back_button.setVisibility(View.GONE);
        else
            back_button.setVisibility(View.VISIBLE);

        switch(module_no_id)
        {
            case -1:
                // Swaps back to the thank-you layout; the card views cached earlier stay in the
                // fields but are no longer on screen.
                setUiForThankYouScreen();
            break;

            case 0:

                Modulename_linearlayout.setBackgroundColor(0xffda4700);
                Image_of_module.setImageResource(R.drawable.start_class_new);
                Activity_introcards_for_modules_msg_textview.setText(getString(R.string.msg_for_start_class));
                Skip_buttonlayout.setVisibility(View.VISIBLE);
                next_button.setText("Next");
                Modulename_textview.setText("Start a class");

                break;

            case 1:

                Modulename_linearlayout.setBackgroundColor(0xff8b09b5);
                Image_of_module.setImageResource(R.drawable.buzzer_new_icon);
                // The Buzzer and Pulse messages are built from two strings, each drawn in its own
                // colour by getColoredSpanned.
                SpannableStringBuilder buzzermsg = getColoredSpanned(getString(R.string.msg_for_buzzer_part1),getString(R.string.msg_for_buzzer_part2),0xff0261cc,0xff4b4b4b);
                Activity_introcards_for_modules_msg_textview.setText(buzzermsg, TextView.BufferType.SPANNABLE);
                Skip_buttonlayout.setVisibility(View.VISIBLE);
                next_button.setText("Next");
                Modulename_textview.setText("Buzzer");

                break;

            case 2:

                Modulename_linearlayout.setBackgroundColor(0xffba2020);
                Image_of_module.setImageResource(R.drawable.pulse_new_icon);
                SpannableStringBuilder pulsemsg = getColoredSpanned(getString(R.string.msg_for_pulse_part1), getString(R.string.msg_for_pulse_part2) ,0xff0261cc, 0xff4b4b4b);
                Activity_introcards_for_modules_msg_textview.setText(pulsemsg,TextView.BufferType.SPANNABLE);
                Skip_buttonlayout.setVisibility(View.VISIBLE);
                next_button.setText("Next");
                Modulename_textview.setText("Pulse");

                break;

            case 3:

                Modulename_linearlayout.setBackgroundColor(0xff0261cc);
                Image_of_module.setImageResource(R.drawable.bookbin_new_icon);
                Activity_introcards_for_modules_msg_textview.setText(getString(R.string.msg_for_book_bin));
                Skip_buttonlayout.setVisibility(View.VISIBLE);
                next_button.setText("Next");
                Modulename_textview.setText("Add Books");

                break;

            case 4:

                Modulename_linearlayout.setBackgroundColor(0xff26923f);
                Image_of_module.setImageResource(R.drawable.multimedia_new_icon);
                Activity_introcards_for_modules_msg_textview.setText(getString(R.string.msg_for_multimedia));
                Skip_buttonlayout.setVisibility(View.VISIBLE);
                next_button.setText("Next");
                Modulename_textview.setText("Add Media");

                break;

            case 5:

                Modulename_linearlayout.setBackgroundColor(0xff234f52);
                Image_of_module.setImageResource(R.drawable.whiteboard_new_icon);
                Activity_introcards_for_modules_msg_textview.setText(getString(R.string.msg_for_whiteboard));
                Modulename_textview.setText("Whiteboard");
                // The last card hides Skip but keeps its space (INVISIBLE, not GONE), and Next
                // becomes Finish, which leaves instead of advancing.
                Skip_buttonlayout.setVisibility(View.INVISIBLE);
                next_button.setText("Finish");

                break;
        }
    }

    /**
     * Appends text1 and then text2, each covered from start to end by its own foreground colour
     * span. For example, "Press " and "the buzzer" give a 16-character string whose first 6
     * characters use color1.
     */
    private SpannableStringBuilder getColoredSpanned(String text1,String text2, int color1,int color2)
    {
        SpannableStringBuilder builder=new SpannableStringBuilder();

        //Here text1 from strings
        SpannableString redSpannable= new SpannableString(text1);
        redSpannable.setSpan(new ForegroundColorSpan(color1), 0, redSpannable.length(), 0);
        builder.append(redSpannable);


        SpannableString whiteSpannable= new SpannableString(text2);
        whiteSpannable.setSpan(new ForegroundColorSpan(color2), 0, whiteSpannable.length(), 0);
        builder.append(whiteSpannable);

        return builder;
    }

    /**
     * Left empty so the back key does nothing; the user moves only with the Back, Next and Skip
     * buttons.
     */
    @Override public void onBackPressed()
    {
    }

    /**
     * Logs in with the registered credentials: it shows a progress dialog, posts a JSON login
     * request off the main thread, and handles the reply back on the main thread.
     */
    class LoginAfterRegistrationAsyncTask extends AsyncTask<String, String, String>
    {
        private final DfoeProgressDialog progressDialog;
        public LoginAfterRegistrationAsyncTask()
        {
            // Built in the constructor so the same dialog is shown in onPreExecute and dismissed
            // in onPostExecute.
            progressDialog = new DfoeProgressDialog(IntroCards.this, "Login", R.layout.dfoe_progress_spinner, false );
        }

        @Override protected void onPreExecute()
        {
            progressDialog.setMessage("Authentication in progress");
            progressDialog.show();
            super.onPreExecute();
        }

        /**
         * args[0] is the username and args[1] the processed password. Returns the response body
         * with its line breaks dropped, or null when any step throws, which onPostExecute reports
         * as no internet.
         */
        @Override protected String doInBackground(String... args)
        {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost=null;
            // In this HttpClient API, a timeout of 0 means no connection timeout.
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 0);
            String result = null;

            JSONObject json = new JSONObject();
            String username = args[0];
            String enPwd = args[1];

            try
            {
                httpPost = new HttpPost(ParamDefaults.LOGIN_Uri);
                json.put("username",username);
                json.put("password",enPwd);
                // Besides the credentials, the body carries the OS type, the release from
                // Build.VERSION.RELEASE and a fixed user type, under keys taken from
                // ParamDefaults.
                json.put(ParamDefaults.REQUEST_PARAMS_OS_TYPE,ParamDefaults.OS_TYPE);
                json.put(ParamDefaults.REQUEST_PARAMS_OS_VERSION, Build.VERSION.RELEASE);
                json.put(ParamDefaults.REQUEST_PARAMS_USER_TYPE_KEY,ParamDefaults.REQUEST_PARAMS_USER_TYPE_VALUE);

                StringEntity se = new StringEntity(json.toString());
                se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                httpPost.setEntity(se);
                HttpResponse responses = null;

                responses = httpClient.execute(httpPost);

                HttpEntity entity = responses.getEntity();
                InputStream is = entity.getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // Lines are joined without separators; JSON parsing does not need the dropped line
                // breaks.
                while ((line = reader.readLine()) != null)
                {
                    sb.append(line);
                }
                result = sb.toString();
                reader.close();
            }
            catch(Exception e){
                e.printStackTrace();
            }
            finally {
                // Runs on both success and failure, so the client's connections are released
                // either way.
                httpClient.getConnectionManager().shutdown();
            }

        return result;
        }

        @Override protected void onPostExecute(String result) {
            // Dismissing the dialog first makes it go away on every outcome, including the early
            // return for a null result.
            progressDialog.dismiss();
            super.onPostExecute(result);
            JSONObject json = null;

            try {

                // A null result means the request failed, so the no-internet alert is shown.
                if (result == null) {
                    wifiDisableAlert(getResources().getString(R.string.no_internet));
                    return;
                }
                json = new JSONObject(result);
                String status = json.getString("status");
                // status is compared as a string: "true" completes the login, "false" shows the
                // server's msg, and anything else shows a fixed rejection toast. A missing status
                // throws, and the exception is only printed.
                if(status.equals("true"))
                {
                  String institution_id = json.getString("institution_id");
                  // The institution id is stored before the file work, so it stays saved even if a
                  // later step throws.
                  smsp.putSpInstitueID(institution_id);

                    try
                    {
                        // Create Directory if not available on SDcard
                        File mediadir = new File(Environment.getExternalStorageDirectory().getPath() + "/DFOE");
                        if (!mediadir.exists())
                            mediadir.mkdir();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    try
                    {
                        // Prefers the staff or student id already in the session; only when that
                        // is empty is the id from the response used to find the old folder.
                        String staff_student_id_from_sp=new String(smsp.getSpStaffOrStudentId());

                        if(staff_student_id_from_sp.equals("")) {

                            staff_student_id_from_sp = new String(json.getString("staff_or_student_id"));

                        }

                        File oldFile = new File( Environment.getExternalStorageDirectory() +"/DFOE/assets/uploads/files"+"/"+"staff_"+staff_student_id_from_sp);

                        String user_id = new String(json.getString("user_id"));

                        // An existing staff_<id> upload folder is renamed to user_<user_id>. For
                        // example, staff id 42 and user id 7 turn .../files/staff_42 into
                        // .../files/user_7.
                        if (oldFile.exists()) {
                            File newname = new File(Environment.getExternalStorageDirectory() + "/DFOE/assets/uploads/files/", "user_" + user_id);
                            oldFile.renameTo(newname);
                        }


                        String staffOrStudentId = new String(json.getString("staff_or_student_id"));
                        String user_type = new String(json.getString("user_type"));

                        // Reached only after all the response fields are read. If any of them is
                        // missing, the JSONException skips saving the ids, setting the AppData
                        // flag and moving to SplashActivity.
                        smsp.putSpStaffOrStudentIdUserTypeMdm(user_id, staffOrStudentId, user_type);

                        SharedPreferences appdata_sharedpreferences = getSharedPreferences("AppData", MODE_PRIVATE);
                        SharedPreferences.Editor appdata_editor = appdata_sharedpreferences.edit();
                        // Records the flag in the separate AppData preferences file; apply writes
                        // it asynchronously.
                        appdata_editor.putBoolean("appdatasent", true);
                        appdata_editor.apply();

                        Intent intent = new Intent(IntroCards.this, SplashActivity.class);
                        startActivity(intent);
                        finish();

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                else if(status.equals("false"))
                {
                    // For status false, the server's msg text is shown centred on a red
                    // background.
                    Toast toast = Toast.makeText(IntroCards.this.getApplicationContext(), json.getString("msg"), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.getView().setBackgroundColor(Color.RED);
                    toast.show();
                }
                else
                {
                    Toast toast = Toast.makeText(getApplicationContext(), "This is not a valid Teacher credential", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.getView().setBackgroundColor(Color.RED);
                    toast.show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Static so code outside this activity can reach the handler created in onCreate; each run of
     * onCreate replaces it.
     */
    public static  LoginAfterRegistrationTaskHandler mLoginAfterRegistrationTaskHandler;

    @SuppressLint("HandlerLeak")
    public class LoginAfterRegistrationTaskHandler extends Handler
    {
        /**
         * Only message code 999 is handled; other codes are ignored. msg.obj must be a String,
         * which is compared after trimming and ignoring case, so " TRUE " also starts the login.
         */
        public static final int LOGINAfterRegistration=999;
        @Override public void handleMessage(Message msg) {
            if(msg.what==LOGINAfterRegistration)
            {
                String result_msg=(String) msg.obj;

                if(result_msg.trim().equalsIgnoreCase("true"))
                {
                    // Passes the password through Utilities.encryptToMD5 before sending; execute
                    // runs the task's request on a background thread.
                    String enPwd = Utilities.encryptToMD5(confirm_Password.toString());

                    LoginAfterRegistrationAsyncTask loginTask = new LoginAfterRegistrationAsyncTask();
                    loginTask.execute(registered_Email_id.toString(), enPwd);
                }
                else
                {
                    // Any other text is treated as a failed step and shows the no-internet
                    // warning.
                    wifiDisableAlert(getResources().getString(R.string.no_internet));
                }
            }
        }
    }

    /**
     * Shows a non-cancelable dialog titled "Warning!" whose body is the message in a black
     * TextView. OK only closes it, because its listener does nothing.
     */
    public void wifiDisableAlert(String alert_msg)
    {
        TextView alertTitle = new TextView(this);

        alertTitle.setText(alert_msg);
        alertTitle.setTextColor(Color.BLACK);
        alertTitle.setSystemUiVisibility(View.GONE);

        new AlertDialog.Builder(this)
                .setTitle("Warning!")
                .setView(alertTitle)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })

                .show();
    }

}
