/*
 * Service for admin users. loginUser forwards the submitted user to UserDao. updateUser takes the
 * current user from the session, copies only the non-blank name and password from the request onto
 * it, saves that object and returns it.
 */
package com.admin.backend.service;

import com.admin.backend.dao.UserDao;
import com.admin.bean.User;
import com.admin.util.SessionUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserService {
    @Autowired
    private UserDao userDao;


    public User loginUser(User user){
        return userDao.loginUser(user);
    }

    public User updateUser(User user) {
        User currentUser = SessionUtil.getCurrentUser();
        // A blank field keeps the existing value, so a request that sends only a new name leaves
        // the old password in place.
        if(StringUtils.isNotBlank(user.getName())){
            currentUser.setName(user.getName());
        }
        if(StringUtils.isNotBlank(user.getPassword())){
            currentUser.setPassword(user.getPassword());
        }
        userDao.updateUser(currentUser);
        return currentUser;
    }
}
