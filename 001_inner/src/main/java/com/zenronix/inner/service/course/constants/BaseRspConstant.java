/*
 * Success and failure result codes with their descriptions, kept as plain strings.
 */
package com.zenronix.inner.service.course.constants;

public class BaseRspConstant {
    public static final String RSP_CODE_SUCCESS = "0000";
    public static final String RSP_DESC_SUCCESS = "成功";
    public static final String RSP_CODE_FAIL = "8888";
    public static final String RSP_DESC_FAIL = "失败";
}
