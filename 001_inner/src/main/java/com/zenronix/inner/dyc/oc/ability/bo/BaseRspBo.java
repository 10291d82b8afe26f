/*
 * Response object that adds a response code and description to RspBo, with getters and setters
 * generated by Lombok @Data.
 */
package com.zenronix.inner.dyc.oc.ability.bo;

import lombok.Data;

/**
 * <B>类名称：</B>服务应答基础BO<br>
 *
 */
@Data
public class BaseRspBo extends RspBo {

	private static final long serialVersionUID = 1L;
	private String respCode;

	private String respDesc;

}
