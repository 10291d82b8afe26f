/*
 * Carries one attachment row tied to an order id and a second-level object id, and is the record
 * and filter type the attachment mapper takes. The fscOrderIds and objIds lists let one instance
 * name several ids at once.
 */
package com.zenronix.inner.dyc.oc.repository.po;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, the two id
 * lists included.
 */
@Data
public class FscAttachmentPO implements Serializable {

	private static final long serialVersionUID = -6480567584414581769L;

	/**
      * 订单id，一级id
      */
    private Long fscOrderId;

    /**
      * 对象id，二级id
      */
    private Long objId;

    /**
      * 对象类型
      */
    private Integer objType;

    /**
      * 附件id
      */
    private Long attachmentId;

    /**
      * 文件类型
      */
    private Integer attachmentType;

    /**
      * 文件名称
      */
    private String attachmentName;

    /**
      * 附件链接
      */
    private String attachmentUrl;

    /**
      * 排序
      */
    private String orderBy;

    /**
      * 订单IDS
      */
    private List<Long> fscOrderIds;

    /**
      * 二级IDS
      */
    private List<Long> objIds;

}
