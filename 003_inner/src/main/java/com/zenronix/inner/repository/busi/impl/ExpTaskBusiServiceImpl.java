/*
 * Keeps export task rows in the database through ExpTaskInfoMapper and tracks each task's progress
 * as a cache counter under the key "taskId" plus the task ID. createExpTask inserts the row as in
 * progress and starts the counter. updateExpTask closes the task as done or failed and deletes the
 * counter. getExpTaskList reads rows newest first and pairs each with its counter to report a
 * percentage. All three methods build the cache key the same way, so changing the format in one of
 * them breaks the link to the others.
 */
package com.zenronix.inner.repository.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.inner.repository.busi.ExpTaskBusiService;
import com.zenronix.inner.repository.constant.CommonConstant;
import com.zenronix.inner.repository.dao.ExpTaskInfoMapper;
import com.zenronix.inner.repository.po.ExpTaskInfoPO;
import com.zenronix.inner.repository.util.InnerRu;
import com.zenronix.inner.service.course.bo.ExpTaskCreateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskCreateRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskInfoBo;
import com.zenronix.inner.service.course.bo.ExpTaskListReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskListRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateRspBo;
import com.zenronix.inner.service.course.constants.BaseRspConstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExpTaskBusiServiceImpl implements ExpTaskBusiService {
    private static final Logger log = LoggerFactory.getLogger(ExpTaskBusiServiceImpl.class);

    @Autowired
    private ExpTaskInfoMapper expTaskInfoMapper;

    @Autowired
    private CacheClient cacheClient;

    @Override
    public ExpTaskCreateRspBo createExpTask(ExpTaskCreateReqBo expTaskCreateReqBo) {
        log.debug(JSON.toJSONString(expTaskCreateReqBo));
        ExpTaskInfoPO expTaskInfoPO = InnerRu.js(expTaskCreateReqBo, ExpTaskInfoPO.class);
        // The ID is set before the insert because the cache key and the response both use it.
        expTaskInfoPO.setTaskId(Sequence.getInstance().nextId());
        Date date = new Date();
        // 注入创建时间
        expTaskInfoPO.setCreateTime(date);
        // 任务默认为进行中
        expTaskInfoPO.setTaskState(CommonConstant.TASK_STATE.DOING);
        // The row is inserted before the counter is touched, so a failing insert leaves no counter
        // behind.
        expTaskInfoMapper.insert(expTaskInfoPO);
        // 添加到缓存，Key："taskId"+任务ID，值每次+1为百分比，根据任务状态，让百分比为100或0
        cacheClient.incrBy("taskId" + expTaskInfoPO.getTaskId(), 1L);
        ExpTaskCreateRspBo rspBo = new ExpTaskCreateRspBo();
        rspBo.setTaskId(expTaskInfoPO.getTaskId());
        rspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        log.debug(JSON.toJSONString(rspBo));
        return rspBo;
    }

    @Override
    public ExpTaskUpdateRspBo updateExpTask(ExpTaskUpdateReqBo expTaskUpdateReqBo) {
        log.debug(JSON.toJSONString(expTaskUpdateReqBo));
        ExpTaskInfoPO expTaskInfoPO = new ExpTaskInfoPO();
        // Both null checks answer with code 0001 before any database write or cache delete.
        if (expTaskUpdateReqBo.getTaskId() == null) {
            // 任务ID为空
            ExpTaskUpdateRspBo rspBo = new ExpTaskUpdateRspBo();
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("任务ID不能为空");
            return rspBo;
        }
        if (expTaskUpdateReqBo.getTaskState() == null) {
            // 任务状态为空
            ExpTaskUpdateRspBo rspBo = new ExpTaskUpdateRspBo();
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("任务状态不能为空");
            return rspBo;
        }
        // Only DONE is stored as sent, and any other state, including DOING, is stored as FAIL.
        // Both branches delete the counter and set the finish time, so afterwards the list shows
        // 100 or 0 from the state alone.
        if (expTaskUpdateReqBo.getTaskState().equals(CommonConstant.TASK_STATE.DONE)) {
            // 任务状态为已完成
            expTaskInfoPO.setTaskState(expTaskUpdateReqBo.getTaskState());
            expTaskInfoPO.setFinishTime(new Date());
            // 删除进度缓存
            cacheClient.delete("taskId" + expTaskUpdateReqBo.getTaskId());
        } else {
            // 任务状态为导出失败
            expTaskInfoPO.setTaskState(CommonConstant.TASK_STATE.FAIL);
            // 删除进度缓存
            cacheClient.delete("taskId" + expTaskUpdateReqBo.getTaskId());
            expTaskInfoPO.setFinishTime(new Date());
        }
        expTaskInfoPO.setFileName(expTaskUpdateReqBo.getFileName());
        expTaskInfoPO.setFileUrl(expTaskUpdateReqBo.getFileUrl());
        // wherePo carries only the task ID and leaves every other field unset.
        ExpTaskInfoPO wherePo = new ExpTaskInfoPO();
        wherePo.setTaskId(expTaskUpdateReqBo.getTaskId());
        expTaskInfoMapper.updateBy(expTaskInfoPO, wherePo);
        ExpTaskUpdateRspBo rspBo = new ExpTaskUpdateRspBo();
        rspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        return rspBo;
    }

    @Override
    public ExpTaskListRspBo getExpTaskList(ExpTaskListReqBo qryBo) {
        log.debug(JSON.toJSONString(qryBo));
        ExpTaskInfoPO expTaskInfoPO = InnerRu.js(qryBo, ExpTaskInfoPO.class);
        // The page number and size come from the query, and the result is sorted by create_time,
        // newest first. The page object is read again after getListPage to fill in the response's
        // page number, page count and record total.
        Page<ExpTaskInfoPO> page = new Page<>(qryBo.getPageNo(), qryBo.getPageSize());
        expTaskInfoPO.setOrderBy("create_time desc");
        List<ExpTaskInfoPO> taskList = expTaskInfoMapper.getListPage(expTaskInfoPO, page);
        ExpTaskListRspBo rspBo = new ExpTaskListRspBo();
        rspBo.setPageNo(page.getPageNo());
        rspBo.setTotal(page.getTotalPages());
        rspBo.setRecordsTotal(page.getTotalCount());
        List<ExpTaskInfoBo> list = new ArrayList<>();
        // Each row is converted to the response type and given a state label and a progress value.
        // An empty page yields empty rows.
        for (ExpTaskInfoPO po : taskList) {
            ExpTaskInfoBo bo = InnerRu.js(po, ExpTaskInfoBo.class);
            // 计算一下每条的进度
            Long percentomplete = cacheClient.getIncr("taskId" + po.getTaskId());
            // A missing counter counts as 0, as happens after updateExpTask deletes it.
            if (percentomplete == null) {
                percentomplete = 0L;
            }
            // DONE forces 100 and FAIL forces 0 whatever the counter holds. DOING keeps the
            // counter, so a counter at 42 shows 42. Any other state code keeps the counter and
            // leaves the state label unset.
            if (CommonConstant.TASK_STATE.DONE.equals(bo.getTaskState())) {
                bo.setTaskStateStr(CommonConstant.TASK_STATE_STR.DONE);
                percentomplete = 100L;
            } else if (CommonConstant.TASK_STATE.DOING.equals(bo.getTaskState())) {
                bo.setTaskStateStr(CommonConstant.TASK_STATE_STR.DOING);
            } else if (CommonConstant.TASK_STATE.FAIL.equals(bo.getTaskState())) {
                bo.setTaskStateStr(CommonConstant.TASK_STATE_STR.FAIL);
                percentomplete = 0L;
            }
            bo.setPercentomplete(percentomplete);
            list.add(bo);
        }
        rspBo.setRows(list);
        rspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        return rspBo;
    }
}
