/*
 * Serializable request body for WcsAttachmentAddAbilityService.addAttachment. It describes one
 * attachment by id, type, name and upload URL, along with the type and id of the object it belongs
 * to, and Lombok @Data generates its accessors.
 */
package com.zenronix.inner.dyc.oc.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description：订单流媒介入参BO
 */
@Data
public class WcsAttachmentAddAbilityReqBo implements Serializable {
    private static final long serialVersionUID = 956349557152934930L;

    /**
     * 媒介id
     */
    private Long attachmentId;
    /**
     * 媒介类型
     */
    private Integer attachmentType;
    /**
     * 媒介名称
     */
    private String attachmentName;
    /**
     * 文件上传地址
     */
    private String attachmentUrl;
    /**
     * 媒介所属对象类型
     */
    private Integer objType;
    /**
     * 媒介所属对象ID
     */
    private Long objId;

    private Long fscOrderId;

}
