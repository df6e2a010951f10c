/*
 * Maps class-type codes "1" to "4" to their labels in two ways. The enum lookup falls back to
 * other, while the static switch returns null for an unknown code. classTypeView hides the
 * TextView for a null code or "1" and otherwise shows the switch's label.
 */
package com.solrolor.www.lib.tools;

import android.view.View;
import android.widget.TextView;

public class UClassType {

    public enum ClassType {
        nomore("1", "普通班"),
        onetoone("2", "一对一"),
        gundong("3", "滚动班"),
        quanrizhi("4", "全日制"),
        other("", ""),
    ;

        public String i;
    public String name;

    ClassType(String code, String name) {
        this.i = code;
        this.name = name;
    }

    /**
     * A null or unknown code matches no constant, because equals with null is false, so other is
     * returned.
     */
    public static ClassType getClassType(String code) {
        for (ClassType classType : values()) {
            if (classType.i.equals(code)) {
                return classType;
            }
        }
        return other;
    }
}

    public static String getClassType(String code) {
        // Switching on a null String throws NullPointerException; classTypeView checks for null
        // before calling this.
        switch (code) {
            case "1":
                return "普通班";
            case "2":
                return "一对一";
            case "3":
                return "滚动班";
            case "4":
                return "全日制";
            default:
                return null;
        }
    }

    public static void classTypeView(String code, TextView view) {
        if (code == null || code.equals("1")) {
            view.setVisibility(View.GONE);
        } else {
            // For an unknown code the label is null, which leaves the view visible with empty
            // text.
            view.setText(UClassType.getClassType(code));
            view.setVisibility(View.VISIBLE);
        }
    }
}
