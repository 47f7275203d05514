/* The signed-in coach's endpoints of the stand-in API server (see ApiServer): profile, feedback, the students' week. */
package com.daldemex.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class CoachApi {

    private static final Pattern NICKNAME = Pattern.compile("^[\\u4E00-\\u9FA5a-zA-Z0-9_-]{1,14}$");

    static void register(ApiServer server) {
        server.route("GET", "/indoor/v1/app/user/info", request -> {
            Store.Coach coach = request.coach;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", coach.mobile);
            data.put("nick_name", coach.nickname);
            data.put("height", coach.height);
            data.put("weight", coach.weight);
            data.put("sex", coach.sex);
            data.put("ftp", coach.ftp);
            data.put("birth", coach.birth);
            // The WeChat binding is a fixed value in this stub: every coach reads as unbound with
            // an empty WeChat nickname, and nothing stored about the account is consulted.
            data.put("is_bind_wechat", false);
            data.put("wechat_nick", "");
            data.put("thumb", coach.thumb);
            Map<String, Object> coachinfo = new LinkedHashMap<>();
            coachinfo.put("id", coach.id);
            coachinfo.put("stu_nums", server.store.studentsOf(coach).size());
            data.put("coachinfo", coachinfo);
            return data;
        });

        // Changes one field of the profile, as the app sends them one at a time.
        server.route("POST", "/indoor/v1/profile", request -> {
            Store.Coach coach = request.coach;
            try {
                if (request.body.has("nickname")) {
                    String nickname = request.bodyString("nickname");
                    int length = nickname.codePoints().map(c -> c >= 0x4E00 && c <= 0x9FA5 ? 2 : 1).sum();
                    if (length < 2 || length > 14 || !NICKNAME.matcher(nickname).matches()) throw new ApiServer.ApiError(400, "昵称不符合要求");
                    coach.nickname = nickname;
                } else if (request.body.has("FTP")) {
                    coach.ftp = inRange(Integer.parseInt(request.bodyString("FTP")), 30, 800);
                } else if (request.body.has("height")) {
                    coach.height = inRange(Integer.parseInt(request.bodyString("height")), 50, 230);
                } else if (request.body.has("weight")) {
                    double weight = Math.round(Double.parseDouble(request.bodyString("weight")) * 10) / 10.0;
                    inRange((int) weight, 30, 200);
                    coach.weight = weight;
                } else if (request.body.has("birth")) {
                    String birth = request.bodyString("birth");
                    if (DataPages.seconds(birth) * 1000 > System.currentTimeMillis()) throw new ApiServer.ApiError(400, "生日不能晚于今天");
                    coach.birth = birth;
                } else {
                    throw new ApiServer.ApiError(400, "没有要修改的资料");
                }
            } catch (IllegalArgumentException e) {
                throw new ApiServer.ApiError(400, "资料格式不正确");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userinfo", userinfo(coach));
            return data;
        });

        // Feedback: its text as Base64 of UTF-8, 10 to 500 characters.
        server.route("POST", "/indoor/v1/coach/feedback", request -> {
            String text;
            try {
                text = new String(Base64.getDecoder().decode(request.bodyString("content")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException | NullPointerException e) {
                throw new ApiServer.ApiError(400, "反馈内容格式不正确");
            }
            if (text.length() < 10 || text.length() > 500) throw new ApiServer.ApiError(400, "反馈内容需为10-500字");
            // Feedback is kept only in the in-memory store.feedback list as "id: text", with
            // nothing forwarded anywhere. Calling reset or restarting the JVM discards it.
            server.store.feedback.add(request.coach.id + ": " + text);
            return null;
        });

        // The coach's students and the week (Monday to Sunday) that holds the time (seconds).
        server.route("GET", "/indoor/v1/coach/stu/(\\d+)", request -> {
            Calendar monday = DataPages.periodStart(request.pathLong(1), "w");
            String day = DataPages.day(request.pathLong(1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Student student : server.store.studentsOf(request.coach)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", student.uid);
                row.put("name", student.nickname);
                row.put("remark", student.remark == null ? "" : student.remark);
                row.put("mobile", student.mobile == null ? "" : student.mobile);
                row.put("email", student.email == null ? "" : student.email);
                row.put("avatar", student.thumb);
                double ridden = 0, all = 0;
                List<Integer> status = new ArrayList<>();
                Calendar date = (Calendar) monday.clone();
                for (int i = 0; i < 7; i++, date.add(Calendar.DAY_OF_MONTH, 1)) {
                    long from = date.getTimeInMillis() / 1000;
                    int done = 0, entries = 0;
                    for (Map<String, Object> entry : PlanApi.entries(server, request.coach, student, from, from + 86399)) {
                        entries++;
                        all += (double) entry.get("tss");
                        if ((int) entry.get("status") == 3) {
                            done++;
                            ridden += (double) entry.get("tss");
                        }
                    }
                    status.add(entries == 0 ? 0 : done == 0 ? 1 : done < entries ? 2 : 3);
                }
                row.put("tss0", ridden);
                row.put("tss1", all);
                row.put("status", status);
                for (Map<String, Object> point : PmcApi.pmc(student, server.store.records(request.coach, student.uid, "riding"))) {
                    if (point.get("date").equals(day)) {
                        row.put("atl", point.get("atl"));
                        row.put("ctl", point.get("ctl"));
                        row.put("tsb", point.get("tsb"));
                    }
                }
                list.add(row);
            }
            return list;
        });
    }

    /** The coach's profile as the answers of signing in and of a change carry it. */
    static Map<String, Object> userinfo(Store.Coach coach) {
        Map<String, Object> userinfo = new LinkedHashMap<>();
        userinfo.put("uid", coach.uid);
        userinfo.put("nickname", coach.nickname);
        userinfo.put("height", coach.height);
        userinfo.put("weight", coach.weight);
        userinfo.put("sex", coach.sex);
        userinfo.put("ftp", coach.ftp);
        userinfo.put("birth", coach.birth);
        return userinfo;
    }

    private static int inRange(int value, int min, int max) throws ApiServer.ApiError {
        if (value < min || value > max) throw new ApiServer.ApiError(400, "数值需在" + min + "-" + max + "之间");
        return value;
    }
}
