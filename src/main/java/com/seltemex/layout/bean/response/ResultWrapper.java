/*
 * A generic result envelope that carries an error code, a state, two message strings and a payload
 * typed by T. Subclasses add their own fields, and some declare their own data field with a
 * narrower type that getData then returns.
 */
package com.seltemex.layout.bean.response;

import com.ylwl.fixpatch.AntilazyLoad;

public class ResultWrapper<T> implements Cloneable {
    private String error_code;
    private String state;
    private String errMsg;
    private String errcMsg;
    /**
     * T types the payload only for callers that supply a type argument. Raw subclasses see it as
     * Object.
     */
    private T data;

    public ResultWrapper() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * A shallow copy made by Object.clone, so the payload object is shared between the original
     * and the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public T getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrcMsg() {
        return errcMsg;
    }

    public String getError_code() {
        return error_code;
    }

    public String getState() {
        return state;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrcMsg(String errcMsg) {
        this.errcMsg = errcMsg;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Prints every field of this class, with data shown through its own toString. Fields declared
     * in subclasses, including a subclass's own data field, are not printed.
     */
    @Override
    public String toString() {
        return "ResultWrapper{" +
                "error_code='" + error_code + '\'' +
                ", state='" + state + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errcMsg='" + errcMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
