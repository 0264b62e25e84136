/*
 * Lists and deletes messages under /api/backend/message through MessageService. Any exception
 * becomes an error Result carrying its message; otherwise the handler returns a success Result.
 */
package com.admin.backend.controller;

import com.admin.backend.service.MessageService;
import com.admin.common.Page;
import com.admin.common.Result;
import com.admin.common.ResultUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 留言相关
 */
@RestController
@RequestMapping("/api/backend/message")
public class MessageController {

    private static final Logger LOGGER = LogManager.getLogger(MessageController.class);

    @Autowired
    private MessageService messageService;

    /**
     * 获取留言列表
     * @param page 分页对象
     * @return Result<Page>
     */
    @RequestMapping(value = "/getMessageList")
    public Result getMessageList(Page page) {
        try {
            // The page parameter is reused. The bound request Page goes in, and the variable is
            // then overwritten with the Page the service returns, which is what the success Result
            // carries.
            page = messageService.getMessageList(page);
        } catch (Exception e) {
            LOGGER.error("获取留言列表出错",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("获取留言列表");
        return ResultUtil.success(page);
    }

    /**
     * 删除留言
     * @param id 留言主键id
     * @return Result
     */
    @RequestMapping(value = "/deleteMessage")
    public Result deleteMessage(String id) {
        try {
            // Deletion is by a String id bound from the request, and an absent id reaches the
            // service as null.
            messageService.deleteMessage(id);
        } catch (Exception e) {
            LOGGER.error("删除留言出错",e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("删除留言，参数：[id:{}]", id);
        return ResultUtil.success();
    }
}
