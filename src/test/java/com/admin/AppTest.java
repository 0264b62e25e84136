/*
 * Checks the application as a whole. It serves the index page over real HTTP and shows how the
 * login guard answers form and XMLHttpRequest calls. It also covers CORS for a listed and an
 * unlisted origin, and the admin user's login, changes and logout.
 */
package com.admin;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

/** Start, index view, login guard, CORS, admin user */
class AppTest extends ApiTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void startsAndShowsIndexPage() {
        // A real HTTP request to the random port rather than through MockMvc.
        ResponseEntity<String> page = rest.getForEntity("/", String.class);
        assertThat(page.getStatusCodeValue()).isEqualTo(200);
        assertThat(page.getBody()).contains("<html");
    }

    @Test
    void guardRefusesBackendWithoutSessionUser() throws Exception {
        // Without a session user, a form POST gets code 401 in the body. The same call marked as
        // XMLHttpRequest gets HTTP status 401 instead.
        call("/api/backend/company/getCompany").andExpect(jsonPath("$.code").value(401));
        mvc.perform(get("/api/backend/company/getCompany").header("X-Requested-With", "XMLHttpRequest"))
                .andExpect(status().isUnauthorized());
        // Front paths answer without a login.
        ok("/api/front/index/getNewsCategoryList");
        // Without a login, multiUpload answers code 500 rather than the guard's 401.
        call("/api/backend/file/multiUpload").andExpect(jsonPath("$.code").value(500));
    }

    @Test
    void corsAllowsListedOriginWithCredentials() throws Exception {
        // A listed origin is echoed back, with credentials allowed.
        mvc.perform(get("/api/front/index/getProjectTypeList").header("Origin", "http://site.example"))
                .andExpect(header().string("Access-Control-Allow-Origin", "http://site.example"))
                .andExpect(header().string("Access-Control-Allow-Credentials", "true"));
        // An unlisted origin gets no allow-origin header.
        mvc.perform(get("/api/front/index/getProjectTypeList").header("Origin", "http://other.example"))
                .andExpect(header().doesNotExist("Access-Control-Allow-Origin"));
    }

    @Test
    void userLogsInChangesNameAndPasswordAndLogsOut() throws Exception {
        // A wrong password answers code 500, and the session stays without a user.
        call("/api/backend/user/login", "account", "admin", "password", "wrong")
                .andExpect(jsonPath("$.code").value(500));
        login();
        ok("/api/backend/user/getCurrentUser").andExpect(jsonPath("$.data.account").value("admin"));
        // The answer carries the updated user, so its new name can be read at once.
        ok("/api/backend/user/updateUser", "name", "boss", "password", "secret")
                .andExpect(jsonPath("$.data.name").value("boss"));
        ok("/api/backend/user/loginOut");
        // After logout the session has no user, so the guard answers 401.
        call("/api/backend/user/getCurrentUser").andExpect(jsonPath("$.code").value(401));
        // Once the password has changed, the old one is refused and the new one logs in with the
        // new name.
        call("/api/backend/user/login", "account", "admin", "password", "admin123")
                .andExpect(jsonPath("$.code").value(500));
        ok("/api/backend/user/login", "account", "admin", "password", "secret")
                .andExpect(jsonPath("$.data.name").value("boss"));
    }
}
