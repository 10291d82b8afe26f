/*
 * Adds a response code and description, with Lombok-generated accessors, to RspBo.
 */
package com.zenronix.inner.dyc.oc.service.course.bo;

import lombok.Data;

@Data
public class BaseRspBo extends RspBo {
    private static final long serialVersionUID = 1L;
    private String respCode;
    private String respDesc;
}
