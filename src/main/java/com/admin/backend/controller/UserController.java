/*
 * Handles login, logout, current-user lookup and user updates under /api/backend/user. Login asks
 * UserService to check the submitted User and stores the returned User in the session through
 * SessionUtil. Logout and the current-user lookup read that session entry, so they depend on an
 * earlier successful login. Exceptions from the service or from SessionUtil are logged and
 * returned as an error Result with their message.
 */
package com.admin.backend.controller;

import com.admin.backend.service.UserService;
import com.admin.bean.User;
import com.admin.common.Result;
import com.admin.common.ResultUtil;
import com.admin.util.SessionUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户相关
 */
@RestController
@RequestMapping("/api/backend/user")
public class UserController {

    private static final Logger LOGGER = LogManager.getLogger(UserController.class);

    @Autowired
    private UserService userService;

    /**
     * 用户登录
     * @param user 用户对象
     * @return Result<User>
     */
    @RequestMapping(value = "/login")
    public Result loginUser(User user) {
        User login = null;
        try {
            // The session is set only after loginUser returns. If loginUser throws, the catch
            // returns an error and SessionUtil.setCurrentUser is never called.
            login = userService.loginUser(user);
            SessionUtil.setCurrentUser(login);
        } catch (Exception e) {
            LOGGER.error("用户登录失败, 参数:[user:{}]", user, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("用户登录成功：{}", login);
        return ResultUtil.success(login);
    }

    /**
     * 用户登出
     * @return Result
     */
    @RequestMapping(value = "/loginOut")
    public Result loginOut() {
        User user = null;
        try {
            user = SessionUtil.getCurrentUser();
            // Removal is skipped when no user is stored, so a logout without a stored user still
            // returns success.
            if (user != null) {
                SessionUtil.removeCurrentUser();
            }
        } catch (Exception e) {
            LOGGER.error("用户登出失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("用户登出成功:{}", user);
        return ResultUtil.success();
    }

    /**
     * 获取当前用户信息
     * @return Result<User>
     */
    @RequestMapping(value = "/getCurrentUser")
    public Result getCurrentUser() {
        User user = null;
        try {
            // The stored user is returned without a null check, so if SessionUtil.getCurrentUser
            // gives null, the response is a success whose data is null.
            user = SessionUtil.getCurrentUser();
        } catch (Exception e) {
            LOGGER.error("获取当前用户信息失败", e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("获取当前用户信息");
        return ResultUtil.success(user);
    }

    /**
     * 更改用户名或密码
     * @param user 用户对象
     * @return Result<User>
     */
    @RequestMapping(value = "/updateUser")
    public Result updateUser(User user) {
        User updateUser = null;
        try {
            // The updated User returned by the service is sent back; this method does not call
            // SessionUtil, so it does not replace the user stored at login.
            updateUser = userService.updateUser(user);
        } catch (Exception e) {
            LOGGER.error("更改用户名或密码失败, 参数:[user:{}]", user, e);
            return ResultUtil.error(e.getMessage());
        }
        LOGGER.debug("更改用户名或密码成功:{}", updateUser);
        return ResultUtil.success(updateUser);
    }
}
