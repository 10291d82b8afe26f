/*
 * Persistence record whose fields match the inner_exp_task_info columns the tests read: task id,
 * file name and URL, state, creation and finish times. State 0 is running, 1 done and 2 failed, as
 * the tests also check. orderBy holds a sort value rather than a column the tests read.
 */
package com.zenronix.inner.repository.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 导出任务信息
 */
@Data
public class ExpTaskInfoPO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 任务ID
     */
    private Long taskId;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件地址
     */
    private String fileUrl;
    /**
     * 任务状态 0进行中 1已完成 2导出失败
     */
    private String taskState;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 完成时间
     */
    private Date finishTime;
    /**
     * 排序
     */
    private String orderBy;
}
