package com.zenronix.inner.dyc.oc.ability.service;

import com.zenronix.inner.dyc.oc.ability.bo.WcsAttachmentAddAbilityReqBo;
import com.zenronix.inner.dyc.oc.ability.bo.WcsAttachmentAddAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：媒介新增能力服务
 */
@TempServiceInfo(version = "3.0.0", group = "OC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "inner-match")
@RequestMapping("OC_GROUP_DEV/3.0.0/com.zenronix.inner.dyc.oc.ability.service.WcsAttachmentAddAbilityService")
public interface WcsAttachmentAddAbilityService {

    /**
     * 媒介新增接口
     *
     * @param reqBo:
     * @return com.zenronix.inner.dyc.oc.ability.bo.WcsAttachmentAddAbilityRspBo
     */
    @PostMapping("addAttachment")
    WcsAttachmentAddAbilityRspBo addAttachment(@RequestBody WcsAttachmentAddAbilityReqBo reqBo);

}
