/*
 * Business-layer contract for adding an attachment, called by the HTTP ability endpoint and
 * implemented by the mapper-backed service.
 */
package com.zenronix.inner.dyc.oc.busi.service;

import com.zenronix.inner.dyc.oc.busi.bo.WcsAttachmentAddBusiReqBo;
import com.zenronix.inner.dyc.oc.busi.bo.WcsAttachmentAddBusiRspBo;

public interface WcsAttachmentAddBusiService {
    WcsAttachmentAddBusiRspBo addAttachment(WcsAttachmentAddBusiReqBo busiReqBo);
}
