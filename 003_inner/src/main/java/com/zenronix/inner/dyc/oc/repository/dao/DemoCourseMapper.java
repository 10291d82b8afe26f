/*
 * Declares select, delete, insert and update operations for course records.
 */
package com.zenronix.inner.dyc.oc.repository.dao;

import com.zenronix.inner.dyc.oc.repository.po.DemoCoursePO;

import java.util.List;

/**
 * 课程mapper
 */
public interface DemoCourseMapper {

    /**
     * The course object passed in acts as the search condition.
     */
    List<DemoCoursePO> selectByCondition(DemoCoursePO course);

    int delete(DemoCoursePO course);

    int insert(DemoCoursePO course);

    int update(DemoCoursePO course);
}
