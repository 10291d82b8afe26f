/*
 * Integration tests for the order CSV export. dataExporterReqBo returns before the task row ends,
 * so the tests poll inner_exp_task_info until task_state leaves 0. Each test seeds one user and
 * one product whose names hold a comma and double quotes, then inserts orders. On success the
 * stored file is read from local storage and checked for the header, the quoting and that every
 * order id appears exactly once. Other tests cover a file path that cannot be opened and an export
 * with no orders.
 */
package com.zenronix.inner;

import static org.assertj.core.api.Assertions.assertThat;

import com.zenronix.inner.service.DataExporterService;
import com.zenronix.inner.service.course.bo.DataExporterReqBo;
import com.zenronix.inner.service.course.bo.DataExporterRspBo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DataExporterServiceTest {

    /** Where scripts/services.sh has the object storage stand-in keep what it is sent. */
    private static final Path STORAGE = Path.of("/tmp/inner-match-oss");

    /**
     * Every header cell is wrapped in double quotes, as each data cell is in the line pattern
     * further down.
     */
    private static final String HEADER =
            "\"订单编码\",\"订单时间\",\"订单状态\",\"订单金额(元)\",\"用户编码\",\"用户名称\",\"商品编码\",\"商品名称\",\"商品原价\",\"商品促销价\"";

    @Autowired
    private DataExporterService service;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private StringRedisTemplate redis;

    /**
     * Bucket name from configuration; it is the first folder under the storage root in which the
     * stored file is looked for.
     */
    @Value("${oss.bucketName}")
    private String bucketName;

    @BeforeEach
    void clean() {
        // All four tables are emptied so that the single task row queryForMap expects is the one
        // this test's export creates.
        jdbc.update("DELETE FROM orders");
        jdbc.update("DELETE FROM users_base");
        jdbc.update("DELETE FROM products");
        jdbc.update("DELETE FROM inner_exp_task_info");
        // The user name holds a comma and the product name double quotes, so the line pattern
        // checks CSV quoting: the comma stays inside a quoted cell and each quote is doubled.
        jdbc.update("INSERT INTO users_base (user_id, username) VALUES (1, 'Smith, Jane')");
        jdbc.update("INSERT INTO products (product_id, product_name, original_price, promotion_price) VALUES (10, '苹果 \"红富士\"', 9.90, 8.80)");
    }

    private void insertOrders(int count) {
        // Ids run from 1 to count so assertEveryOrderOnce can compare against that range; every
        // order shares user 1, product 10 and identical values, so all lines match one pattern.
        for (int id = 1; id <= count; id++) {
            jdbc.update("INSERT INTO orders (order_id, order_time, order_status, order_amount, user_id, product_id) "
                    + "VALUES (?, '2026-01-02 03:04:05', '1', 12.50, 1, 10)", id);
        }
    }

    /** Exports and answers the task's row once the task has ended. */
    private Map<String, Object> exportAndAwaitTask() throws Exception {
        DataExporterRspBo rsp = service.dataExporterReqBo(new DataExporterReqBo());
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRespDesc()).isEqualTo("成功");

        Map<String, Object> task = jdbc.queryForMap("SELECT * FROM inner_exp_task_info");
        // Polls up to 300 times at 100 ms, about 30 seconds, while state is 0. After the limit the
        // last row read is returned whatever its state, so the caller's state assertion is what
        // fails.
        for (int i = 0; i < 300 && "0".equals(task.get("task_state")); i++) {
            Thread.sleep(100);
            task = jdbc.queryForMap("SELECT * FROM inner_exp_task_info");
        }
        return task;
    }

    /** Exports, waits for the task to end and answers the lines of the object that was stored. */
    private List<String> export() throws Exception {
        Map<String, Object> task = exportAndAwaitTask();
        // The file name is inner_exp_task_info followed by the task id and .csv, so task 42 gives
        // inner_exp_task_info42.csv.
        String fileName = "inner_exp_task_info" + task.get("task_id") + ".csv";
        assertThat(task).containsEntry("task_state", "1");
        assertThat((String) task.get("file_url")).endsWith("/" + fileName);
        // The task's Redis progress key, taskId plus the id, must be gone once the task ends.
        assertThat(redis.hasKey("taskId" + task.get("task_id"))).isFalse();
        // The file is looked for under the storage root, then the bucket, then the dic-hackthon
        // folder, then the file name.
        return Files.readAllLines(STORAGE.resolve(bucketName).resolve("dic-hackthon").resolve(fileName), StandardCharsets.UTF_8);
    }

    private static void assertEveryOrderOnce(List<String> lines, int count) {
        assertThat(lines.get(0)).isEqualTo(HEADER);
        // Each data line must match exactly: every cell quoted, the amount with two decimals, and
        // the product name with its quotes doubled.
        assertThat(lines.subList(1, lines.size())).allSatisfy(line ->
                assertThat(line).matches("\"\\d+\",\"2026-01-02 03:04:05\",\"1\",\"12\\.50\",\"1\",\"Smith, Jane\",\"10\",\"苹果 \"\"红富士\"\"\",\"9\\.90\",\"8\\.80\""));
        // The order id is the text between the opening quote and the next quote. Comparing in any
        // order against 1..count catches rows lost or written twice, so 67 orders must yield ids 1
        // to 67 once each.
        assertThat(lines.subList(1, lines.size()).stream().map(line -> Integer.valueOf(line.substring(1, line.indexOf('"', 1)))))
                .containsExactlyInAnyOrderElementsOf(IntStream.rangeClosed(1, count).boxed().collect(Collectors.toList()));
    }

    @Test
    void exportBelowTwentyOrdersOnOneThread() throws Exception {
        // Seven orders is below twenty, which the test name ties to a single-thread export.
        insertOrders(7);

        assertEveryOrderOnce(export(), 7);
    }

    @Test
    void exportOfTwentyOrdersOrMoreInSlices() throws Exception {
        // 67 orders is at least twenty, the case the test name ties to slices; the ids-once check
        // catches rows lost or repeated between slices.
        insertOrders(67);

        assertEveryOrderOnce(export(), 67);
    }

    @Test
    void exportToAFileThatCannotBeOpenedFailsTheTask() throws Exception {
        insertOrders(7);
        // The service's private CSV_FILE_PATH is swapped by reflection for a path under a folder
        // that does not exist. The finally block puts it back, so later tests sharing the Spring
        // context still write where expected.
        Object csvFilePath = ReflectionTestUtils.getField(service, "CSV_FILE_PATH");
        ReflectionTestUtils.setField(service, "CSV_FILE_PATH", "/no-such-folder/inner_exp_task_info");
        try {
            // State 2 marks the failed export.
            assertThat(exportAndAwaitTask()).containsEntry("task_state", "2");
        } finally {
            ReflectionTestUtils.setField(service, "CSV_FILE_PATH", csvFilePath);
        }
    }

    @Test
    void exportWithoutOrdersCreatesNoTask() {
        // With no orders the call still answers success, yet the task table stays empty, so no
        // task is created.
        DataExporterRspBo rsp = service.dataExporterReqBo(new DataExporterReqBo());

        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRespDesc()).isEqualTo("成功");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM inner_exp_task_info", Integer.class)).isZero();
    }
}
