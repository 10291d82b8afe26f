/*
 * Request to close an export task. The tests show the update refusing a request with code 0001
 * when taskId or taskState is missing. fileName and fileUrl are optional, and a failed task closes
 * with no URL.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 更新导出任务入参
 */
@Data
public class ExpTaskUpdateReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 任务ID
     */
    private Long taskId;
    /**
     * 任务状态
     */
    private String taskState;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件地址
     */
    private String fileUrl;
}
