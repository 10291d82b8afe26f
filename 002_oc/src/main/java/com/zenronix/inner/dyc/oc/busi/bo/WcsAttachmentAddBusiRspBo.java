/*
 * Business-layer reply that adds nothing to the inherited response code and description fields.
 */
package com.zenronix.inner.dyc.oc.busi.bo;

import com.zenronix.inner.dyc.oc.ability.bo.RspBaseBO;

import lombok.Data;

@Data
public class WcsAttachmentAddBusiRspBo extends RspBaseBO {
    private static final long serialVersionUID = -5408050013627402957L;
}
