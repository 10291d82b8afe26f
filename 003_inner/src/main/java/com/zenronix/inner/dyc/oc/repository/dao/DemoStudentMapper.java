/*
 * Declares select, delete, insert and update operations for student records.
 */
package com.zenronix.inner.dyc.oc.repository.dao;

import com.zenronix.inner.dyc.oc.repository.po.DemoStudentPO;

import java.util.List;

/**
 * 学生mapper
 */
public interface DemoStudentMapper {

    /**
     * The student object passed in acts as the search condition.
     */
    List<DemoStudentPO> selectByCondition(DemoStudentPO student);

    int delete(DemoStudentPO student);

    int insert(DemoStudentPO student);

    int update(DemoStudentPO student);
}
