/*
 * Holds the admin account: the login account, a display name and a password. Login checks the
 * account and password, and updateUser changes the name and password of the logged-in user. The
 * tests reset row 1 to name admin and password admin123 before each test.
 */
package com.admin.bean;

public class User{

    private Integer id;
    private String account; //账号
    private String name; //用户名
    /**
     * Compared at login. After updateUser sets a new value, the old password gets code 500 and the
     * new one is accepted.
     */
    private String password; //密码

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
