/*
 * Base for the API tests. It boots the whole application with the test profile and injects MockMvc
 * and a JdbcTemplate for the same database. Each test instance has its own MockHttpSession, so a
 * login holds for all later calls within that test. Before each test the content tables are
 * emptied and the admin user is reset, and helpers post form fields, require code 200 and look up
 * row ids.
 */
package com.admin;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole program on a random port and through MockMvc, against the MariaDB database admin_web_test.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    /**
     * A new session per test instance. With JUnit's default per-method lifecycle, a login does not
     * carry over into the next test.
     */
    protected MockHttpSession session = new MockHttpSession();

    @BeforeEach
    void cleanData() {
        for (String table : new String[]{"tb_employee", "tb_lunbo", "tb_message", "tb_news", "tb_project"}) {
            // The table names come from the fixed array above and are concatenated into the
            // statement.
            jdbc.update("delete from " + table);
        }
        // Restores the name and password, since the user test changes both and every login helper
        // expects admin123.
        jdbc.update("update tb_user set name=?, password=? where id=1", "admin", "admin123");
    }

    /** posts the form fields name, value, ... in this test's session */
    protected ResultActions call(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).session(session);
        for (int i = 0; i < params.length; i += 2) {
            // Fields go in name and value pairs. An odd count makes params[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    protected ResultActions ok(String url, String... params) throws Exception {
        // Checks the code in the JSON body, not the HTTP status.
        return call(url, params).andExpect(jsonPath("$.code").value(200));
    }

    protected void login() throws Exception {
        ok("/api/backend/user/login", "account", "admin", "password", "admin123");
    }

    /** the id of the row of table whose column holds value */
    protected String id(String table, String column, String value) {
        // queryForObject throws when no row or more than one row matches. The table and column are
        // concatenated, so they must be known names.
        return jdbc.queryForObject("select id from " + table + " where " + column + "=?", String.class, value);
    }
}
