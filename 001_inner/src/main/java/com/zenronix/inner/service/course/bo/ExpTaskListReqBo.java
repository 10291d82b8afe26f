/*
 * Paging request for the export task list; pageNo is one-based, as the list test asks for page 1
 * and then page 2.
 */
package com.zenronix.inner.service.course.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 导出任务列表入参
 */
@Data
public class ExpTaskListReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 每页条数
     */
    private int pageSize;
}
