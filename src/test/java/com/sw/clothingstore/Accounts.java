/*
 * Creates a test account on the replacement backend over plain HTTP: register posts a request for
 * an SMS code, reads that code back from the backend object, then posts the registration with the
 * fixed password. Each post fails the test on a non-200 status or on a reply that lacks the quoted
 * "000000" code.
 */
package com.sw.clothingstore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Registers a fresh account on the test backend through its own endpoints (SMS code, then registered). */
public final class Accounts {
    public static final String PASSWORD = "123456";

    private Accounts() {
    }

    public static String register(String phone) throws Exception {
        post("/clothingstore/app/user/sendMessage", "phoneNumber=" + phone);
        // The code must be asked for first, because smsCode(phone) reads what the sendMessage post
        // just produced.
        post("/clothingstore/app/user/registered", "mobile=" + phone + "&password=" + PASSWORD + "&confirmPassword=" + PASSWORD
                + "&smsCode=" + AppTest.backend().smsCode(phone));
        return phone;
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTest.backend().origin() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new AssertionError(path + " " + c.getResponseCode());
        // The \A delimiter makes next() return the whole body as a single token.
        String reply = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        if (!reply.contains("\"000000\"")) throw new AssertionError(path + " " + reply);
    }
}
