/*
 * Attaches live input checks to EditText fields and shows the result by restyling the field and
 * setting its error message. setValidator registers a text watcher and a focus-loss listener, and
 * both call validateEditText. That method picks a rule from the type constant, passes the outcome
 * to setErrorColor and then sets or clears the error text. Drawables and display density are read
 * through the application singleton, so that instance must exist before any check runs.
 */
package com.ralvatix.one.utilities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomValidator {

    /**
     * Type constants for setValidator. Each one selects a branch in validateEditText, and a value
     * with no branch there leaves the field unchanged.
     */
    public static final int CODE = 1;
    public static final int EMAIL = 2;
    public static final int PASSWORD = 3;
    public static final int USERNAME_OR_EMAIL = 4;
    public static final int REQUIRED = 5;

    /**
     * Validates the editText field on every text change and when it loses focus
     * @param editText
     * @param editTextType
     * */
    public static void setValidator(EditText editText, int editTextType) {

        // Re-checks after every edit, so the styling and message follow the text as it is typed,
        // including when it is cleared to empty.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateEditText(editText, editTextType);
            }
        });

        // Checking on focus loss covers a field the user moves through without typing. This call
        // replaces any focus listener already set on the EditText.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus) validateEditText(editText, editTextType);
        });
    }

    /**
     * checks whether the fields are valid
     * @param editText
     * @param editTextType
     * */
    private static void validateEditText(EditText editText, int editTextType) {

        switch (editTextType) {

            case CODE:
                // The style and the message come from the same test, so a field in error style
                // also has an error text.
                setErrorColor(editText, isCodeValid(editText.getText().toString()));

                if (isCodeValid(editText.getText().toString())) {
                    editText.setError(null);
                } else {
                    editText.setError("4 digit code required");
                }
                break;

            case EMAIL:
                setErrorColor(editText, isEmailValid(editText.getText().toString()));

                if (isEmailValid(editText.getText().toString())) {
                    editText.setError(null);
                } else {
                    editText.setError("Invalid email id");
                }
                break;

            case USERNAME_OR_EMAIL:
                // Any non-empty text passes, even whitespace such as " ", because
                // TextUtils.isEmpty checks only for null or zero length.
                setErrorColor(editText, !TextUtils.isEmpty(editText.getText().toString()));

                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setError(null);
                } else {
                    editText.setError("userId is required");
                }
                break;

            case REQUIRED:
                setErrorColor(editText, !TextUtils.isEmpty(editText.getText().toString()));

                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setError(null);
                } else {
                    editText.setError("Field is required");
                }
                break;

        }
    }

    /**
     * checks whether code is valid
     * @param code
     * @return boolean
     * */
    private static boolean isCodeValid(String code) {
        // Exactly four digits are required, e.g. "1234".
        return code.matches("\\d{4}");
    }

    /**
     * checks whether entered email is valid
     * @param email
     * @return boolean
     * */
    private static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

        CharSequence inputStr = email;

        // CASE_INSENSITIVE lets the uppercase [A-Z] ending also match lowercase endings such as
        // "com".
        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);

        return matcher.matches();
    }

    /**
     * changes the background and text color to the error style if the entered content is not valid.
     * @param editText
     * @param isValid
     * */
    public static void setErrorColor(EditText editText, boolean isValid) {

        if(!isValid) {
            editText.setBackground(ContextCompat.getDrawable(MasterTApplication.getInstance(), R.drawable.bg_edit_text_error));
            editText.setTextColor(Color.parseColor("#FF2424"));
        } else {
            editText.setBackground(ContextCompat.getDrawable(MasterTApplication.getInstance(), R.drawable.bg_edit_text));
            editText.setTextColor(Color.parseColor("#06072B"));
        }

        // Padding is set again after the background is swapped, so both drawables keep the same
        // 10dp inset.
        int paddingDpValue = 10;
        int paddingInPixels = convertToPixels(paddingDpValue);

        editText.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);
    }

    /**
     * Converts dp values to pixel values
     * @param dpi
     * @return integer value
     * */
    private static int convertToPixels(int dpi) {
        // density is the pixels-per-dp factor. With density 2.75, 10dp gives 27.5 + 0.5 = 28.0,
        // which is cast to 28, so positive values round half up.
        float scale = MasterTApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int)((dpi * scale) + 0.5f);
    }

}
