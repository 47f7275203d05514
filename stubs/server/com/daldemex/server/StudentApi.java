/* Student endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.util.regex.Pattern;

class StudentApi {

    private static final Pattern REMARK = Pattern.compile("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{0,14}$");

    static void register(ApiServer server) {
        // Ends the coaching of a student: the student leaves the coach's list.
        server.route("GET", "/indoor/v1/coach/stu/del/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.pathLong(1));
            server.store.students.remove(student);
            return null;
        });

        // Sets a student's remark ({remark}) or FTP ({FTP, ftp_type}).
        server.route("POST", "/indoor/v1/stu/stuinfo/(\\d+)", request -> {
            Store.Student student = server.store.student(request.coach, request.pathLong(1));
            String ftp = request.bodyString("FTP");
            String remark = request.bodyString("remark");
            if (ftp != null) {
                int value;
                try {
                    value = Integer.parseInt(ftp);
                } catch (NumberFormatException e) {
                    throw new ApiServer.ApiError(400, "FTP必须是数字");
                }
                if (value < 30 || value > 800) throw new ApiServer.ApiError(400, "FTP应在30-800之间");
                student.ftp = value;
            } else if (remark != null) {
                if (!REMARK.matcher(remark).matches()) throw new ApiServer.ApiError(400, "备注格式不正确");
                student.remark = remark;
            } else {
                throw new ApiServer.ApiError(400, "没有要修改的内容");
            }
            return null;
        });
    }
}
