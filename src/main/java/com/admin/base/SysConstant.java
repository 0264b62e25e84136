/*
 * Holds the session attribute name under which the current user is kept.
 */
package com.admin.base;

import org.springframework.stereotype.Component;

@Component
public class SysConstant {

    public static final String SESSION_USER = "CURRENT_USER";

}
