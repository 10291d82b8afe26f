/*
 * Create-task response: the inherited response code and text plus the new task's id.
 */
package com.zenronix.inner.service.course.bo;

import lombok.Data;

/**
 * 创建导出任务出参
 */
@Data
public class ExpTaskCreateRspBo extends RspBaseBO {
    private static final long serialVersionUID = 1L;
    /**
     * 任务ID
     */
    private Long taskId;
}
