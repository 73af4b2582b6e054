package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;
import java.util.UUID;

import static backend.Backend.SERVER_MESSAGE;
import static backend.Backend.fail;
import static backend.Backend.img;
import static backend.Backend.ok;

/**
 * The replacement backend's accounts: SMS codes (made up, logged, kept in smsCodes), registering,
 * password, SMS and WeChat login, WeChat binding, forgotten passwords, profile edits and logout.
 * A login gives the user a new token; WeChat openIds bound to phones live in data "wxBindings".
 */
class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.data.add("wxBindings", new JsonObject());
        b.routes.put("app/user/sendMessage", r -> sendMessage(b, r));
        b.routes.put("app/user/registered", r -> registered(b, r));
        b.routes.put("app/user/login", r -> login(b, r));
        b.routes.put("new/user/smsLogin", r -> smsLogin(b, r));
        b.routes.put("app/user/forgetPassword", r -> forgetPassword(b, r));
        b.routes.put("app/user/wxLogin", r -> wxLogin(b, r));
        b.routes.put("app/user/wxRegistered", r -> wxRegistered(b, r));
        b.routes.put("app/user/updateUserInfo", r -> updateUserInfo(b, r));
        b.routes.put("app/user/loginOut", r -> {
            Backend.User user = b.session(r);
            if (user == null) return Backend.loginFailure(r);
            user.token = "";
            return ok(null);
        });
    }

    static JsonObject sendMessage(Backend b, Backend.Request r) {
        String phone = r.str("phoneNumber");
        if (!phone.matches("1\\d{10}")) return fail(SERVER_MESSAGE, "手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.smsCodes.put(phone, code);
        Backend.LOG.info("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    /** Old HttpService stack: data must be a non-null string, HttpManager maps it through. */
    static JsonObject registered(Backend b, Backend.Request r) {
        String phone = r.str("mobile");
        JsonObject fault = codeFault(b, phone, r.str("smsCode"));
        if (fault == null && b.user(phone) != null) fault = fail(SERVER_MESSAGE, "该手机号已注册");
        if (fault == null) fault = passwordFault(r);
        if (fault != null) return fault;
        b.smsCodes.remove(phone);
        Backend.User user = b.newUser(phone, r.str("password"));
        user.userName = "用户" + phone.substring(7);
        return ok(new JsonPrimitive(user.shopId));
    }

    static JsonObject login(Backend b, Backend.Request r) {
        Backend.User user = b.user(r.str("mobile"));
        if (user == null) return fail(SERVER_MESSAGE, "该手机号未注册");
        if (user.password.isEmpty()) return fail(SERVER_MESSAGE, "该账号未设置密码,请使用验证码登录");
        if (!user.password.equals(r.str("password"))) return fail(SERVER_MESSAGE, "密码错误");
        return signIn(r, user);
    }

    /** SMS login and registration merged: an unknown phone gets an account (no password yet). */
    static JsonObject smsLogin(Backend b, Backend.Request r) {
        String phone = r.str("phoneNumber");
        JsonObject fault = codeFault(b, phone, r.str("code"));
        if (fault != null) return fault;
        b.smsCodes.remove(phone);
        Backend.User user = b.user(phone);
        if (user == null) {
            user = b.newUser(phone, "");
            user.userName = "用户" + phone.substring(7);
        }
        return signIn(r, user);
    }

    /** Sets a new password; the old token no longer works. */
    static JsonObject forgetPassword(Backend b, Backend.Request r) {
        String phone = r.str("mobile");
        Backend.User user = b.user(phone);
        JsonObject fault = user == null ? fail(SERVER_MESSAGE, "该手机号未注册") : codeFault(b, phone, r.str("smsCode"));
        if (fault == null) fault = passwordFault(r);
        if (fault != null) return fault;
        b.smsCodes.remove(phone);
        user.password = r.str("password");
        user.token = "";
        return ok(null);
    }

    static JsonObject wxLogin(Backend b, Backend.Request r) {
        JsonObject bindings = b.data.getAsJsonObject("wxBindings");
        String openId = r.str("openId");
        if (openId.isEmpty() || !bindings.has(openId)) return fail("001006", "用户未绑定手机号");
        return signIn(r, b.user(bindings.get(openId).getAsString()));
    }

    /** type "0": bind an existing account (phone and code); otherwise a new account with a password. */
    static JsonObject wxRegistered(Backend b, Backend.Request r) {
        String phone = r.str("mobile");
        String openId = r.str("openId");
        boolean existing = "0".equals(r.str("type"));
        Backend.User user = b.user(phone);
        JsonObject fault = openId.isEmpty() ? fail(SERVER_MESSAGE, "微信授权信息缺失") : codeFault(b, phone, r.str("smsCode"));
        if (fault == null && existing && user == null) fault = fail(SERVER_MESSAGE, "该手机号未注册");
        if (fault == null && !existing && user != null) fault = fail(SERVER_MESSAGE, "该手机号已注册,请绑定已有账号");
        if (fault == null && !existing) fault = passwordFault(r);
        if (fault != null) return fault;
        b.smsCodes.remove(phone);
        if (!existing) {
            user = b.newUser(phone, r.str("password"));
            user.userName = r.str("ownerName").isEmpty() ? "用户" + phone.substring(7) : r.str("ownerName");
            user.avatar = r.str("avatar");
        }
        b.data.getAsJsonObject("wxBindings").addProperty(openId, phone);
        return signIn(r, user);
    }

    /** A new nickname (newNickname) or avatar URL (newAvatar) for the logged-in user. */
    static JsonObject updateUserInfo(Backend b, Backend.Request r) {
        Backend.User user = b.session(r);
        if (user == null) return Backend.loginFailure(r);
        if (r.params.has("newNickname")) user.userName = r.str("newNickname");
        if (!r.str("newAvatar").isEmpty()) user.avatar = r.str("newAvatar");
        return ok(userInfo(r, user));
    }

    static JsonObject signIn(Backend.Request r, Backend.User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return ok(userInfo(r, user));
    }

    /** UserInfo's fields, all strings. */
    static JsonObject userInfo(Backend.Request r, Backend.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("token", user.token);
        info.addProperty("phone", user.phone);
        info.addProperty("userName", user.userName);
        info.addProperty("avatar", user.avatar.isEmpty() ? img(r, "avatar-" + user.phone) : user.avatar);
        info.addProperty("hxPassWord", user.hxPassWord);
        info.addProperty("shop_id", user.shopId);
        info.addProperty("shop_type", user.shopType);
        return info;
    }

    static JsonObject codeFault(Backend b, String phone, String code) {
        if (!phone.matches("1\\d{10}")) return fail(SERVER_MESSAGE, "手机号格式不正确");
        if (!b.smsCodes.containsKey(phone)) return fail(SERVER_MESSAGE, "请先获取验证码");
        return b.smsCodes.get(phone).equals(code) ? null : fail(SERVER_MESSAGE, "验证码错误");
    }

    static JsonObject passwordFault(Backend.Request r) {
        String password = r.str("password").trim();
        if (password.length() < 6 || password.length() > 12) return fail(SERVER_MESSAGE, "密码长度为6-12位");
        return password.equals(r.str("confirmPassword").trim()) ? null : fail(SERVER_MESSAGE, "两次输入的密码不一致");
    }
}
