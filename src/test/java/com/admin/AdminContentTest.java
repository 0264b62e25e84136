/*
 * Exercises the admin handlers with a logged-in session. Each test writes through the handlers,
 * reads back through the list or get handlers, and checks the JSON or, at times, the table rows
 * through jdbc. The base class empties the content tables before each test, so counts and first
 * positions start from nothing. Files are checked on disk and over the /upload/ path.
 */
package com.admin;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;

/** The admin handlers after login */
class AdminContentTest extends ApiTest {

    /**
     * The upload directory; the file name is appended directly, so the value has to end with a
     * path separator.
     */
    @Value("${admin_web.file_upload_path}")
    private String uploadPath;

    @BeforeEach
    void logIn() throws Exception {
        login();
    }

    @Test
    void companyIsUpdatedAndRead() throws Exception {
        // Sends all three company fields but checks only two of them.
        ok("/api/backend/company/updateCompany", "companyBrief", "brief", "designConcept", "concept", "teamBrief", "team");
        ok("/api/backend/company/getCompany").andExpect(jsonPath("$.data.companyBrief").value("brief"))
                .andExpect(jsonPath("$.data.teamBrief").value("team"));
    }

    @Test
    void employeeIsAddedUpdatedListedAndDeleted() throws Exception {
        ok("/api/backend/employee/addEmployee", "name", "ann", "position", "designer");
        // createTime comes back as date and time text even though the request never sent it.
        ok("/api/backend/employee/getEmployeeList")
                .andExpect(jsonPath("$.data[0].createTime").value(matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
        // The add handler's answer is not used for the id, which is looked up by name in the table
        // instead.
        String id = id("tb_employee", "name", "ann");
        ok("/api/backend/employee/updateEmployee", "id", id, "name", "ann", "position", "leader");
        ok("/api/backend/employee/getEmployeeList").andExpect(jsonPath("$.data[0].position").value("leader"));
        ok("/api/backend/employee/deleteEmployee", "id", id);
        // Zero after the delete, because this was the only employee.
        ok("/api/backend/employee/getEmployeeList").andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void filesAreUploadedAndServed() throws Exception {
        // A 3 by 2 pixel image, whose width and height show up in the stored name as _3-2.
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String answer = mvc.perform(multipart("/api/backend/file/upload")
                .file(new MockMultipartFile("file", "a.png", "image/png", png.toByteArray())))
                .andReturn().getResponse().getContentAsString();
        String name = JsonPath.read(answer, "$.data");
        // 32 hex characters, then the size for an image, then the original extension.
        assertThat(name).matches("[0-9a-f]{32}_3-2\\.png");
        assertThat(new File(uploadPath + name)).exists();
        // The file is served back under /upload/ with the same bytes that were sent.
        mvc.perform(get("/upload/" + name)).andExpect(content().bytes(png.toByteArray()));
        // An empty file is refused with code 500.
        mvc.perform(multipart("/api/backend/file/upload").file(new MockMultipartFile("file", "e.txt", "text/plain", new byte[0])))
                .andExpect(jsonPath("$.code").value(500));

        // Two parts under the same name "file". Non-image files get the 32-hex name and their
        // extension, with no size part.
        mvc.perform(multipart("/api/backend/file/multiUpload")
                .file(new MockMultipartFile("file", "a.txt", "text/plain", "a".getBytes()))
                .file(new MockMultipartFile("file", "b.txt", "text/plain", "b".getBytes())))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[1]").value(matches("[0-9a-f]{32}\\.txt")));
        // A multi-upload with no file parts answers code 500.
        mvc.perform(multipart("/api/backend/file/multiUpload")).andExpect(jsonPath("$.code").value(500));
    }

    @Test
    void lunBoIsAddedUpdatedPagedAndDeleted() throws Exception {
        // Three rows that all start with sequence 1 and are not in use.
        for (String url : new String[]{"a.png", "b.png", "c.png"}) {
            ok("/api/backend/lunbo/addLunBo", "url", url, "sequence", "1", "used", "0");
        }
        String id = id("tb_lunbo", "url", "b.png");
        ok("/api/backend/lunbo/updateLunBo", "id", id, "url", "b2.png", "sequence", "2", "used", "1");
        // totalCount counts all 3 rows while the page holds 2. The updated row with sequence 2
        // comes first, so the list orders by sequence from highest.
        ok("/api/backend/lunbo/getLunBoList", "pageSize", "2").andExpect(jsonPath("$.data.totalCount").value(3))
                .andExpect(jsonPath("$.data.list.length()").value(2))
                .andExpect(jsonPath("$.data.list[0].url").value("b2.png"));
        ok("/api/backend/lunbo/deleteLunBo", "id", id);
        ok("/api/backend/lunbo/getLunBoList").andExpect(jsonPath("$.data.totalCount").value(2));
    }

    @Test
    void messagesArePagedNewestFirstAndDeleted() throws Exception {
        for (int time : new int[]{100, 300, 200}) {
            // Inserted straight into the table with numeric createTime values out of order, to
            // show that the list sorts by time and not by insertion.
            jdbc.update("insert into tb_message(content, name, createTime) values (?, ?, ?)", "hi", "m" + time, time);
        }
        // Newest first: 300, then 200.
        ok("/api/backend/message/getMessageList", "pageSize", "2").andExpect(jsonPath("$.data.totalCount").value(3))
                .andExpect(jsonPath("$.data.list[0].name").value("m300"))
                .andExpect(jsonPath("$.data.list[1].name").value("m200"));
        // Page 2 of size 2 has offset 2, so it starts with the third row, m100.
        ok("/api/backend/message/getMessageList", "pageSize", "2", "pageNum", "2")
                .andExpect(jsonPath("$.data.list[0].name").value("m100"));
        ok("/api/backend/message/deleteMessage", "id", id("tb_message", "name", "m300"));
        ok("/api/backend/message/getMessageList").andExpect(jsonPath("$.data.totalCount").value(2));
    }

    @Test
    void newsIsAddedUpdatedReadListedByCategoryAndDeleted() throws Exception {
        ok("/api/backend/news/addNews", "title", "n1", "content", "c1", "category", "1");
        ok("/api/backend/news/addNews", "title", "n2", "content", "c2", "category", "2");
        String id = id("tb_news", "title", "n1");
        ok("/api/backend/news/updateNews", "id", id, "title", "n1x", "content", "c1x", "category", "1");
        ok("/api/backend/news/getNews", "id", id).andExpect(jsonPath("$.data.content").value("c1x"));
        // Only the article in category 2 counts.
        ok("/api/backend/news/getNewsList", "category", "2").andExpect(jsonPath("$.data.totalCount").value(1))
                .andExpect(jsonPath("$.data.list[0].title").value("n2"));
        // Two news categories, whatever articles exist.
        ok("/api/backend/news/getNewsCategoryList").andExpect(jsonPath("$.data.length()").value(2));
        ok("/api/backend/news/deleteNews", "id", id);
        ok("/api/backend/news/getNewsList").andExpect(jsonPath("$.data.totalCount").value(1));
    }

    @Test
    void projectIsAddedUpdatedReadFilteredAndDeleted() throws Exception {
        ok("/api/backend/project/addProject", "name", "house", "category", "1", "projectType", "1", "finishTime", "2024-05-06");
        ok("/api/backend/project/addProject", "name", "shop", "category", "2", "projectType", "2", "finishTime", "2024-01-02");
        String id = id("tb_project", "name", "house");
        long seconds = LocalDate.of(2024, 5, 6).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        // The date text is stored as epoch seconds of local midnight, computed here in the same
        // system default zone.
        assertThat(jdbc.queryForObject("select finishTime from tb_project where id=?", Long.class, id)).isEqualTo(seconds);
        ok("/api/backend/project/getProject", "id", id).andExpect(jsonPath("$.data.finishTime").value("2024-05-06"));
        ok("/api/backend/project/updateProject", "id", id, "name", "big house", "category", "1", "projectType", "1", "finishTime", "2024-06-07");
        ok("/api/backend/project/getProject", "id", id).andExpect(jsonPath("$.data.name").value("big house"))
                .andExpect(jsonPath("$.data.finishTime").value("2024-06-07"));
        // Each filter alone matches one row. The name filter matches part of a name: "ouse" finds
        // "big house" but not "shop".
        for (String[] filter : new String[][]{{"category", "2"}, {"projectType", "2"}, {"name", "ouse"}}) {
            ok("/api/backend/project/getProjectList", filter).andExpect(jsonPath("$.data.totalCount").value(1));
        }
        ok("/api/backend/project/getProjectList", "name", "big").andExpect(jsonPath("$.data.list[0].name").value("big house"));
        // The category and type lists have three entries each, independent of the stored works.
        ok("/api/backend/project/getProjectCategoryList").andExpect(jsonPath("$.data.length()").value(3));
        ok("/api/backend/project/getProjectTypeList").andExpect(jsonPath("$.data.length()").value(3));
        ok("/api/backend/project/deleteProject", "id", id);
        ok("/api/backend/project/getProjectList").andExpect(jsonPath("$.data.totalCount").value(1));
    }

    @Test
    void oneHotProjectPerProjectType() throws Exception {
        // Works a and b have type 1 and c has type 2, and none starts hot.
        for (String[] project : new String[][]{{"a", "1"}, {"b", "1"}, {"c", "2"}}) {
            ok("/api/backend/project/addProject", "name", project[0], "projectType", project[1], "hot", "0");
        }
        ok("/api/backend/project/updateHotStatus", "id", id("tb_project", "name", "a"));
        ok("/api/backend/project/updateHotStatus", "id", id("tb_project", "name", "c"));
        // Making b hot clears a, which has the same type 1, and leaves c of type 2 alone.
        ok("/api/backend/project/updateHotStatus", "id", id("tb_project", "name", "b"));
        assertThat(hotNames()).containsExactly("b", "c");
        // Flipping b again turns it off, and nothing else becomes hot.
        ok("/api/backend/project/updateHotStatus", "id", id("tb_project", "name", "b"));
        assertThat(hotNames()).containsExactly("c");
        ok("/api/backend/project/updateHotStatus", "id", id("tb_project", "name", "b"));
        // b is hot again before this update. Setting hot to 1 through updateProject on a clears b
        // as well, so the rule also holds outside updateHotStatus.
        ok("/api/backend/project/updateProject", "id", id("tb_project", "name", "a"), "name", "a", "projectType", "1", "hot", "1");
        assertThat(hotNames()).containsExactly("a", "c");
    }

    private List<String> hotNames() {
        // Sorted by name so that containsExactly can check a fixed order.
        return jdbc.queryForList("select name from tb_project where hot=1 order by name", String.class);
    }

    /**
     * A Hamcrest regex matcher, so jsonPath values can be checked against a pattern.
     */
    private static org.hamcrest.Matcher<String> matches(String regex) {
        return org.hamcrest.Matchers.matchesPattern(regex);
    }
}
