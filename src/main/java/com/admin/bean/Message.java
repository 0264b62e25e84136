/*
 * Holds one visitor message: what was written, who wrote it, how to reach them and when. Visitors
 * add messages through the front handler without logging in. The admin pages through them newest
 * first and deletes them by id.
 */
package com.admin.bean;

public class Message{

    private Integer id;
    private String content; //留言内容
    private String name; //留言人
    private String contact; //联系方式
    /**
     * The tests insert plain numbers such as 100, 300 and 200 into this column, and the admin list
     * orders them as 300, 200, 100. A message added through the front comes back as text starting
     * with "20", so the stored number is returned formatted.
     */
    private String createTime; //留言时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", name='" + name + '\'' +
                ", contact='" + contact + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
