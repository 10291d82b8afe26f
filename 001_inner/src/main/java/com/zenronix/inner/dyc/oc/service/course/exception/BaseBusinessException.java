/*
 * An unchecked business exception that carries a message code alongside the text message, and
 * optionally the underlying cause.
 */
package com.zenronix.inner.dyc.oc.service.course.exception;

/**
 * Description : 业务异常类
 */
public class BaseBusinessException extends RuntimeException {
    private static final long serialVersionUID = 146688721847685861L;

    private String msgCode;

    /**
     * Set only by the constructor that takes a cause, as a one-element array holding the message;
     * otherwise it stays null.
     */
    private String[] args;

    public String getMsgCode() {
        return msgCode;
    }

    public String[] getArgs() {
        return args;
    }

    public String getMsgInfo() {
        return this.getMessage();
    }

    /**
     * Leaves args null.
     */
    public BaseBusinessException(String msgId, String message) {
        super(message);
        this.msgCode = msgId;
    }

    public BaseBusinessException(String msgId, String message, Throwable cause) {
        super(message, cause);
        this.args = new String[]{message};
        this.msgCode = msgId;
    }
}
