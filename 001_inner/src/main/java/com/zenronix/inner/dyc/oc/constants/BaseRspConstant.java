package com.zenronix.inner.dyc.oc.constants;

/**
 * Same code values as WcsRspConstant, so responses checked against either class agree.
 */
public class BaseRspConstant {
    /**
     * 响应编码 0000 代表成功
     */
    public static final String RSP_CODE_SUCCESS = "0000";
    /**
     * 响应描述 成功
     */
    public static final String RSP_DESC_SUCCESS = "成功";

    /**
     * 响应编码 8888 代表失败
     */
    public static final String RSP_CODE_FAIL = "8888";
    /**
     * 响应描述 失败
     */
    public static final String RSP_DESC_FAIL = "失败";
}
