/*
 * Abstract base for value checks, with static helpers that build a value message and parse version
 * strings.
 */
package com.app.core.verification;

import com.app.core.checks.NullChecks;
import com.app.core.functions.UnaryFunction;
import com.app.core.text.StringChecks;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Verifier {
    public static String messageFor(Object number, String message) {
        NullChecks.checkParameter(number, "value");
        // For example, the message "too small" with value 5 gives "too small value: 5"; a null
        // value is rejected first.
        return message + " value: " + number;
    }

    public static Version parse(String str) {
        if (str == null || StringChecks.isBlank(str)) {
            return null;
        }
        // Minor and patch are required, and only the dash suffix is optional: "1.2.3-beta" gives
        // Version(1, 2, 3, "beta"), while "1.2" or "v1.2.3" fail the full match and give null.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        String group = matcher.group(1);
        // A digit run too large for int makes parseInt throw NumberFormatException instead of
        // returning null.
        Integer num = group == null ? null : Integer.parseInt(group);
        if (num == null) {
            return null;
        }
        int intValue = num.intValue();
        String group2 = matcher.group(2);
        Integer num2 = group2 == null ? null : Integer.parseInt(group2);
        if (num2 == null) {
            return null;
        }
        int intValue2 = num2.intValue();
        String group3 = matcher.group(3);
        Integer num3 = group3 == null ? null : Integer.parseInt(group3);
        if (num3 == null) {
            return null;
        }
        int intValue3 = num3.intValue();
        String group4 = matcher.group(4);
        if (group4 == null) {
            // A missing suffix becomes an empty description.
            group4 = "";
        }
        NullChecks.checkExpression(group4, "description");
        return new Version(intValue, intValue2, intValue3, group4);
    }

    public abstract Object getValue();

    public abstract Verifier verify(String str, UnaryFunction lVar);
}
