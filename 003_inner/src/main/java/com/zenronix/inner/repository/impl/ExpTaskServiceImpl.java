/*
 * Forwards export-task create, update and list calls unchanged to ExpTaskBusiService and returns
 * its responses as they come, adding no checks of its own.
 */
package com.zenronix.inner.repository.impl;

import com.zenronix.inner.repository.busi.ExpTaskBusiService;
import com.zenronix.inner.service.ExpTaskService;
import com.zenronix.inner.service.course.bo.ExpTaskCreateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskCreateRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskListReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskListRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExpTaskServiceImpl implements ExpTaskService {

    @Autowired
    private ExpTaskBusiService expTaskBusiService;

    @Override
    public ExpTaskCreateRspBo createExpTask(ExpTaskCreateReqBo expTaskCreateReqBo) {
        // Unlike DataExporterServiceImpl, which throws on a non-success code, these methods hand
        // failure codes straight back to the caller.
        return expTaskBusiService.createExpTask(expTaskCreateReqBo);
    }

    @Override
    public ExpTaskUpdateRspBo updateExpTask(ExpTaskUpdateReqBo expTaskUpdateReqBo) {
        return expTaskBusiService.updateExpTask(expTaskUpdateReqBo);
    }

    @Override
    public ExpTaskListRspBo getExpTaskList(ExpTaskListReqBo expTaskListReqBo) {
        return expTaskBusiService.getExpTaskList(expTaskListReqBo);
    }
}
