/*
 * Paged export task response whose rows are ExpTaskInfoBo; adds no fields.
 */
package com.zenronix.inner.service.course.bo;

import lombok.Data;

/**
 * 导出任务列表出参
 */
@Data
public class ExpTaskListRspBo extends RspPageBaseBO<ExpTaskInfoBo> {
    private static final long serialVersionUID = 1L;
}
