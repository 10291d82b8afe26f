/*
 * Request to create an export task, carrying only the file name stored on the task's row.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 创建导出任务入参
 */
@Data
public class ExpTaskCreateReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 文件名称
     */
    private String fileName;
}
