/*
 * Builds Result answers. A success gets code 200, the message "success" and the given data. An
 * error gets code 500 and the given message, and its data stays null.
 */
package com.admin.common;

public class ResultUtil {

    public static final int SUCCESS = 200;
    public static final int ERROR = 500;

    public static Result success() {
        // Passes null, so the answer carries no data.
        return success(null);
    }

    public static Result success(Object data) {
        Result result = new Result();
        result.setCode(SUCCESS);
        result.setMsg("success");
        result.setData(data);
        return result;
    }

    public static Result error(String msg) {
        Result result = new Result();
        result.setCode(ERROR);
        result.setMsg(msg);
        return result;
    }
}
