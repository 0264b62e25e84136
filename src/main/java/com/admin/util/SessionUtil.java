/*
 * Keeps the logged-in User in the HTTP session of the current request under
 * SysConstant.SESSION_USER. Setting it at login, reading it per call and removing it at logout all
 * go through the same lookup. All three work only on a thread that is handling a request.
 */
package com.admin.util;

import com.admin.base.SysConstant;
import com.admin.bean.User;

import javax.servlet.http.HttpSession;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class SessionUtil {

	/**
	 * 当前请求的session
	 * @return
	 */
	private static HttpSession getSession() {
		// currentRequestAttributes throws IllegalStateException when no request is bound to the
		// thread. getSession() with no argument creates a session if none exists yet.
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getSession();
	}

	public static void setCurrentUser(User user) {
		getSession().setAttribute(SysConstant.SESSION_USER, user);
	}

	public static User getCurrentUser() {
		// null when nobody has logged in in this session or after removeCurrentUser.
		return (User) getSession().getAttribute(SysConstant.SESSION_USER);
	}

	public static void removeCurrentUser() {
		getSession().removeAttribute(SysConstant.SESSION_USER);
	}
}
