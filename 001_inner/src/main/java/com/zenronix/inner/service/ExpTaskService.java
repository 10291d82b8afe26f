/*
 * Declares three operations on export tasks (create, update and list), each taking its own request
 * object and returning its matching response object. All request and response types come from the
 * course bo package.
 */
package com.zenronix.inner.service;

import com.zenronix.inner.service.course.bo.ExpTaskCreateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskCreateRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskListReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskListRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateRspBo;

import org.springframework.stereotype.Service;

@Service
public interface ExpTaskService {

    /**
     * 创建导出任务
     */
    ExpTaskCreateRspBo createExpTask(ExpTaskCreateReqBo expTaskCreateReqBo);

    /**
     * 更新导出任务
     */
    ExpTaskUpdateRspBo updateExpTask(ExpTaskUpdateReqBo expTaskUpdateReqBo);

    /**
     * 导出任务列表
     */
    ExpTaskListRspBo getExpTaskList(ExpTaskListReqBo expTaskListReqBo);
}
