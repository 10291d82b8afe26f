/*
 * Drives the course endpoints over HTTP. The first test opens a course, checks that a course
 * number was generated and the name stored, and inserts a relation row for it directly. It then
 * finds the course by name and expects the same course plus that relation. The second expects a
 * query matching nothing to answer code 8888 with no course.
 */
package com.zenronix.inner;

import static org.assertj.core.api.Assertions.assertThat;

import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseQryReqBo;
import com.zenronix.inner.dyc.oc.service.course.bo.DemoCourseQryRsqBo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DemoCourseServiceTest {

    /**
     * The trailing slash lets each test append the method name to form the endpoint.
     */
    private static final String ROUTE = "/OC_GROUP_DEV/3.0.0/com.zenronix.inner.dyc.oc.service.course.DemoCourseService/";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Both tables are emptied so the name lookup finds only this test's course and its single
        // relation.
        jdbc.update("DELETE FROM demo_course");
        jdbc.update("DELETE FROM demo_course_relation");
    }

    @Test
    void openCourseThenLookItUpByName() {
        DemoCourseQryReqBo open = new DemoCourseQryReqBo();
        open.setTeacherNo("T01");
        open.setTeacherName("王老师");
        open.setCourseName("线性代数");
        DemoCourseQryRsqBo opened = rest.postForObject(ROUTE + "openCourse", open, DemoCourseQryRsqBo.class);
        assertThat(opened.getRespCode()).isEqualTo("0000");
        assertThat(opened.getRespDesc()).isEqualTo("成功");
        String courseNo = opened.getDemoCourse().getCourseNo();
        // The course number comes from the service; the request never set one.
        assertThat(courseNo).isNotBlank();
        assertThat(jdbc.queryForObject("SELECT course_name FROM demo_course WHERE course_no = ?", String.class, courseNo))
                .isEqualTo("线性代数");
        // The relation is inserted straight into the table, since neither endpoint creates one.
        jdbc.update("INSERT INTO demo_course_relation (course_no, teacher_no, student_no) VALUES (?, 'T01', 'S07')", courseNo);

        DemoCourseQryReqBo query = new DemoCourseQryReqBo();
        query.setCourseName("线性代数");
        DemoCourseQryRsqBo found = rest.postForObject(ROUTE + "selectCourse", query, DemoCourseQryRsqBo.class);

        assertThat(found.getRespCode()).isEqualTo("0000");
        // Whole-object equality requires the looked-up course to match what openCourse answered,
        // course number included.
        assertThat(found.getDemoCourse()).isEqualTo(opened.getDemoCourse());
        assertThat(found.getDemoCourse().getTeacherName()).isEqualTo("王老师");
        assertThat(found.getDemoCourseRelation().getCourseNo()).isEqualTo(courseNo);
        assertThat(found.getDemoCourseRelation().getStudentNo()).isEqualTo("S07");
    }

    @Test
    void selectCourseFindingNothingFails() {
        DemoCourseQryReqBo query = new DemoCourseQryReqBo();
        // A teacher number no course has, so the condition matches nothing.
        query.setTeacherNo("nobody");

        DemoCourseQryRsqBo rsp = rest.postForObject(ROUTE + "selectCourse", query, DemoCourseQryRsqBo.class);

        assertThat(rsp.getRespCode()).isEqualTo("8888");
        assertThat(rsp.getRespDesc()).isEqualTo("失败");
        assertThat(rsp.getDemoCourse()).isNull();
    }
}
