/*
 * Input helpers for Android forms: checking parallel lists of fields and their hint layouts for
 * empty values, trimming trailing whitespace, testing email syntax, and capitalising words.
 * isFieldsEmpty relies on isNull and logs through MessageUtils, and capitalizeSentence applies
 * capitalize to each word match.
 */
package com.dordafen.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {
    private static Pattern sWordPattern = Pattern.compile("\\w+");

    /**
     * Pairs fieldList and fieldHintList by index, so the hint list must be at least as long; it
     * stops at the first empty field, and fields after it keep their earlier error state.
     */
    public static boolean isFieldsEmpty(Context context, ArrayList<EditText> fieldList, ArrayList<TextInputLayout> fieldHintList) {
        for (int i = 0; i < fieldList.size(); i++) {
            MessageUtils.log("Checking " + fieldHintList.get(i).getHint());
            if (isNull(fieldList.get(i).getText().toString())) {
                fieldHintList.get(i).setError("Enter Your " + fieldHintList.get(i).getHint());
                // The keyboard is forced only if focus was granted, and context must be an
                // Activity for the cast.
                if (fieldList.get(i).requestFocus()) {
                    ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                return true;
            } else fieldHintList.get(i).setErrorEnabled(false);
        }
        return false;
    }

    // Removes trailing whitespace; null becomes an empty string
    public static CharSequence trim(CharSequence s) {
        if (s == null)
            return "";

        int start = 0;
        int end = s.length();
        while ((--end) >= start && Character.isWhitespace(s.charAt(end))) ;
        return s.subSequence(start, end + 1);
    }

    // Returns true when target is not null and does not match the email address pattern
    public static boolean isValidEmail(Context context, CharSequence target) {
        if (target == null) return false;
        else {
            return (!Patterns.EMAIL_ADDRESS.matcher(target).matches());
        }
    }

    // Check Null
    public static boolean isNull(String value) {
        // matches("null") is a whole-string, case-sensitive test, so only the literal text "null"
        // counts; whitespace-only text does not.
        if (value == null || value.equals("") || value.matches("null")) return true;
        return false;
    }

    public static String capitalizeSentence(String string) {
        Matcher m = sWordPattern.matcher(string);
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            // quoteReplacement stops '$' or '\' in a word being read as group references; non-word
            // characters pass through via appendReplacement and appendTail.
            m.appendReplacement(result, Matcher.quoteReplacement(capitalize(m.group())));
        }
        m.appendTail(result);
        return result.toString();
    }

    public static String capitalize(final String line) {
        // Strings of length 0 or 1 come back unchanged, so "hello world-x" becomes "Hello
        // World-x".
        return (line.length() > 1) ? (String.valueOf(line.charAt(0)).toUpperCase() + line.substring(1)) : line;
    }
}
