CREATE TABLE IF NOT EXISTS fsc_attachment (
    attachment_id   BIGINT       NOT NULL PRIMARY KEY,
    fsc_order_id    BIGINT,
    obj_id          BIGINT,
    obj_type        INT,
    attachment_type INT,
    attachment_name VARCHAR(255),
    attachment_url  VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS inner_exp_task_info (
    task_id     BIGINT      NOT NULL PRIMARY KEY,
    file_name   VARCHAR(255),
    file_url    VARCHAR(1024),
    task_state  VARCHAR(2),
    create_time DATETIME(3),
    finish_time DATETIME(3)
);

CREATE TABLE IF NOT EXISTS products (
    product_id      INT            NOT NULL PRIMARY KEY,
    product_name    VARCHAR(255),
    original_price  DECIMAL(12, 2),
    promotion_price DECIMAL(12, 2)
);

CREATE TABLE IF NOT EXISTS users_base (
    user_id  INT          NOT NULL PRIMARY KEY,
    username VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS orders (
    order_id     BIGINT         NOT NULL PRIMARY KEY,
    order_time   DATETIME,
    order_status VARCHAR(2),
    order_amount DECIMAL(12, 2),
    user_id      INT,
    product_id   INT
);

CREATE TABLE IF NOT EXISTS demo_course (
    course_no    VARCHAR(32)  NOT NULL PRIMARY KEY,
    course_name  VARCHAR(255),
    teacher_no   VARCHAR(32),
    teacher_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS demo_course_relation (
    course_no  VARCHAR(32) NOT NULL,
    teacher_no VARCHAR(32),
    student_no VARCHAR(32)
);
