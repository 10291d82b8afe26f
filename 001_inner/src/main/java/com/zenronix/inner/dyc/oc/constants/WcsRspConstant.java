package com.zenronix.inner.dyc.oc.constants;

import java.io.Serializable;

import lombok.Data;

/**
  * @ClassName: WcsRspConstant
  * @Description: 执行应答常量
  */
@Data
public class WcsRspConstant implements Serializable {

    private static final long serialVersionUID = 1046606666823390782L;
    /**
     * 响应编码 0000 代表成功
     */
    public static final String RESP_CODE_SUCCESS = "0000";
    /**
     * 响应描述 成功
     */
    public static final String RESP_DESC_SUCCESS = "成功";

    /**
     * 响应编码 8888 代表失败
     */
    public static final String RESP_CODE_ERROR = "8888";
    /**
     * 响应描述 失败
     */
    public static final String RESP_DESC_ERROR = "失败";

}
