/*
 * Exercises the public handlers without a login. Data comes either straight from jdbc inserts or
 * from admin handlers called after a login. The session is then invalidated so that the front
 * calls run as a visitor. The last test calls the download helper directly on a temporary file.
 */
package com.admin;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.admin.util.FileUploadDownUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/** The public site's handlers, no login; what they read is written with the admin's handlers */
class FrontTest extends ApiTest {

    @Test
    void lunBoShowsUsedImagesBySequenceUpToTheCount() throws Exception {
        // Each row holds url, sequence and used; d.png has the highest sequence but is not in use.
        String[][] rows = {{"a.png", "1", "1"}, {"b.png", "3", "1"}, {"c.png", "2", "1"}, {"d.png", "9", "0"}};
        for (String[] row : rows) {
            // The cast makes the row's three strings the three bind values for the placeholders.
            jdbc.update("insert into tb_lunbo(url, sequence, used, createTime) values (?, ?, ?, 0)", (Object[]) row);
        }
        // Three rows are in use, but only two come back, highest sequence first: b (3), then c
        // (2), so a (1) drops out.
        ok("/api/front/index/getLunBo").andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0]").value("b.png"))
                .andExpect(jsonPath("$.data[1]").value("c.png"));
    }

    @Test
    void projectsAndTheirDictionariesAreShown() throws Exception {
        login();
        ok("/api/backend/project/addProject", "name", "villa", "category", "2", "projectType", "3");
        ok("/api/backend/project/addProject", "name", "office", "category", "3", "projectType", "1");
        // Drops the login, so the following calls go in as a visitor.
        session.invalidate();
        ok("/api/front/index/getProjectCategoryList").andExpect(jsonPath("$.data.length()").value(3));
        // The third type entry has id 3.
        ok("/api/front/index/getProjectTypeList").andExpect(jsonPath("$.data[2].id").value(3));
        ok("/api/front/index/getProjectList", "projectType", "3").andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.list[0].name").value("villa"));
        // category comes back as a number.
        ok("/api/front/index/getProject", "id", id("tb_project", "name", "office"))
                .andExpect(jsonPath("$.data.category").value(3));
    }

    @Test
    void onlyHotProjectsAreShownAsHot() throws Exception {
        login();
        // The finish date goes in as text and must come back as the same text.
        ok("/api/backend/project/addProject", "name", "hot one", "projectType", "1", "hot", "1", "finishTime", "2023-03-04");
        ok("/api/backend/project/addProject", "name", "cold one", "projectType", "1", "hot", "0");
        session.invalidate();
        ok("/api/front/index/getHotProject").andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].name").value("hot one"))
                .andExpect(jsonPath("$.data[0].finishTime").value("2023-03-04"));
    }

    @Test
    void visitorMessageReachesTheAdmin() throws Exception {
        // Posted with no login; the server fills createTime itself.
        ok("/api/front/index/addMessage", "content", "call me", "name", "visitor", "contact", "555");
        login();
        ok("/api/backend/message/getMessageList").andExpect(jsonPath("$.data.list[0].content").value("call me"))
                .andExpect(jsonPath("$.data.list[0].createTime").value(org.hamcrest.Matchers.startsWith("20")));
    }

    @Test
    void newsIsShown() throws Exception {
        login();
        ok("/api/backend/news/addNews", "title", "opening", "content", "we open", "category", "1");
        ok("/api/backend/news/addNews", "title", "trend", "content", "colours", "category", "2");
        session.invalidate();
        ok("/api/front/index/getNews", "id", id("tb_news", "title", "trend")).andExpect(jsonPath("$.data.content").value("colours"));
        ok("/api/front/index/getNewsList", "category", "1").andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.list[0].title").value("opening"));
        // The second news category has id 2.
        ok("/api/front/index/getNewsCategoryList").andExpect(jsonPath("$.data[1].id").value(2));
    }

    @Test
    void companyAndEmployeesInOneAnswer() throws Exception {
        login();
        ok("/api/backend/company/updateCompany", "companyBrief", "we design", "designConcept", "less", "teamBrief", "ten");
        ok("/api/backend/employee/addEmployee", "name", "bob", "position", "architect");
        session.invalidate();
        // One answer carries the company text under company and the staff list under employees.
        ok("/api/front/index/getCompanyEmployee").andExpect(jsonPath("$.data.company.companyBrief").value("we design"))
                .andExpect(jsonPath("$.data.employees[0].name").value("bob"));
    }

    @Test
    void downloadWritesAnExistingFileAsAttachment() throws Exception {
        Path file = Files.createTempFile("plan", ".txt");
        Files.write(file, "drawing".getBytes());
        MockHttpServletResponse response = new MockHttpServletResponse();
        // downloadFile writes the file into the response and returns true when the file exists.
        assertThat(new FileUploadDownUtil().downloadFile(response, file.toString())).isTrue();
        // The header carries only the file name, without its directory.
        assertThat(response.getHeader("Content-Disposition")).isEqualTo("attachment;fileName=" + file.getFileName());
        assertThat(response.getContentAsString()).isEqualTo("drawing");
        Files.delete(file);
        // Once the file is deleted, the same call returns false.
        assertThat(new FileUploadDownUtil().downloadFile(new MockHttpServletResponse(), file.toString())).isFalse();
    }
}
