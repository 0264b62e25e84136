/*
 * Serves the news endpoints under /api/backend/news: add, delete, update, fetch one by id, a paged
 * list filtered by category, and the list of categories. Each handler delegates to NewsService
 * inside a try block. An exception is logged and answered with an error Result holding its
 * message; a normal return is logged at debug level and wrapped in a success Result. The
 * @RequestMapping annotations name no HTTP method, so each path accepts any method.
 */
package com.admin.backend.controller;

import com.admin.backend.service.NewsService;
import com.admin.bean.News;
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
 * 新闻相关
 */
@RestController
@RequestMapping("/api/backend/news")
public class NewsController {

    private static final Logger LOGGER = LogManager.getLogger(NewsController.class);

    @Autowired
    private NewsService newsService;

    /**
     * 添加新闻
     * @param news 新闻信息
     * @return Result
     */
    @RequestMapping(value = "/addNews")
    public Result addNews(News news) {
        try {
            // Spring fills News from request parameters. updateNews uses the same binding, so add
            // and update accept the same parameter set.
            newsService.addNews(news);
        } catch (Exception e) {
            LOGGER.error("添加新闻失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("添加新闻成功:{}", news);
        return ResultUtil.success();
    }

    /**
     * 删除新闻
     * @param id 新闻主键ID
     * @return Result
     */
    @RequestMapping(value = "/deleteNews")
    public Result deleteNews(String id) {
        try {
            newsService.deleteNews(id);
        } catch (Exception e) {
            LOGGER.error("删除新闻失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("删除新闻成功:{}", id);
        return ResultUtil.success();
    }

    /**
     * 修改新闻
     * @param news 新闻信息
     * @return Result
     */
    @RequestMapping(value = "/updateNews")
    public Result updateNews(News news) {
        try {
            newsService.updateNews(news);
        } catch (Exception e) {
            LOGGER.error("修改新闻失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("修改新闻成功:{}",news);
        return ResultUtil.success();
    }

    /**
     * 获取新闻详情
     * @param id 新闻主键ID
     * @return Result<News>
     */
    @RequestMapping(value = "/getNews")
    public Result getNews(String id) {
        News news = null;
        try {
            // Whatever the service returns for this id, including null, is sent as the success
            // payload, so a lookup that finds nothing is not turned into an error here.
            news = newsService.getNews(id);
        } catch (Exception e) {
            LOGGER.error("新闻详情失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("新闻详情成功:{}", id);
        return ResultUtil.success(news);
    }

    /**
     * 获取新闻列表
     * @param page 分页对象
     * @param category 新闻类型
     * @return Result<Page>
     */
    @RequestMapping(value = "/getNewsList")
    public Result getNewsList(Page page, String category) {
        Page list = null;
        try {
            // page and category are both bound from the request. category is a plain optional
            // parameter, so omitting it passes null to the service.
            list = newsService.getNewsList(page, category);
        } catch (Exception e) {
            LOGGER.error("新闻列表失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("新闻列表成功:[page:{}, category:{}]", page, category);
        return ResultUtil.success(list);
    }

    /**
     * 获取新闻类型
     * @return Result<List>
     */
    @RequestMapping(value = "/getNewsCategoryList")
    public Result getNewsCategoryList() {
        List<Map<String, Object>> list = null;
        try {
            // Categories come back as a list of maps, so the keys in each entry are set by the
            // service, not by this controller.
            list = newsService.getNewsCategoryList();
        } catch (Exception e) {
            LOGGER.error("新闻类型失败",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("新闻类型成功");
        return ResultUtil.success(list);
    }
}
