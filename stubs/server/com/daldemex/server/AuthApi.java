/* Sign-in and password-reset endpoints of the stand-in API server (see ApiServer); they need no token. */
package com.daldemex.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each request carries hash = md5("HASH" + account + "1230") and passwords come as their MD5. A
 * reset code is six digits, can be sent again after 60 s (403 before) and holds for 10 minutes.
 */
class AuthApi {

    // Ends with the app's countdown (59 s from the answer), when it offers the resend.
    private static final long RESEND_MILLIS = 59_000;
    private static final long VALID_MILLIS = 600_000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer server) {
        server.openRoute("POST", "/indoor/v1/app/login", request -> {
            String account = request.bodyString("account");
            checkHash(request, account);
            Store.Coach coach = coach(server, account);
            if (!coach.password.equals(request.bodyString("password"))) throw new ApiServer.ApiError(403, "账户或密码有误");
            Map<String, Object> userinfo = CoachApi.userinfo(coach);
            userinfo.put("mobile", coach.mobile);
            userinfo.put("reg_time", coach.reg_time);
            Map<String, Object> coachinfo = new LinkedHashMap<>();
            coachinfo.put("id", coach.id);
            coachinfo.put("token", coach.token);
            coachinfo.put("stu_nums", server.store.studentsOf(coach).size());
            coachinfo.put("type", coach.type);
            coachinfo.put("status", coach.status);
            coachinfo.put("is_coach", coach.is_coach);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userinfo", userinfo);
            data.put("coachinfo", coachinfo);
            return data;
        });

        server.openRoute("POST", "/indoor/v1/mobile/code/reset", request -> {
            String mobile = request.bodyString("mobile");
            checkHash(request, mobile);
            coach(server, mobile);
            Store.Code sent = server.store.codes.get(mobile);
            if (sent != null && System.currentTimeMillis() - sent.sentMillis < RESEND_MILLIS) throw new ApiServer.ApiError(403, "验证码已发送");
            Store.Code code = new Store.Code();
            // The six-digit code is only stored in store.codes. This stub sends no text message,
            // where a real reset service would deliver the code to the phone, so a test has to
            // read the code from the store.
            code.code = String.format("%06d", RANDOM.nextInt(1_000_000));
            code.sentMillis = System.currentTimeMillis();
            server.store.codes.put(mobile, code);
            return null;
        });

        server.openRoute("POST", "/indoor/v1/reset/mail/passwd", request -> {
            String email = request.bodyString("email");
            checkHash(request, email);
            coach(server, email);
            // No mail goes out in this stub. The notice is only appended to store.mails, and no
            // link or reset token is created, so this path can never finish a password change
            // here.
            server.store.mails.add(email + ": 请在 10 分钟内通过邮件中的链接重设密码");
            return null;
        });

        server.openRoute("POST", "/indoor/v1/mobile/code/verify", request -> {
            checkCode(server, request);
            return null;
        });

        server.openRoute("POST", "/indoor/v1/mobile/reset/passwd", request -> {
            Store.Coach coach = coach(server, request.bodyString("mobile"));
            checkCode(server, request);
            String password = request.bodyString("password");
            if (password == null || !password.matches("[0-9a-f]{32}")) throw new ApiServer.ApiError(400, "密码格式不正确");
            coach.password = password;
            server.store.codes.remove(coach.mobile);
            return null;
        });
    }

    /** The coach whose mobile or email this is; 404 if none. */
    private static Store.Coach coach(ApiServer server, String account) throws ApiServer.ApiError {
        for (Store.Coach coach : server.store.coaches) {
            if (account != null && (account.equals(coach.mobile) || account.equalsIgnoreCase(coach.email))) return coach;
        }
        throw new ApiServer.ApiError(404, "账户不存在");
    }

    private static void checkHash(ApiServer.Request request, String account) throws ApiServer.ApiError {
        if (account == null || !md5("HASH" + account + "1230").equals(request.bodyString("hash"))) throw new ApiServer.ApiError(400, "请求校验失败");
    }

    /** The code sent to the mobile, still valid; 403 otherwise. */
    private static void checkCode(ApiServer server, ApiServer.Request request) throws ApiServer.ApiError {
        Store.Code sent = server.store.codes.get(request.bodyString("mobile"));
        if (sent == null || System.currentTimeMillis() - sent.sentMillis > VALID_MILLIS || !sent.code.equals(request.bodyString("code"))) {
            throw new ApiServer.ApiError(403, "验证码已过期或不存在");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
