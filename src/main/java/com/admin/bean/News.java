/*
 * Holds one news article: a title, an author, the full content, a category id, two image fields
 * and a creation time. The admin handlers add, update, read, page and delete articles. The front
 * reads single articles and pages them by category. Both sides offer a category list with two
 * entries, and the second of those has id 2.
 */
package com.admin.bean;

public class News{

    private Integer id;
    private String title; //标题
    private String author; //作者
    /**
     * Returned in full by the single-article read, and toString prints it, so log lines can get
     * long.
     */
    private String content; //内容
    /**
     * An id from the news category list, for example 1 or 2. A list request with category 2
     * returns only the articles in that category, and one without it returns them all.
     */
    private Integer category; //新闻分类
    private String coverImg; //封面图
    private String showImg; //展示图
    private String createTime; //创建时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "News{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", content='" + content + '\'' +
                ", category=" + category +
                ", coverImg='" + coverImg + '\'' +
                ", showImg='" + showImg + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
