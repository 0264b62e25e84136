/*
 * Exposes project endpoints under /api/backend/project: create, delete, update, detail, a filtered
 * paged list, a hot-status change and two dictionary lookups. All handlers share one pattern: call
 * ProjectService in a try block; on an exception, log it and return an error Result with its
 * message; otherwise, log at debug level and return a success Result, carrying data where the
 * service returns some. The listing reassigns its page parameter to the Page the service returns,
 * and both dictionary calls return lists of maps.
 */
package com.admin.backend.controller;

import com.admin.backend.service.ProjectService;
import com.admin.bean.Project;
import com.admin.common.Page;
import com.admin.common.Result;
import com.admin.common.ResultUtil;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 作品相关
 */
@RestController
@RequestMapping("/api/backend/project")
public class ProjectController {

    private static final Logger LOGGER = LogManager.getLogger(ProjectController.class);

    @Autowired
    private ProjectService projectService;

    /**
     * 添加作品
     * @param project 作品信息
     * @return Result
     */
    @RequestMapping(value = "/addProject")
    public Result addProject(Project project) {
        try {
            // Project is bound from request parameters as a model attribute. updateProject binds
            // the same type, so both accept the same field names.
            projectService.addProject(project);
        } catch (Exception e) {
            LOGGER.error("添加作品失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("添加作品成功:{}",project);
        return ResultUtil.success();
    }

    /**
     * 删除作品
     * @param id 作品主键ID
     * @return Result
     */
    @RequestMapping(value = "/deleteProject")
    public Result deleteProject(String id) {
        try {
            // id is a String here and in getProject, while updateHotStatus binds it as an Integer.
            projectService.deleteProject(id);
        } catch (Exception e) {
            LOGGER.error("删除作品失败, 参数：[id:{}]", id, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("删除作品成功, 参数：[id:{}]", id);
        return ResultUtil.success();
    }

    /**
     * 修改作品信息
     * @param project 作品信息
     * @return Result
     */
    @RequestMapping(value = "/updateProject")
    public Result updateProject(Project project) {
        try {
            projectService.updateProject(project);
        } catch (Exception e) {
            LOGGER.error("修改作品失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("修改作品成功:{}",project);
        return ResultUtil.success();
    }

    /**
     * 获取作品详情
     * @param id 作品主键ID
     * @return Result
     */
    @RequestMapping(value = "/getProject")
    public Result getProject(String id) {
        Project project = null;
        try {
            project = projectService.getProject(id);
        } catch (Exception e) {
            LOGGER.error("获取作品详情失败,参数:[id:{}]",id,e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("获取作品详情成功:{}",id);
        return ResultUtil.success(project);
    }

    /**
     * 获取作品列表
     * @param page 分页对象
     * @param category 作品分类
     * @param projectType 作品类型
     * @param name 作品名称
     * @return Result
     */
    @RequestMapping(value = "/getProjectList")
    public Result getProjectList(Page page, String category, String projectType, String name) {
        try {
            // All three filters are optional request parameters passed through unchanged, so any
            // one that is omitted arrives as null and its handling is left to the service. The
            // returned Page replaces the bound one and is what the response carries.
            page = projectService.getProjectList(page, category, projectType, name);
        } catch (Exception e) {
            LOGGER.error("查询作品失败, 参数:[category:{},name:{}]", category, name, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("查询作品成功, 参数:[category:{},name:{}]", category, name);
        return ResultUtil.success(page);
    }

    /**
     * 更改作品热门状态
     * @param id 作品主键ID
     * @return Result
     */
    @RequestMapping(value = "/updateHotStatus")
    public Result updateHotStatus(Integer id){
        try {
            // Because id is an Integer, Spring converts the parameter before this method runs. A
            // non-numeric value is rejected by that conversion, so this catch never sees it, while
            // a missing id arrives as null.
            projectService.updateHotStatus(id);
        } catch (Exception e) {
            LOGGER.error("更改作品热门状态失败, 参数:[id:{}]", id, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("更改作品热门状态成功, 参数:[id:{}]", id);
        return ResultUtil.success();
    }

    /**
     * 获取作品分类字典
     * @return Result<List>
     */
    @RequestMapping(value = "/getProjectCategoryList")
    public Result getProjectCategoryList(){
        List<Map<String, Object>> list = null;
        try {
            // The category dictionary and the type dictionary below come from separate service
            // calls, and each list is returned unchanged.
            list = projectService.getProjectCategoryList();
        } catch (Exception e) {
            LOGGER.error("获取作品分类字典失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("作品分类字典");
        return ResultUtil.success(list);
    }

    /**
     * 获取产品分类字典
     * @return Result<List>
     */
    @RequestMapping(value = "/getProjectTypeList")
    public Result getProjectTypeList(){
        List<Map<String, Object>> list = null;
        try {
            list = projectService.getProjectTypeList();
        } catch (Exception e) {
            LOGGER.error("获取产品分类字典失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("产品分类字典");
        return ResultUtil.success(list);
    }

}
