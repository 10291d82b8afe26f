/*
 * Tests the export task lifecycle kept in inner_exp_task_info and Redis. Creating a task stores a
 * row in state 0 with a creation time and sets the Redis key taskId plus the id to 1. Updating
 * with a final state stamps finish_time, stores the state and URL and removes that key. A missing
 * taskId or taskState is refused with code 0001 and changes nothing. Listing pages tasks newest
 * first, with a state text and a progress figure: the Redis counter while running, 100 when done,
 * 0 when failed.
 */
package com.zenronix.inner;

import static org.assertj.core.api.Assertions.assertThat;

import com.zenronix.inner.service.ExpTaskService;
import com.zenronix.inner.service.course.bo.ExpTaskCreateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskInfoBo;
import com.zenronix.inner.service.course.bo.ExpTaskListReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskListRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateRspBo;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExpTaskServiceTest {

    @Autowired
    private ExpTaskService expTaskService;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM inner_exp_task_info");
    }

    private Long create(String fileName) {
        ExpTaskCreateReqBo reqBo = new ExpTaskCreateReqBo();
        reqBo.setFileName(fileName);
        // createExpTask answers the new task's id, which every later lookup and Redis key uses.
        var rsp = expTaskService.createExpTask(reqBo);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        return rsp.getTaskId();
    }

    private ExpTaskUpdateRspBo update(Long taskId, String taskState, String fileUrl) {
        ExpTaskUpdateReqBo reqBo = new ExpTaskUpdateReqBo();
        reqBo.setTaskId(taskId);
        reqBo.setTaskState(taskState);
        reqBo.setFileUrl(fileUrl);
        return expTaskService.updateExpTask(reqBo);
    }

    private Map<String, Object> row(Long taskId) {
        return jdbc.queryForMap("SELECT * FROM inner_exp_task_info WHERE task_id = ?", taskId);
    }

    @Test
    void createStoresRunningTasksWithTheirCounter() throws InterruptedException {
        Long first = create("a.csv");
        // A short pause between the two creations; the test then requires distinct ids.
        Thread.sleep(5);
        Long second = create("b.csv");

        assertThat(first).isNotEqualTo(second);
        for (Long taskId : new Long[]{first, second}) {
            assertThat(row(taskId)).containsEntry("task_state", "0").containsKey("create_time");
            assertThat(row(taskId).get("create_time")).isNotNull();
            // Each new task starts its Redis counter at 1.
            assertThat(redis.opsForValue().get("taskId" + taskId)).isEqualTo("1");
        }
        assertThat(row(second)).containsEntry("file_name", "b.csv");
    }

    @Test
    void updateClosesTasksAsDoneOrFailed() {
        Long done = create("done.csv");
        Long failed = create("failed.csv");

        assertThat(update(done, "1", "http://files.local/done.csv").getRespCode()).isEqualTo("0000");
        // State 9 is sent for the failed task, and the row assertions expect it stored as 2.
        assertThat(update(failed, "9", null).getRespCode()).isEqualTo("0000");

        assertThat(row(done)).containsEntry("task_state", "1").containsEntry("file_name", "done.csv")
                .containsEntry("file_url", "http://files.local/done.csv");
        // finish_time is stamped for a completed task as well as a failed one.
        assertThat(row(done).get("finish_time")).isNotNull();
        assertThat(row(failed)).containsEntry("task_state", "2").containsEntry("file_url", null);
        assertThat(row(failed).get("finish_time")).isNotNull();
        // Both final states delete the task's Redis key.
        assertThat(redis.hasKey("taskId" + done)).isFalse();
        assertThat(redis.hasKey("taskId" + failed)).isFalse();
    }

    @Test
    void updateWithoutTaskIdOrStateWritesNothing() {
        Long taskId = create("x.csv");

        ExpTaskUpdateRspBo noId = update(null, "1", null);
        ExpTaskUpdateRspBo noState = update(taskId, null, null);

        // Each missing field is refused with code 0001 and its own message.
        assertThat(noId.getRespCode()).isEqualTo("0001");
        assertThat(noId.getRespDesc()).isEqualTo("任务ID不能为空");
        assertThat(noState.getRespCode()).isEqualTo("0001");
        assertThat(noState.getRespDesc()).isEqualTo("任务状态不能为空");
        // The row stays in state 0 with no finish time and the counter stays at 1, so a refused
        // update touches neither store.
        assertThat(row(taskId)).containsEntry("task_state", "0").containsEntry("finish_time", null);
        assertThat(redis.opsForValue().get("taskId" + taskId)).isEqualTo("1");
    }

    @Test
    void listPagesNewestFirstWithEachStateProgress() throws InterruptedException {
        Long failed = create("failed.csv");
        // Pauses give each task a later creation time, which fixes the newest-first order the list
        // assertions rely on.
        Thread.sleep(5);
        Long done = create("done.csv");
        Thread.sleep(5);
        Long running = create("running.csv");
        Thread.sleep(5);
        Long newest = create("newest.csv");
        update(failed, "2", null);
        update(done, "1", "http://files.local/done.csv");
        // Adds 40 to the running task's counter of 1, so its progress reads 41.
        redis.opsForValue().increment("taskId" + running, 40);

        ExpTaskListReqBo reqBo = new ExpTaskListReqBo();
        reqBo.setPageNo(1);
        reqBo.setPageSize(3);
        // Four tasks at three per page: page one holds the three newest, page two the oldest, and
        // total is 2 pages.
        ExpTaskListRspBo firstPage = expTaskService.getExpTaskList(reqBo);
        reqBo.setPageNo(2);
        ExpTaskListRspBo secondPage = expTaskService.getExpTaskList(reqBo);

        assertThat(firstPage.getRespCode()).isEqualTo("0000");
        assertThat(firstPage.getPageNo()).isEqualTo(1);
        assertThat(firstPage.getTotal()).isEqualTo(2);
        assertThat(firstPage.getRecordsTotal()).isEqualTo(4);
        assertThat(firstPage.getRows()).extracting(ExpTaskInfoBo::getTaskId).containsExactly(newest, running, done);
        assertThat(firstPage.getRows()).extracting(ExpTaskInfoBo::getTaskStateStr).containsExactly("进行中", "进行中", "已完成");
        // Newest still shows its initial counter of 1, running shows 41, and done shows 100 from
        // its state, not from Redis.
        assertThat(firstPage.getRows()).extracting(ExpTaskInfoBo::getPercentomplete).containsExactly(1L, 41L, 100L);
        assertThat(secondPage.getPageNo()).isEqualTo(2);
        assertThat(secondPage.getRows()).singleElement().satisfies(task -> {
            assertThat(task.getTaskId()).isEqualTo(failed);
            assertThat(task.getTaskStateStr()).isEqualTo("导出失败");
            // The failed task shows progress 0 and 导出失败 after its key was removed.
            assertThat(task.getPercentomplete()).isZero();
        });
    }
}
