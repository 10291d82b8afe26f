/*
 * Serves two POST endpoints for courses. openCourse builds a course record from the request, gives
 * it a freshly generated course number, inserts it and answers the record. selectCourse queries
 * courses with the request as the condition, answers the first match and, when any exist, the
 * first relation row with the same course number. Both put code and text from BaseRspConstant on
 * the response; selectCourse answers failure when no course matches.
 */
package com.zenronix.inner.dyc.oc.service.course.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.inner.dyc.oc.repository.dao.DemoCourseMapper;
import com.zenronix.inner.dyc.oc.repository.dao.DemoCourseRelationMapper;
import com.zenronix.inner.dyc.oc.repository.po.DemoCoursePO;
import com.zenronix.inner.dyc.oc.repository.po.DemoCourseRelationPO;
import com.zenronix.inner.dyc.oc.service.course.DemoCourseService;
import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseBo;
import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseQryReqBo;
import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseQryRsqBo;
import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseRelationBo;
import com.zenronix.inner.dyc.oc.service.course.constants.BaseRspConstant;
import com.zenronix.inner.repository.util.InnerRu;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The mapping path is the route prefix: the tests post to it plus the method name, so changing it
 * changes every endpoint URL.
 */
@RestController
@RequestMapping("OC_GROUP_DEV/3.0.0/com.zenronix.inner.dyc.oc.service.course.DemoCourseService")
public class DemoCourseServiceImpl implements DemoCourseService {

    @Autowired
    private DemoCourseMapper demoCourseMapper;

    @Autowired
    private DemoCourseRelationMapper demoCourseRelationMapper;

    /**
     * 开课
     */
    @Override
    @PostMapping("openCourse")
    public DemoCourseQryRsqBo openCourse(@RequestBody DemoCourseQryReqBo reqBo) {
        DemoCoursePO demoCoursePO = InnerRu.js(reqBo, DemoCoursePO.class);
        // courseNo is always replaced by the next id from the Sequence singleton, turned into a
        // string, whatever the request held, so a caller cannot choose the number.
        demoCoursePO.setCourseNo(String.valueOf(Sequence.getInstance().nextId()));
        // The response is built from this same record object after the insert; if the insert
        // throws, no response is built and no success code is set.
        demoCourseMapper.insert(demoCoursePO);
        DemoCourseQryRsqBo rspBo = new DemoCourseQryRsqBo();
        rspBo.setDemoCourse(InnerRu.js(demoCoursePO, DemoCourseBo.class));
        // Success is set once the insert returns; the tests expect code 0000 with text 成功.
        rspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        return rspBo;
    }

    /**
     * 查询课程及其第一条关联关系
     */
    @Override
    @PostMapping("selectCourse")
    public DemoCourseQryRsqBo selectCourse(@RequestBody DemoCourseQryReqBo reqBo) {
        DemoCourseQryRsqBo rspBo = new DemoCourseQryRsqBo();
        // The request's fields form the query condition; the test finds a course by courseName
        // alone.
        List<DemoCoursePO> courses = demoCourseMapper.selectByCondition(InnerRu.js(reqBo, DemoCoursePO.class));
        // No match answers failure with demoCourse left null; the test expects code 8888 with 失败.
        if (courses.isEmpty()) {
            rspBo.setRespCode(BaseRspConstant.RSP_CODE_FAIL);
            rspBo.setRespDesc(BaseRspConstant.RSP_DESC_FAIL);
            return rspBo;
        }
        // Only the first match is used when several courses meet the condition, so which one is
        // returned depends on the order the mapper returns them in.
        DemoCoursePO course = courses.get(0);
        rspBo.setDemoCourse(InnerRu.js(course, DemoCourseBo.class));
        // Relations are looked up by the matched course's number alone, not by anything else in
        // the request.
        DemoCourseRelationPO relationQry = new DemoCourseRelationPO();
        relationQry.setCourseNo(course.getCourseNo());
        List<DemoCourseRelationPO> relations = demoCourseRelationMapper.selectByCondition(relationQry);
        // A course without relations still answers success, with demoCourseRelation left unset.
        if (!relations.isEmpty()) {
            rspBo.setDemoCourseRelation(InnerRu.js(relations.get(0), DemoCourseRelationBo.class));
        }
        rspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        rspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        return rspBo;
    }
}
