/*
 * Integration tests that post JSON to the attachment-adding route on a random HTTP port and then
 * read the fsc_attachment table directly. One checks that each posted field lands in its
 * snake_case column with a 0000 success reply. The other checks that a request without
 * attachmentId gets a 500 carrying the validation message and writes no row.
 */
package com.zenronix.inner;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AttachmentRouteTest {

    private static final String ROUTE =
            "/OC_GROUP_DEV/3.0.0/com.zenronix.inner.dyc.oc.ability.service.WcsAttachmentAddAbilityService/addAttachment";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        // Emptying the table before each test keeps the id-101 lookup and the zero-row count free
        // of rows from earlier tests.
        jdbc.update("DELETE FROM fsc_attachment");
    }

    @Test
    void addAttachmentStoresEveryField() {
        Map<String, Object> body = Map.of("attachmentId", 101L, "attachmentType", 1, "attachmentName", "合同.pdf",
                "attachmentUrl", "http://files.local/101.pdf", "objType", 2, "objId", 301L, "fscOrderId", 401L);

        // A raw Map is the response type, so the test reads respCode, respDesc or message without
        // a response class.
        ResponseEntity<Map> rsp = rest.postForEntity(ROUTE, body, Map.class);

        assertThat(rsp.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(rsp.getBody()).containsEntry("respCode", "0000").containsEntry("respDesc", "成功");
        assertThat(jdbc.queryForMap("SELECT * FROM fsc_attachment WHERE attachment_id = 101"))
                .containsEntry("attachment_type", 1).containsEntry("attachment_name", "合同.pdf")
                .containsEntry("attachment_url", "http://files.local/101.pdf").containsEntry("obj_type", 2)
                .containsEntry("obj_id", 301L).containsEntry("fsc_order_id", 401L);
    }

    @Test
    void addAttachmentWithoutIdIsRefusedAndStoresNothing() {
        ResponseEntity<Map> rsp = rest.postForEntity(ROUTE, Map.of("attachmentName", "a.pdf"), Map.class);

        // A missing id surfaces as HTTP 500 with the message in the error body, not as a failure
        // code inside a 200 reply.
        assertThat(rsp.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        assertThat(rsp.getBody()).containsEntry("message", "新增附件入参附件id不能为空");
        // Zero rows shows the request was refused before anything was stored.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fsc_attachment", Integer.class)).isZero();
    }
}
