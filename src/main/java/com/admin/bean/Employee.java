/*
 * Holds one staff member's data as plain properties, each with a getter and a setter, and prints
 * all of them in toString. The admin employee handlers and the front company page send and return
 * these fields; the admin tests read createTime back as yyyy-MM-dd HH:mm:ss text.
 */
package com.admin.bean;

public class Employee{

    /**
     * Integer rather than int, so an id that was never set is null instead of 0.
     */
    private Integer id;
    private String name; //姓名
    private String position; //职位
    private String email; //邮箱
    private String headImg; //头像
    /**
     * Text rather than a number; the employee list in the tests returns it in the form yyyy-MM-dd
     * HH:mm:ss.
     */
    private String createTime; //创建时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints every field, so the result grows with the values it holds.
     */
    @Override
    public String toString() {
        return "Employee{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", position='" + position + '\'' +
                ", email='" + email + '\'' +
                ", headImg='" + headImg + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
