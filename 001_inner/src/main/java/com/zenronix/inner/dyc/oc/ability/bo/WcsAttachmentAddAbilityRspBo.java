/*
 * Response returned by addAttachment; it declares no fields of its own and inherits respCode and
 * respDesc from RspBaseBO.
 */
package com.zenronix.inner.dyc.oc.ability.bo;

import lombok.Data;

/**
 * @Description：订单流媒介出参BO
 */
@Data
public class WcsAttachmentAddAbilityRspBo extends RspBaseBO {


	private static final long serialVersionUID = -5408050013627402957L;
}
