/*
 * Public REST endpoints under /api/front/index, which WebAppConfig exempts from the login
 * interceptor. Each handler calls a service or IndexDao inside a try block. On failure it logs the
 * error and returns ResultUtil.error with the exception message; on success it wraps the data in
 * ResultUtil.success. Project, news and company data come from the shared backend services, while
 * LunBo images, hot projects and visitor messages go through IndexDao directly.
 */
package com.admin.front;

import com.admin.backend.service.CompanyService;
import com.admin.backend.service.EmployeeService;
import com.admin.backend.service.NewsService;
import com.admin.backend.service.ProjectService;
import com.admin.bean.Company;
import com.admin.bean.Employee;
import com.admin.bean.Message;
import com.admin.bean.News;
import com.admin.bean.Project;
import com.admin.common.Page;
import com.admin.common.Result;
import com.admin.common.ResultUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/front/index")
public class IndexController {
    private static final Logger LOGGER = LogManager.getLogger(IndexController.class);

    @Autowired
    private IndexDao indexDao;
    @Autowired
    private ProjectService projectService;
    @Autowired
    private NewsService newsService;
    @Autowired
    private CompanyService companyService;
    @Autowired
    private EmployeeService employeeService;


    /**
     * Returns only the image URLs, which IndexDao caps at the configured count.
     */
    @RequestMapping("/getLunBo")
    public Result getLunBo() {
        List<String> result = null;
        try {
            result = indexDao.getLunBoList();
        } catch (Exception e) {
            // Unlike the other handlers, this failure is logged at debug level, so it stays hidden
            // unless debug logging is on.
            LOGGER.debug("展示轮播图失败!", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("展示轮播图:{}", result);
        return ResultUtil.success(result);
    }

    /**
     * The dictionary rows come back as generic key-value maps straight from the DAO, with no
     * mapping to a bean.
     */
    @RequestMapping("/getProjectCategoryList")
    public Result getProjectCategoryList() {
        List<Map<String, Object>> result = null;
        try {
            result = projectService.getProjectCategoryList();
        } catch (Exception e) {
            LOGGER.error("获取作品分类字典失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("作品分类字典");
        return ResultUtil.success(result);
    }

    @RequestMapping("/getProjectTypeList")
    public Result getProjectTypeList() {
        List<Map<String, Object>> result = null;
        try {
            result = projectService.getProjectTypeList();
        } catch (Exception e) {
            LOGGER.error("获取产品分类字典失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("产品分类字典");
        return ResultUtil.success(result);
    }

    /**
     * Page and the filter strings are bound from request parameters. A missing filter arrives as
     * null and goes to the DAO as is. The Page the service returns replaces the bound one in the
     * response.
     */
    @RequestMapping("/getProjectList")
    public Result getProjectList(Page page, String category, String projectType, String name) {
        try {
            page = projectService.getProjectList(page, category, projectType, name);
        } catch (Exception e) {
            // With only two {} placeholders, Log4j treats the trailing exception as the throwable
            // and logs its stack trace instead of formatting it into the message.
            LOGGER.error("查询作品失败, 参数:[category:{},name:{}]", category, name, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("查询作品成功, 参数:[category:{},name:{}]", category, name);
        return ResultUtil.success(page);
    }

    @RequestMapping("/getProject")
    public Result getProject(String id) {
        Project result = null;
        try {
            result = projectService.getProject(id);
        } catch (Exception e) {
            LOGGER.error("获取作品详情失败,参数:[id:{}]", id, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("获取作品详情成功:{}", id);
        return ResultUtil.success(result);
    }

    /**
     * Hot projects are read through IndexDao, which also converts their dates to display strings,
     * rather than through ProjectService.
     */
    @RequestMapping("/getHotProject")
    public Result getHotProject() {
        List<Project> hotProjectList = null;
        try {
            hotProjectList = indexDao.getHotProject();
        } catch (Exception e) {
            LOGGER.error("获取热门作品失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("获取热门作品成功");
        return ResultUtil.success(hotProjectList);
    }

    @RequestMapping("/addMessage")
    public Result addMessage(Message message) {
        try {
            // The client's message fields are bound from request parameters, but createTime is
            // overwritten here in epoch seconds, so any value the client sent is replaced.
            message.setCreateTime(String.valueOf(new DateTime().getMillis() / 1000));
            indexDao.addMessage(message);
        } catch (Exception e) {
            LOGGER.error("添加留言失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("添加留言成功");
        // The success result carries no payload; the insert count from addMessage is ignored.
        return ResultUtil.success();
    }

    @RequestMapping("/getNews")
    public Result getNews(String id) {
        News result = null;
        try {
            result = newsService.getNews(id);
        } catch (Exception e) {
            LOGGER.error("新闻详情失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("新闻详情成功:{}", id);
        return ResultUtil.success(result);
    }

    @RequestMapping("/getNewsList")
    public Result getNewsList(Page page, String category) {
        Page result = null;
        try {
            result = newsService.getNewsList(page, category);
        } catch (Exception e) {
            LOGGER.error("新闻列表失败", e);
            return ResultUtil.error(e.getMessage());
        }
        // The log line records the incoming page parameter, not the Page that the service
        // returned.
        LOGGER.debug("新闻列表成功:[page:{}, category:{}]", page, category);
        return ResultUtil.success(result);
    }

    @RequestMapping("/getNewsCategoryList")
    public Result getNewsCategoryList() {
        List<Map<String, Object>> result = null;
        try {
            result = newsService.getNewsCategoryList();
        } catch (Exception e) {
            LOGGER.error("新闻类型失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("新闻类型成功");
        return ResultUtil.success(result);
    }

    /**
     * Two separate reads are merged into one map under the keys "company" and "employees". If
     * either read throws, the handler returns only the error and neither part is sent.
     */
    @RequestMapping("/getCompanyEmployee")
    public Result getCompanyEmployee() {
        Map<String, Object> result = new HashMap<>();
        try {
            Company company = companyService.getCompany();
            List<Employee> employees = employeeService.getEmployeeList();

            result.put("company", company);
            result.put("employees", employees);
        } catch (Exception e) {
            LOGGER.error("公司员工信息出错", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("公司员工信息");
        return ResultUtil.success(result);
    }
}
