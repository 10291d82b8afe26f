/*
 * Unchecked business exception that carries a message code alongside the message. getMsgInfo
 * returns the message itself.
 */
package com.zenronix.inner.service.course.exception;

public class BaseBusinessException extends RuntimeException {

    private static final long serialVersionUID = 146688721847685861L;

    /**
     * 消息码
     */
    private String msgCode;

    public String getMsgCode() {
        return msgCode;
    }

    public String[] getArgs() {
        return args;
    }

    /**
     * 消息参数
     */
    private String[] args;

    public String getMsgInfo() {
        return this.getMessage();
    }

    /**
     * Leaves args null; only the constructor taking a cause fills it.
     */
    public BaseBusinessException(String msgId, String message) {
        super(message);
        this.msgCode = msgId;
    }

    public BaseBusinessException(String msgId, String message, Throwable cause) {
        super(message, cause);
        // Args holds one element, the message, so getArgs returns that single-item array.
        this.args = new String[1];
        this.args[0] = message;
        this.msgCode = msgId;
    }
}
