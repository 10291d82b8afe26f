/*
 * Spring Boot entry point; @MapperScan registers the MyBatis mapper interfaces of both DAO
 * packages, and the services autowire them, such as DemoCourseMapper for courses.
 */
package com.zenronix.inner;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * inner-match 启动类
 */
@SpringBootApplication
@MapperScan({"com.zenronix.inner.repository.dao", "com.zenronix.inner.dyc.oc.repository.dao"})
public class InnerMatchApplication {

    public static void main(String[] args) {
        SpringApplication.run(InnerMatchApplication.class, args);
    }
}
