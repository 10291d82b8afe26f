/*
 * Stores one attachment. It copies the request into an FscAttachmentPO by a JSON round trip,
 * inserts it through the mapper, and throws when the affected-row count is below one. On success
 * it returns a reply holding only the success code and description, so no id or other data of the
 * stored row goes back to the caller.
 */
package com.zenronix.inner.dyc.oc.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.inner.dyc.oc.busi.bo.WcsAttachmentAddBusiReqBo;
import com.zenronix.inner.dyc.oc.busi.bo.WcsAttachmentAddBusiRspBo;
import com.zenronix.inner.dyc.oc.busi.service.WcsAttachmentAddBusiService;
import com.zenronix.inner.dyc.oc.constants.WcsRspConstant;
import com.zenronix.inner.dyc.oc.exception.BaseBusinessException;
import com.zenronix.inner.dyc.oc.repository.dao.FscAttachmentMapper;
import com.zenronix.inner.dyc.oc.repository.po.FscAttachmentPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WcsAttachmentAddBusiServiceImpl implements WcsAttachmentAddBusiService {
    @Autowired
    private FscAttachmentMapper fscAttachmentMapper;


    @Override
    public WcsAttachmentAddBusiRspBo addAttachment(WcsAttachmentAddBusiReqBo busiReqBo) {
        // Properties are matched by name, so a request field without a same-named PO property is
        // left out of the stored row.
        FscAttachmentPO fscAttachmentPo = JSONObject.parseObject(JSONObject.toJSONString(busiReqBo), FscAttachmentPO.class);
        int insert = fscAttachmentMapper.insert(fscAttachmentPo);
        // A count of zero means no row was written, and the error code is thrown rather than
        // returned in the reply.
        if (insert < 1) {
            throw new BaseBusinessException(WcsRspConstant.RESP_CODE_ERROR, "新增附件失败");
        }
        WcsAttachmentAddBusiRspBo wcsAttachmentAddBusiRspBo = new WcsAttachmentAddBusiRspBo();
        wcsAttachmentAddBusiRspBo.setRespCode(WcsRspConstant.RESP_CODE_SUCCESS);
        wcsAttachmentAddBusiRspBo.setRespDesc(WcsRspConstant.RESP_DESC_SUCCESS);
        return wcsAttachmentAddBusiRspBo;
    }
}
