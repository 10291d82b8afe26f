/*
 * One export task as listed, with two derived fields. taskStateStr holds the state's display text.
 * percentomplete is the progress figure: the tests expect the Redis counter while the task runs,
 * 100 once done and 0 once failed.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 导出任务信息
 */
@Data
public class ExpTaskInfoBo implements Serializable {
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
     * 任务状态
     */
    private String taskState;
    /**
     * 任务状态描述
     */
    private String taskStateStr;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 完成时间
     */
    private Date finishTime;
    /**
     * 完成百分比
     */
    private Long percentomplete;
}
