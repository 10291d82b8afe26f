/*
 * Exposes an HTTP POST endpoint that adds an attachment record. It rejects a request without an
 * attachment id and copies the request into the business-layer request through a fastjson round
 * trip. It then delegates to the injected business service and copies that service's reply back. A
 * non-success code from the business layer is rethrown as BaseBusinessException with that code and
 * description, so a response body is returned only on success.
 */
package com.zenronix.inner.dyc.oc.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.inner.dyc.oc.ability.bo.WcsAttachmentAddAbilityReqBo;
import com.zenronix.inner.dyc.oc.ability.bo.WcsAttachmentAddAbilityRspBo;
import com.zenronix.inner.dyc.oc.ability.service.WcsAttachmentAddAbilityService;
import com.zenronix.inner.dyc.oc.busi.bo.WcsAttachmentAddBusiReqBo;
import com.zenronix.inner.dyc.oc.busi.bo.WcsAttachmentAddBusiRspBo;
import com.zenronix.inner.dyc.oc.busi.service.WcsAttachmentAddBusiService;
import com.zenronix.inner.dyc.oc.constants.WcsRspConstant;
import com.zenronix.inner.dyc.oc.exception.BaseBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The full endpoint path is this mapping followed by "/addAttachment".
 */
@RestController
@RequestMapping("OC_GROUP_DEV/3.0.0/com.zenronix.inner.dyc.oc.ability.service.WcsAttachmentAddAbilityService")
public class WcsAttachmentAddAbilityServiceImpl implements WcsAttachmentAddAbilityService {
    private static final Logger log = LoggerFactory.getLogger(WcsAttachmentAddAbilityServiceImpl.class);

    @Autowired
    private WcsAttachmentAddBusiService wcsAttachmentAddBusiService;
    /**
     * 新增附件
     */
    @PostMapping("addAttachment")
    public WcsAttachmentAddAbilityRspBo addAttachment(@RequestBody WcsAttachmentAddAbilityReqBo abilityReqBo) {
        // Validation runs first, so a missing attachment id fails before anything reaches the
        // business service.
        check(abilityReqBo);
        // Serializing to JSON and parsing it back copies properties with matching names;
        // properties the target lacks are dropped.
        WcsAttachmentAddBusiReqBo wcsAttachmentAddBusiReqBo = JSONObject.parseObject(JSONObject.toJSONString(abilityReqBo), WcsAttachmentAddBusiReqBo.class);
        log.debug("新增附件入参{}",wcsAttachmentAddBusiReqBo);
        WcsAttachmentAddBusiRspBo wcsAttachmentAddBusiRspBo = wcsAttachmentAddBusiService.addAttachment(wcsAttachmentAddBusiReqBo);
        log.debug("新增附件出参{}",wcsAttachmentAddBusiRspBo);

        // Any respCode that does not equal the success constant, including null, ends in an
        // exception.
        if (!WcsRspConstant.RESP_CODE_SUCCESS.equals(wcsAttachmentAddBusiRspBo.getRespCode())) {
            throw new BaseBusinessException(wcsAttachmentAddBusiRspBo.getRespCode(), wcsAttachmentAddBusiRspBo.getRespDesc());
        }
        // This is reached only after the success check, so the returned body carries the success
        // code copied from the business reply.
        return JSONObject.parseObject(JSONObject.toJSONString(wcsAttachmentAddBusiRspBo), WcsAttachmentAddAbilityRspBo.class);
    }

    /**
     * 校验新增附件入参
     */
    private void check(WcsAttachmentAddAbilityReqBo abilityReqBo) {
        // Only attachmentId is required here; the other request fields pass through as sent.
        if(abilityReqBo.getAttachmentId() == null){
            throw new BaseBusinessException(WcsRspConstant.RESP_CODE_ERROR,"新增附件入参附件id不能为空");
        }

    }
}
