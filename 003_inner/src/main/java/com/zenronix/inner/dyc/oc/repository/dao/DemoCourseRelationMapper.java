/*
 * Declares select, delete, insert and update operations for course relation records.
 */
package com.zenronix.inner.dyc.oc.repository.dao;

import com.zenronix.inner.dyc.oc.repository.po.DemoCourseRelationPO;

import java.util.List;

/**
 * 课程关联mapper
 */
public interface DemoCourseRelationMapper {

    /**
     * The relation object passed in acts as the search condition.
     */
    List<DemoCourseRelationPO> selectByCondition(DemoCourseRelationPO relation);

    int delete(DemoCourseRelationPO relation);

    int insert(DemoCourseRelationPO relation);

    int update(DemoCourseRelationPO relation);
}
