/*
 * Carries paging both in and out. The request fills pageNum and pageSize, the offset is derived
 * from them, and the answer carries totalCount and the rows of the page.
 */
package com.admin.common;

import java.util.List;

public class Page{

    /**
     * The defaults of 1 and 10 apply when a request sends no paging fields.
     */
    private Integer pageNum = 1; //当前页码
    private Integer pageSize = 10; //每页条数
    private Integer totalCount; //总条数
    /**
     * A wildcard list, so any row type can fill it.
     */
    private List<?> list; //当前页数据

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 分页起始位置(offset)
     */
    public Integer getStartNum() {
        // Skips the rows of the earlier pages. For pageNum 2 and pageSize 2 the offset is (2-1)*2
        // = 2, so the third row comes first; page 1 gives 0. A null set into either field makes
        // the unboxing throw NullPointerException.
        return (pageNum - 1) * pageSize;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Leaves the rows out and prints only the counters.
     */
    @Override
    public String toString() {
        return "Page{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", totalCount=" + totalCount +
                '}';
    }
}
