/*
 * Unchecked exception that pairs a message code with its text; the constructor that takes a cause
 * also keeps the message as the sole argument.
 */
package com.zenronix.inner.dyc.oc.exception;

public class BaseBusinessException extends RuntimeException {
    /**
     * 消息编码
     */
    private String msgCode;

    /**
     * 消息参数
     */
    private String[] args;

    public String getMsgCode() {
        return msgCode;
    }

    /**
     * Null when the two-argument constructor was used; otherwise a one-element array holding the
     * message.
     */
    public String[] getArgs() {
        return args;
    }

    /**
     * 获取异常详细信息
     *
     * @return
     */
    public String getMsgInfo() {
        // Returns the same text as getMessage, which is the message passed to either constructor.
        return this.getMessage();
    }

    public BaseBusinessException(String msgId, String message) {
        super(message);
        this.msgCode = msgId;
    }

    /**
     * 构造方法
     *
     * @param msgId
     * @param message
     * @param e       异常
     */
    public BaseBusinessException(String msgId, String message, Throwable e) {
        super(message, e);
        this.args = new String[1];
        this.args[0] = message;
        this.msgCode = msgId;
    }

    private static final long serialVersionUID = 146688721847685861L;
}
