/*
 * Holds one image entry that the front page can show: its url, a sequence for ordering, a used
 * flag and a creation time. The admin handlers add, update, page and delete these rows. The front
 * list returns only the urls of used rows, highest sequence first.
 */
package com.admin.bean;

public class LunBo{

    private Integer id;
    private String url; //图片地址
    /**
     * Higher numbers come first: in the front test, sequences 3 and 2 are listed before 1.
     */
    private Integer sequence; //排序
    /**
     * Only rows with 1 are shown on the front; a row with 0 stays out even though its sequence of
     * 9 is the highest.
     */
    private Integer used; //是否使用 1使用 0不使用
    private String createTime; //创建时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getUsed() {
        return used;
    }

    public void setUsed(Integer used) {
        this.used = used;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "LunBo{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", sequence=" + sequence +
                ", used=" + used +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
