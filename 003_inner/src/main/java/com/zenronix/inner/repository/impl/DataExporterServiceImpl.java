/*
 * Exports the orders matching a request as a CSV file, uploads it to Aliyun OSS, and records
 * progress on an export task. The request is copied into an OrdersPO and counted. If any rows
 * match, a task is created and executor opens one append-mode UTF-8 writer chain and writes the
 * header. It then submits either one job or MAX_POOL_SIZE slice jobs to the static pool. Each job
 * fetches its rows with getOrderList and hands them to addData, which writes through the
 * synchronized setCsv. A Redis counter keyed "taskId" plus the id then decides which job closes
 * the shared streams, uploads the file and marks the task done. dataExporterReqBo returns as soon
 * as the jobs are submitted, without waiting for them.
 */
package com.zenronix.inner.repository.impl;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.model.PutObjectRequest;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.inner.service.course.exception.BaseBusinessException;
import com.zenronix.inner.repository.busi.ExpTaskBusiService;
import com.zenronix.inner.repository.constant.CommonConstant;
import com.zenronix.inner.repository.dao.OrdersMapper;
import com.zenronix.inner.repository.po.OrdersAndTranPO;
import com.zenronix.inner.repository.po.OrdersPO;
import com.zenronix.inner.service.DataExporterService;
import com.zenronix.inner.service.course.bo.DataExporterReqBo;
import com.zenronix.inner.service.course.bo.DataExporterRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskCreateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskCreateRspBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateReqBo;
import com.zenronix.inner.service.course.bo.ExpTaskUpdateRspBo;
import com.zenronix.inner.service.course.constants.BaseRspConstant;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DataExporterServiceImpl implements DataExporterService {
    private static final Logger log = LoggerFactory.getLogger(DataExporterServiceImpl.class);

    /**
     * Supplies both the total count (getCheckBy) and each slice's rows (getTranList); both queries
     * are built from the same request fields.
     */
    @Autowired
    private OrdersMapper ordersMapper;
    /** 核心线程数量 */
    private static final int CORE_POOL_SIZE = 20;
    /** 最大线程数量,同时也是多线程导出时的分片数量 */
    private static final int MAX_POOL_SIZE = 20;

    /** 导出csv使用的线程池 */
    private static final ExecutorService EXECUTORSERVICE =
            new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    3000,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(10000),
                    new ThreadFactoryBuilder().setNameFormat("导出excel线程池").build(),
                    new ThreadPoolExecutor.AbortPolicy());

    /** 对象存储地域节点 */
    @Value("${oss.endpoint}")
    private String ENDPOINT;

    /** 对象存储key */
    @Value("${oss.accesskey}")
    private String ACCESS_KEY_ID;

    /** 对象存储密钥 */
    @Value("${oss.accessKeySecret}")
    private String ACCESS_KEY_SECRET;

    /** 桶名 */
    @Value("${oss.bucketName}")
    private String BUCKET_NAME;

    /**
     * Prefix for the OSS object key; upload prepends it to the local file path. A default applies
     * when the property is unset.
     */
    @Value("${oss.objectName:dic-hackthon/}")
    private String OBJECT_NAME;

    /**
     * Concatenated with the task id and ".csv" with no separator, so with the default value task
     * 42 writes inner_exp_task_info42.csv, relative to the working directory.
     */
    @Value("${csvFilePath:inner_exp_task_info}")
    private String CSV_FILE_PATH;
    /** 导出任务服务 */
    @Autowired
    private ExpTaskBusiService expTaskBusiService;
    /** redis客户端 */
    @Autowired
    private CacheClient cacheClient;
    /** redis计数完成值 */
    private static final String PROGRESS_DONE = "100";
    /** 判断值,当redis计数值达到100时一个csv写入结束 */
    private static final int PROGRESS_DONE_THRESHOLD = 100;

    /**
     * Counts the matching rows, creates a task only when there is at least one, and starts the
     * asynchronous export. A failed task creation surfaces as BaseBusinessException before any
     * file is opened.
     */
    @Override
    public DataExporterRspBo dataExporterReqBo(DataExporterReqBo dataExporterReqBo) {
        DataExporterRspBo dataExporterRspBo = new DataExporterRspBo();
        // The JSON round-trip copies every property whose name matches from the request into the
        // query object.
        OrdersPO ordersPO = JSONObject.parseObject(JSONObject.toJSONString(dataExporterReqBo),OrdersPO.class);
        // rowCount is the total number of matching rows. It sizes both the slicing and the fetch
        // ranges.
        int rowCount = ordersMapper.getCheckBy(ordersPO);
        // A zero or negative count returns success without creating a task, so the caller gets
        // nothing to track.
        if(rowCount <= 0){
            dataExporterRspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
            dataExporterRspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
            return dataExporterRspBo;
        }
        // 创建导出任务,后续按taskId更新任务状态
        ExpTaskCreateRspBo expTaskCreateRspBo = getExpTaskCreateRspBo();
        // executor only opens the file and submits jobs, so success here means the export started.
        // Later failures are recorded on the task, not in this response.
        executor(rowCount, dataExporterReqBo, expTaskCreateRspBo.getTaskId());
        dataExporterRspBo.setRespDesc(BaseRspConstant.RSP_DESC_SUCCESS);
        dataExporterRspBo.setRespCode(BaseRspConstant.RSP_CODE_SUCCESS);
        return dataExporterRspBo;
    }

    /**
     * 获取一个任务id
     *
     * @return {@code ExpTaskCreateRspBo }
     */
    private ExpTaskCreateRspBo getExpTaskCreateRspBo() {
        ExpTaskCreateReqBo expTaskCreateReqBo = new ExpTaskCreateReqBo();
        // Date's default toString is used, so the name depends on the JVM's locale and time zone.
        expTaskCreateReqBo.setFileName("订单列表导出" + new Date());
        ExpTaskCreateRspBo expTaskCreateRspBo = expTaskBusiService.createExpTask(expTaskCreateReqBo);
        // A non-success code stops the export before executor runs.
        if (!BaseRspConstant.RSP_CODE_SUCCESS.equals(expTaskCreateRspBo.getRespCode())) {
            throw new BaseBusinessException(expTaskCreateRspBo.getRespCode(), expTaskCreateRspBo.getRespDesc());
        }
        return expTaskCreateRspBo;
    }

    /**
     * 得到订单列表
     *
     * @param dataExporterReqBo 数据出口请求bo
     * @param limitStart limit start
     * @param limitEnd limit end
     * @return {@code List<OrdersAndTranPO> }
     */
    private List<OrdersAndTranPO> getOrderList(DataExporterReqBo dataExporterReqBo, int limitStart, int limitEnd){
        // Each call builds its own OrdersPO, so concurrent slice jobs never share the limits they
        // set on it.
        OrdersPO ordersPO = JSONObject.parseObject(JSONObject.toJSONString(dataExporterReqBo),OrdersPO.class);
        ordersPO.setLimitStart(limitStart);
        ordersPO.setLimitEnd(limitEnd);
        // Every slice query uses the same ordering, which lets ranges fetched by separate queries
        // line up with one another.
        ordersPO.setOrderBy("order_time DESC");
        return  ordersMapper.getTranList(ordersPO);
    }

    /**
     * 数据量判断并且执行线程
     */
    private void executor(int rowCount,DataExporterReqBo dataExporterReqBo, Long taskId) {
        // 文件路径
        String filePath = CSV_FILE_PATH+taskId+".csv";
        // The streams are opened once here and shared by every worker. They are closed inside
        // upload, or when a slice fails.
        FileOutputStream fileWriter=null;
        OutputStreamWriter outputStreamWriter=null;
        BufferedWriter bufferedWriter=null;
        // If any step of opening the chain fails, the task is set to FAIL below and no job is
        // submitted.
        try {
            // 以追加模式打开文件
            fileWriter = new FileOutputStream(filePath, true);
            // 以UTF-8编码写入
            outputStreamWriter = new OutputStreamWriter(fileWriter, StandardCharsets.UTF_8);
            // 缓冲字符输出流对象
            bufferedWriter = new BufferedWriter(outputStreamWriter);
            // 各分片写入数据前先写表头
            bufferedWriter.write("\"订单编码\",\"订单时间\",\"订单状态\",\"订单金额(元)\",\"用户编码\",\"用户名称\",\"商品编码\",\"商品名称\",\"商品原价\",\"商品促销价\"");
            // The header is written before any job is submitted, so it comes before every data row
            // written for this task.
            bufferedWriter.newLine();
        } catch (IOException e) {
            // 文件无法打开时任务置为失败,不启动写入线程
            e.printStackTrace();
            // No job exists yet, so a fresh update request is built for the failure status.
            ExpTaskUpdateReqBo expTaskUpdateReqBo = new ExpTaskUpdateReqBo();
            expTaskUpdateReqBo.setTaskId(taskId);
            expTaskUpdateReqBo.setTaskState(CommonConstant.TASK_STATE.FAIL);
            updateTask(expTaskUpdateReqBo);
            return;
        }

        // 总行数小于线程数量时单线程执行
        if (rowCount < MAX_POOL_SIZE) {
            // Example: rowCount 7 gives one job that fetches rows 1 to 7.
            singleExecute( dataExporterReqBo, rowCount, taskId, fileWriter, outputStreamWriter, bufferedWriter, filePath);
        } else {
            // 每个线程要执行的数据行数
            int rowsPerProcess = rowCount / MAX_POOL_SIZE;
            // Example: rowCount 1013 gives 1013 / 20 = 50 rows per slice. Slices 1 to 19 write 950
            // rows and slice 20 writes the remaining 63.
            moreExecute( dataExporterReqBo, rowsPerProcess,  rowCount, taskId, fileWriter, outputStreamWriter, bufferedWriter, filePath);
        }

    }

    /**
     * 多线程的情况下处理
     */
    private void moreExecute( DataExporterReqBo dataExporterReqBo, int rowsPerProcess,  int rowCount, Long taskId, FileOutputStream fileWriter, OutputStreamWriter outputStreamWriter, BufferedWriter bufferedWriter, String filePath) {
        // One update request is shared by all slice jobs. Whichever job finishes last, or fails,
        // sets the state and URL on it.
        ExpTaskUpdateReqBo expTaskUpdateReqBo = new ExpTaskUpdateReqBo();
        expTaskUpdateReqBo.setTaskId(taskId);
        for (int i = 1; i <= MAX_POOL_SIZE; i++) {
            int finalI = i;
            // With 20 core threads and a queue of 10000, concurrent exports queue behind one
            // another. Once the queue is full, AbortPolicy makes execute throw
            // RejectedExecutionException in the caller's thread.
            EXECUTORSERVICE.execute(() -> {
                // 最后一个线程处理剩余的全部行
                if (finalI == MAX_POOL_SIZE) {
                    // The last thread reads from its start offset through rowCount, so it picks up
                    // the remainder rows. getTranList reads rows limitStart to limitEnd, both
                    // counted from 1 and both included.
                    List<OrdersAndTranPO> dataList = getOrderList( dataExporterReqBo, (finalI - 1) * rowsPerProcess + 1 ,rowCount );
                    // Example: rowCount 1013 and rowsPerProcess 50 give slice 20 rows 951 to 1013,
                    // and nowRowsPerProcess is 63.
                    addData(finalI, rowsPerProcess, true, (rowCount - (finalI - 1) * rowsPerProcess), dataList, expTaskUpdateReqBo,false, fileWriter, outputStreamWriter, bufferedWriter, filePath);
                } else {
                    // Example: slice 3 with rowsPerProcess 50 fetches rows 101 to 150.
                    List<OrdersAndTranPO> dataList = getOrderList( dataExporterReqBo, (finalI - 1) * rowsPerProcess + 1, finalI * rowsPerProcess);
                    addData(finalI, rowsPerProcess, false, rowsPerProcess, dataList, expTaskUpdateReqBo,false, fileWriter, outputStreamWriter, bufferedWriter, filePath);
                }
            });
        }
    }

    /**
     * 单线程情况下的处理
     */
    private void singleExecute( DataExporterReqBo dataExporterReqBo, int rowCount, Long taskId, FileOutputStream fileWriter, OutputStreamWriter outputStreamWriter, BufferedWriter bufferedWriter, String filePath) {
        EXECUTORSERVICE.execute(() -> {
            ExpTaskUpdateReqBo expTaskUpdateReqBo = new ExpTaskUpdateReqBo();
            expTaskUpdateReqBo.setTaskId(taskId);
            List<OrdersAndTranPO> dataList = getOrderList( dataExporterReqBo, 1,rowCount );
            // The fetched size is passed as both slice size and row count, so exactly the fetched
            // rows are written. For 7 rows, startRow is 2 and endRow is 8. An empty list gives
            // endRow 1, so nothing is written and the header-only file still goes through upload.
            addData(1, dataList.size(), true, dataList.size(), dataList, expTaskUpdateReqBo,true, fileWriter, outputStreamWriter, bufferedWriter, filePath);
        });
    }

    /**
     * 更新任务的执行状态
     *
     * @param expTaskUpdateReqBo 任务更新请求
     */
    private void updateTask(ExpTaskUpdateReqBo expTaskUpdateReqBo) {
        // 更新任务状态
        ExpTaskUpdateRspBo expTaskUpdateRspBo = expTaskBusiService.updateExpTask(expTaskUpdateReqBo);
        // A failed status update throws, which ends the current job at this point.
        if (!BaseRspConstant.RSP_CODE_SUCCESS.equals(expTaskUpdateRspBo.getRespCode())) {
            throw new BaseBusinessException(expTaskUpdateRspBo.getRespCode(), expTaskUpdateRspBo.getRespDesc());
        }
    }

    /**
     * 写入文件
     *
     * @param myProcessId 线程号
     * @param rowsPerProcess 总共需要执行的行数/线程数
     * @param isLast 是否是最后一个线程,防止分配时漏处理
     * @param nowRowsPerProcess 本线程需要处理的行数
     * @param ordersPOList 要处理的数据
     * @param expTaskUpdateReqBo 文件上传后更新任务状态
     * @param single 是否单线程执行
     */
    private void addData(int myProcessId, int rowsPerProcess, boolean isLast, int nowRowsPerProcess, List<OrdersAndTranPO> ordersPOList, ExpTaskUpdateReqBo expTaskUpdateReqBo, boolean single, FileOutputStream fileWriter, OutputStreamWriter outputStreamWriter, BufferedWriter bufferedWriter, String filePath) {
        // Row numbers start at 2 because row 1 is the header. Example: rowsPerProcess 50, thread
        // 3 gives startRow 102 and endRow 151.
        int startRow = (myProcessId - 1) * rowsPerProcess + 2;
        int endRow;
        if (!isLast) {
            endRow = myProcessId * rowsPerProcess + 1;
        } else {
            // The last slice ends at its real size, so the remainder from the integer division is
            // included. Example: rowCount 1013, rowsPerProcess 50, thread 20 handles 63 rows, rows
            // 952 to 1014.
            endRow = (myProcessId - 1) * rowsPerProcess + nowRowsPerProcess + 1;
        }
        // setCsv reads one list element per row number. A slice whose query returns fewer rows
        // than its range therefore throws IndexOutOfBoundsException, and the catch below turns
        // that into FAIL.
        try {
            // 写入数据
            setCsv( ordersPOList, bufferedWriter, startRow, endRow);
            log.debug("Process " + myProcessId + " has finished writing to CSV file.");
            log.debug("expTaskUpdateReqBo"+expTaskUpdateReqBo);
            // 查询当前计数
            Object redisValue = cacheClient.getIncr("taskId"+expTaskUpdateReqBo.getTaskId());
            // When the counter read returns null or empty, the job skips completion entirely and
            // leaves the task state unchanged.
            if (ObjectUtil.isNotEmpty(redisValue)) {
                // 写入完成后判断是否全部完成,完成则上传oss
                if (single) {
                    // The single-job path uploads straight after writing, without consulting the
                    // counter threshold.
                    String uri = upload(fileWriter, outputStreamWriter,bufferedWriter,filePath);
                    // 上传完毕后,更改key 表示导出完毕
                    cacheClient.set("taskId" + expTaskUpdateReqBo.getTaskId(), PROGRESS_DONE);
                    expTaskUpdateReqBo.setTaskState(CommonConstant.TASK_STATE.DONE);
                    expTaskUpdateReqBo.setFileUrl(uri);
                    updateTask(expTaskUpdateReqBo);
                } else{
                    // Each of the MAX_POOL_SIZE (20) threads adds 5 to the counter that
                    // createExpTask started at 1, so it goes from 96 to 101 with the last slice's
                    // increment only: that thread alone reaches PROGRESS_DONE_THRESHOLD and
                    // uploads.
                    Long updateAfter = cacheClient.incrBy("taskId" + expTaskUpdateReqBo.getTaskId(),5L);
                    // The job that pushes the counter past the threshold is whichever finishes
                    // last in counter order, not necessarily slice 20. Its upload closes the
                    // streams that every job shares.
                    if (updateAfter >= PROGRESS_DONE_THRESHOLD) {
                        // 执行上传的逻辑,上传完毕后上传云地址到任务管理,并且更改任务状态
                        String uri = upload(fileWriter, outputStreamWriter,bufferedWriter,filePath);
                        // 上传完毕后,更改key 表示导出完毕
                        cacheClient.set("taskId" + expTaskUpdateReqBo.getTaskId(), PROGRESS_DONE);
                        expTaskUpdateReqBo.setTaskState(CommonConstant.TASK_STATE.DONE);
                        expTaskUpdateReqBo.setFileUrl(uri);
                        updateTask(expTaskUpdateReqBo);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // On a failure the shared file is closed and the task is set to state 2. Other slices
            // keep running, but the counter will not reach 100, so no upload happens.
            e.printStackTrace();
            // Closing the BufferedWriter also closes the OutputStreamWriter and FileOutputStream
            // beneath it. Any slice still to write then gets an IOException and takes this same
            // path.
            IoUtil.close(bufferedWriter);
            // 执行失败,更新状态为失败
            expTaskUpdateReqBo.setTaskState(CommonConstant.TASK_STATE.FAIL);
            updateTask(expTaskUpdateReqBo);
        }

    }

    /**
     * 设置csv,各分片共用一个写入流,一次写完一段,行与行不交错
     *
     * @param ordersPOList 设置集合
     * @param bufferedWriter 缓冲字符输出流对象
     * @param startRow 开始行号
     * @param endRow 结束行号
     * @throws IOException ioexception
     */
    private synchronized void setCsv(List<OrdersAndTranPO> ordersPOList, BufferedWriter bufferedWriter, int startRow, int endRow) throws IOException {
        // The lock is the service instance itself, so writes from every export running in this
        // bean are serialized, not only those going to one file. Row numbers only bound the loop:
        // endRow - startRow + 1 elements are read, starting at index 0.
        int i = 0;
        // 行号区间对应列表中从0开始的元素
        for (int row = startRow; row <= endRow; row++) {
            ArrayList<String> orderInfo = new ArrayList<>();
            // Concatenating with "" turns a null field into the text "null". Only orderTime gets
            // an empty cell when null.
            orderInfo.add(ordersPOList.get(i).getOrderId() + "");
            // 订单时间
            if (ordersPOList.get(i).getOrderTime() != null) {
                // 格式化日期对象
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //转换为日期和时间文本
                String dateString = formatter.format(ordersPOList.get(i).getOrderTime());
                orderInfo.add(dateString);
            } else {
                orderInfo.add("");
            }
            orderInfo.add(ordersPOList.get(i).getOrderStatus() + "");
            orderInfo.add(ordersPOList.get(i).getOrderAmount() + "");
            orderInfo.add(ordersPOList.get(i).getUserId() + "");
            orderInfo.add(ordersPOList.get(i).getUserName() + "");
            orderInfo.add(ordersPOList.get(i).getProductId() + "");
            orderInfo.add(ordersPOList.get(i).getProductName() + "");
            orderInfo.add(ordersPOList.get(i).getOriginalPrice() + "");
            orderInfo.add(ordersPOList.get(i).getPromotionPrice() + "");
            // 各字段加双引号(字段内的双引号写两遍),以逗号分隔
            bufferedWriter.write(orderInfo.stream().map(field -> "\"" + field.replace("\"", "\"\"") + "\"").collect(Collectors.joining(",")));
            // 写入换行符
            bufferedWriter.newLine();
            // i tracks the list index while row tracks the CSV line, so both advance together.
            i++;
        }
    }

    /**
     * 将文件上传到云空间
     *
     * @param fileWriter 文件的流
     * @param outputStreamWriter 流的转换
     * @param bufferedWriter 缓冲字符输出流对象
     * @param filePath 文件的路径
     * @return {@code String }
     * @throws IOException ioexception
     */
    private String upload(FileOutputStream fileWriter, OutputStreamWriter outputStreamWriter, BufferedWriter bufferedWriter, String filePath) throws IOException {
        // 关流
        bufferedWriter.close();
        // bufferedWriter.close has already flushed buffered rows and closed the wrapped streams,
        // so the file on disk is complete before OSS reads it. Closing the wrapped streams again
        // has no further effect.
        outputStreamWriter.close();
        fileWriter.close();
        // 创建OSSClient实例。
        OSS ossClient = new OSSClientBuilder().build(ENDPOINT, ACCESS_KEY_ID, ACCESS_KEY_SECRET);

        // The object key is the prefix followed by the local path, for example the prefix plus
        // inner_exp_task_info42.csv.
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, OBJECT_NAME + filePath, new File(filePath));
        try {
            // An exception from putObject propagates to addData's catch after shutdown has run.
            ossClient.putObject(request);
        } finally {
            // 关闭OSSClient。
            ossClient.shutdown();
        }
        // 文件上传成功返回url
        return "https://export-bucket.example/exports/" + filePath;
    }
}
