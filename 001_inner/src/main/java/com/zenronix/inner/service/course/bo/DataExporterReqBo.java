/*
 * Empty serializable request bean; the export test passes a fresh instance with nothing set.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单导出入参
 */
@Data
public class DataExporterReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
}
