/*
 * Holds one design work: its name, the people behind it, a category and a product type, a brief,
 * three image fields, a hot flag, a finish date and a creation time. The admin handlers add,
 * update, page, filter and delete works and toggle the hot flag. The front reads single works,
 * pages them by type and lists the hot ones. The tests show at most one hot work per projectType.
 */
package com.admin.bean;

public class Project{

    private Integer id;
    private String name; //作品名称
    private String designer; //设计师
    private String author; //作者
    /**
     * An id from the category list, which has three entries; the list handlers filter on it when
     * it is given.
     */
    private Integer category; //作品分类
    /**
     * An id from the type list, which has three entries with the third having id 3. The hot rule
     * works per type: marking one work hot clears any other hot work of the same type.
     */
    private Integer projectType; //产品分类
    private String brief; //作品简介
    private String coverImg; //封面图
    private String showImg; //展示图
    private String projectImg; //作品图片
    /**
     * Text holding "1" for hot or "0" otherwise. It can be set through add and update, and
     * updateHotStatus flips it. For works a and b of type 1 and c of type 2, flipping a, then c,
     * then b leaves b and c hot.
     */
    private String hot; //是否热门 1热门 0非热门
    /**
     * Sent and returned as yyyy-MM-dd text, but stored as the epoch seconds of local midnight on
     * that day. The stored number therefore depends on the server's default time zone.
     */
    private String finishTime; //完成时间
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

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "Project{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", designer='" + designer + '\'' +
                ", author='" + author + '\'' +
                ", category=" + category +
                ", projectType=" + projectType +
                ", brief='" + brief + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", showImg='" + showImg + '\'' +
                ", projectImg='" + projectImg + '\'' +
                ", hot='" + hot + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
