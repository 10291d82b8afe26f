/*
 * Carries the attachment fields the business layer receives. The ability layer fills it by
 * matching JSON property names, and the business layer copies it the same way into the persistence
 * object.
 */
package com.zenronix.inner.dyc.oc.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class WcsAttachmentAddBusiReqBo implements Serializable {

    private static final long serialVersionUID = 956349557152934930L;

    private Long attachmentId;
    private Integer attachmentType;
    private String attachmentName;
    private String attachmentUrl;
    private Integer objType;
    private Long objId;
    private Long fscOrderId;

}
