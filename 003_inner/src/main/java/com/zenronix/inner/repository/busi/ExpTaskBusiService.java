/*
 * Defines the contract for export task records: create a task, record how it ended, and list tasks
 * page by page with a progress figure.
 */
package com.zenronix.inner.repository.busi;

import com.zenronix.inner.service.course.bo.ExpTaskCreateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskCreateRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskListReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskListRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateRspBo;

public interface ExpTaskBusiService {
    ExpTaskCreateRspBo createExpTask(ExpTaskCreateReqBo expTaskCreateReqBo);

    ExpTaskUpdateRspBo updateExpTask(ExpTaskUpdateReqBo expTaskUpdateReqBo);

    /**
     * The page number and page size carried in the query drive paging.
     */
    ExpTaskListRspBo getExpTaskList(ExpTaskListReqBo qryBo);

}
