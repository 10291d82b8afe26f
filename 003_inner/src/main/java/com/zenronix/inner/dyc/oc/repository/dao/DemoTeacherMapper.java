/*
 * Declares select, delete, insert and update operations for teacher records.
 */
package com.zenronix.inner.dyc.oc.repository.dao;

import com.zenronix.inner.dyc.oc.repository.po.DemoTeacherPO;

import java.util.List;

/**
 * 老师mapper
 */
public interface DemoTeacherMapper {

    /**
     * The teacher object passed in acts as the search condition.
     */
    List<DemoTeacherPO> selectByCondition(DemoTeacherPO teacher);

    int delete(DemoTeacherPO teacher);

    int insert(DemoTeacherPO teacher);

    int update(DemoTeacherPO teacher);
}
