package com.velteren.logic;

public class MathUtil {

    /** 以逗号连接数组 */
    public static String combinArrayStr(String[] arr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    /** 数组中是否含有该字符串 */
    public static boolean arrayContainStr(String[] arr, String str) {
        for (String s : arr) {
            if (s != null && s.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
