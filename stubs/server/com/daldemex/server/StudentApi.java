/* Student endpoints of the stand-in API server (see ApiServer). */
package com.daldemex.server;

import java.util.regex.Pattern;

class StudentApi {

    private static final Pattern REMARK = Pattern.compile("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{0,14}$");

    /** When each coach last asked for each account (ms), for the once-a-minute rule. */
    private static final java.util.Map<String, Long> LAST_ADD = new java.util.HashMap<>();

    static void register(ApiServer server) {
        // The coach's students, as the indoor-riding screens list them.
        server.route("GET", "/indoor/v1/coach/stu/list/riding", request -> {
            java.util.List<java.util.Map<String, Object>> list = new java.util.ArrayList<>();
            for (Store.Student student : server.store.studentsOf(request.coach)) {
                java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
                row.put("uid", student.uid);
                row.put("name", student.nickname);
                row.put("remark", student.remark == null ? "" : student.remark);
                row.put("mobile", student.mobile);
                row.put("email", student.email);
                row.put("avatar", student.thumb);
                list.add(row);
            }
            return list;
        });

        // Adds a student by mobile, email or id: 404 no such user, 425 the same account again
        // within 60 s, 400 the user has a coach already.
        server.route("POST", "/indoor/v1/coach/stu", request -> {
            String account = request.bodyString("account");
            Store.Student found = null;
            for (Store.Student student : server.store.students) {
                if (account != null && (account.equals(student.mobile) || account.equalsIgnoreCase(student.email)
                        || account.equals(String.valueOf(student.uid)))) found = student;
            }
            if (found == null) throw new ApiServer.ApiError(404, "此学员不存在");
            Long last = LAST_ADD.put(request.coach.id + "/" + account, System.currentTimeMillis());
            if (last != null && System.currentTimeMillis() - last < 60_000) throw new ApiServer.ApiError(425, "60秒之内只能添加一次");
            if (found.coach != 0) throw new ApiServer.ApiError(400, "此学员已有教练");
            found.coach = request.coach.id;
            return null;
        });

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
