/*
 * Service over NewsDao for news articles. addNews stamps a creation time in epoch seconds before
 * inserting. The other methods forward to the DAO unchanged, including the category-filtered paged
 * list and the category dictionary that IndexController serves.
 */
package com.admin.backend.service;

import com.admin.backend.dao.NewsDao;
import com.admin.bean.News;
import com.admin.common.Page;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newsService")
public class NewsService {
    @Autowired
    private NewsDao newsDao;

    public int addNews(News news) {
        DateTime dateTime = new DateTime();
        // This is the same epoch-seconds string format that LunBoService and
        // IndexController.addMessage use for createTime.
        long now = dateTime.getMillis() / 1000;
        news.setCreateTime(String.valueOf(now));

        return newsDao.addNews(news);
    }

    public int deleteNews(String id) {
        return newsDao.deleteNews(id);
    }

    public int updateNews(News news) {
        return newsDao.updateNews(news);
    }

    public News getNews(String id) {
        return newsDao.getNews(id);
    }

    public Page getNewsList(Page page, String category) {
        return newsDao.getNewsList(page, category);
    }

    public List<Map<String, Object>> getNewsCategoryList() {
        return newsDao.getNewsCategoryList();
    }
}
