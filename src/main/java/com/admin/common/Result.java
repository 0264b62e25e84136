/*
 * The JSON answer shape for every handler: a status code, a message and the data. The tests read
 * these as $.code, $.msg and $.data.
 */
package com.admin.common;

public class Result{

    /**
     * ResultUtil sets only 200 or 500; the tests see 401 in the body when a backend call is made
     * without a logged-in user.
     */
    private Integer code; //200成功, 500出错, 401未登录
    private String msg; //提示信息
    private Object data; //返回数据

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
