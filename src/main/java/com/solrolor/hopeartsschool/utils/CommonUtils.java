/*
 * Input checks and small helpers for forms: the phone and password patterns, a filter that rejects
 * special characters, the installed version code and phone masking.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

public class CommonUtils {

    /** Mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Password: 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /**
     * Covers ASCII punctuation and common full-width punctuation. Hyphen, underscore, space,
     * letters and digits are not in the set, so they pass.
     */
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘；：”“’。，、？]");

    public static boolean isRightPhone(String phone) {
        // Null gives false before the matcher is reached.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isRightPw(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * The installed versionCode, or 0 if the package cannot be found.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Adds a filter that drops typed or pasted text holding special characters; the edit text's
     * other filters stay.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter[] old = editText.getFilters();
        // The copy has one more slot at the end, so filters already set, such as a length limit,
        // keep running.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the whole inserted chunk and null keeps it as typed, so
                // pasting "ab!c" inserts nothing, not "abc".
                return SPECIAL_CHARS.matcher(source.subSequence(start, end)).find() ? "" : null;
            }
        };
        editText.setFilters(filters);
    }

    /**
     * Masks the digits from position start up to, not including, position end (1-based), e.g.
     * 13812345678 with 4, 8 gives 138****5678.
     */
    public static String hidePhoneNumberXBits(String phone, int start, int end) {
        // Needs 1 <= start <= end <= phone.length() + 1, or substring throws; when start equals
        // end nothing is masked.
        StringBuilder sb = new StringBuilder(phone.substring(0, start - 1));
        for (int i = start; i < end; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(end - 1)).toString();
    }
}
