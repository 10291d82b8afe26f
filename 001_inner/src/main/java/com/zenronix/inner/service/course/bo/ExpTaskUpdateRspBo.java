/*
 * Update response carrying only the inherited response code and description.
 */
package com.zenronix.inner.service.course.bo;

import lombok.Data;

/**
 * 更新导出任务出参
 */
@Data
public class ExpTaskUpdateRspBo extends RspBaseBO {
    private static final long serialVersionUID = 1L;
}
