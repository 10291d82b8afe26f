package com.zenronix.inner.dyc.oc.service.course.constants;

/**
 * @description: 输出基本常量
 **/
public class BaseRspConstant {
    /**
     * 成功代码
     */
    public static final String RSP_CODE_SUCCESS = "0000";
    /**
     * 成功描述
     */
    public static final String RSP_DESC_SUCCESS = "成功";
    /**
     * 失败代码
     */
    public static final String RSP_CODE_FAIL = "8888";
    /**
     * 失败描述
     */
    public static final String RSP_DESC_FAIL = "失败";



}
