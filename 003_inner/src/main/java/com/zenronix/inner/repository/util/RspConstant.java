/*
 * Holds the response code and description pairs for success and for error as shared string
 * constants; the class has no instance fields.
 */
package com.zenronix.inner.repository.util;

import java.io.Serializable;

import lombok.Data;

@Data
public class RspConstant implements Serializable {
    private static final long serialVersionUID = 1046606666823390782L;
    public static final String RESP_CODE_SUCCESS = "0000";

    public static final String RESP_DESC_SUCCESS = "成功";

    public static final String RESP_CODE_ERROR = "8888";
    public static final String RESP_DESC_ERROR = "失败";
}
