/*
 * Service over ProjectDao. On both insert and update it converts the finish time through
 * HansonUtil; on insert it also stamps the creation time. Before a project's hot flag is written
 * it calls cancelHot, so setting a project hot goes through that call first. Lookup, listing and
 * dictionary methods forward to the DAO unchanged.
 */
package com.admin.backend.service;

import com.admin.backend.dao.ProjectDao;
import com.admin.bean.Project;
import com.admin.common.Page;
import com.admin.util.HansonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("projectService")
public class ProjectService {
    @Autowired
    private ProjectDao projectDao;


    public int addProject(Project project) {
        // The finish time arrives as a string and is rewritten by convertString2Date before
        // storage; IndexDao.getHotProject applies convertDate2String when reading it back.
        project.setFinishTime(HansonUtil.convertString2Date(project.getFinishTime()));
        // Here the creation time comes from HansonUtil.getNow, not from the Joda epoch-seconds
        // calculation that NewsService and LunBoService use.
        project.setCreateTime(HansonUtil.getNow());
        return projectDao.addProject(project);
    }

    public int deleteProject(String id) {
        return projectDao.deleteProject(id);
    }

    public int updateProject(Project project) {
        project.setFinishTime(HansonUtil.convertString2Date(project.getFinishTime()));
        // Only the exact string "1" counts as hot; calling equals on the literal means a null hot
        // value simply skips the branch. cancelHot runs before updateProject, so the hot value
        // written by the update is the last write.
        if("1".equals(project.getHot())){
            projectDao.cancelHot(project.getId());
        }
        return projectDao.updateProject(project);
    }

    public Project getProject(String id) {
        return projectDao.getProject(id);
    }

    public Page getProjectList(Page page, String category, String projectType, String name) {
        return projectDao.getProjectList(page, category, projectType, name);
    }

    public List<Map<String, Object>> getProjectCategoryList() {
        return projectDao.getProjectCategoryList();
    }

    public List<Map<String, Object>> getProjectTypeList() {
        return projectDao.getProjectTypeList();
    }

    /**
     * Only the updateHotStatus row count is returned; the result of cancelHot is discarded.
     */
    public int updateHotStatus(Integer id) {
        projectDao.cancelHot(id);//清理之前的热门项目
        return projectDao.updateHotStatus(id);
    }
}
