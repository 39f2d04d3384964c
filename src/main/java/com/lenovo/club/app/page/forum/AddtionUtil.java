package com.lenovo.club.app.page.forum;

public class AddtionUtil {

    /**
     * 生成带 lenovoId 参数的 club 协议链接（plate 参数未使用）
     */
    public static String lenovoScheme(String plate, String teacherCode) {

        // teacherCode is appended without URL encoding. A null value appears as the text "null".
        return "club://club.example?lenovoId=" + teacherCode;
    }
}
