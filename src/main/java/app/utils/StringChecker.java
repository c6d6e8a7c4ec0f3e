/*
 * Null-safe string checks. isEmpty counts whitespace-only text as empty. checkNumeric accepts an
 * optional leading minus and digits only, so "-12" passes but "1.5" and "+3" fail.
 */
package app.utils;

import android.util.Patterns;

public class StringChecker {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean checkNumeric(String str) {
        return str != null && str.matches("-?\\d+");
    }
}
