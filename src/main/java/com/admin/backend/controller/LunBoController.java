/*
 * Adds, deletes, lists by page and updates LunBo records under /api/backend/lunbo, delegating each
 * call to LunBoService. The error logs include the request argument: Log4j fills the {}
 * placeholder with the argument and treats the trailing Throwable as the logged exception, with
 * its stack trace. Every failure becomes an error Result carrying the exception message. On
 * success, the response is either an empty success Result or the Page produced by the service.
 */
package com.admin.backend.controller;

import com.admin.backend.service.LunBoService;
import com.admin.bean.LunBo;
import com.admin.common.Page;
import com.admin.common.Result;
import com.admin.common.ResultUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 轮播图controller
 */
@RestController
@RequestMapping("/api/backend/lunbo")
public class LunBoController {

    private static final Logger LOGGER = LogManager.getLogger(LunBoController.class);

    @Autowired
    private LunBoService lunBoService;

    /**
     * 添加轮播图
     * @param lunBo 轮播图图片
     * @return Result
     */
    @RequestMapping("/addLunBo")
    public Result addLunBo(LunBo lunBo) {
        try {
            // LunBo is filled from request parameters. updateLunBo binds the same type in the same
            // way, so add and update accept the same parameter names.
            lunBoService.addLunBo(lunBo);
        } catch (Exception e) {
            LOGGER.error("添加轮播图失败，参数:[lunBo:{}]", lunBo, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("添加轮播成功:{}", lunBo);
        return ResultUtil.success();
    }

    /**
     * 删除轮播图
     * @param id 轮播图主键ID
     * @return Result
     */
    @RequestMapping("/deleteLunBo")
    public Result deleteLunBo(String id) {
        try {
            // The id arrives as an optional String request parameter and reaches the service as
            // null when it is omitted.
            lunBoService.deleteLunBo(id);
        } catch (Exception e) {
            LOGGER.error("删除轮播图失败，参数:[id:{}]", id, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("删除轮播成功:{}", id);
        return ResultUtil.success();
    }

    /**
     * 获取轮播图列表
     * @param page 分页对象
     * @return Result<Page>
     */
    @RequestMapping("/getLunBoList")
    public Result getLunBoList(Page page) {
        Page lunBoList = null;
        try {
            // The response carries the Page returned by the service, not the Page bound from the
            // request; the debug line below logs the bound one.
            lunBoList = lunBoService.getLunBoList(page);
        } catch (Exception e) {
            LOGGER.error("获取轮播图列表失败，参数:[page:{}]" , page, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("获取轮播图列表成功:{}", page);
        return ResultUtil.success(lunBoList);
    }

    /**
     * 修改轮播图信息
     * @param lunBo 轮播图图片
     * @return Result
     */
    @RequestMapping("/updateLunBo")
    public Result updateLunBo(LunBo lunBo) {
        try {
            lunBoService.updateLunBo(lunBo);
        } catch (Exception e) {
            LOGGER.error("更新轮播图失败，参数:[lunBo:{}]" , lunBo, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("更新轮播图成功:{}", lunBo);
        return ResultUtil.success();
    }
}
