/*
 * Unchecked exception whose message is either passed in directly or looked up from an integer
 * result code. The int constructor turns the code into text and then delegates to the String
 * constructor.
 */
package com.sw.clothingstore.exception;

public class HttpTimeException extends RuntimeException {

    public static final int LOGOUT = 1006;
    public static final int NO_DATA = 2;

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Maps NO_DATA (2) and LOGOUT (1006) to their fixed messages. Any other code, such as 500,
     * falls to default and yields "error".
     */
    private static String getApiExceptionMessage(int resultCode) {
        switch (resultCode) {
            case NO_DATA:
                return "无数据";
            case LOGOUT:
                return "用户没有登录啊";
            default:
                return "error";
        }
    }
}
