/*
 * Service over LunBoDao. addLunBo stamps a creation time before inserting; delete, update and
 * paged listing pass straight through, and the listing returns the Page the DAO gives back.
 */
package com.admin.backend.service;

import com.admin.backend.dao.LunBoDao;
import com.admin.bean.LunBo;
import com.admin.common.Page;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("lunBoService")
public class LunBoService {
    @Autowired
    private LunBoDao lunBoDao;


    public int addLunBo(LunBo lunBo) {
        DateTime dateTime = new DateTime();
        // The time is stored as whole seconds since the epoch, as a string. For example,
        // 1700000000123 ms becomes "1700000000", because integer division drops the remainder.
        long now = dateTime.getMillis() / 1000;
        lunBo.setCreateTime(String.valueOf(now));

        return lunBoDao.addLunBo(lunBo);
    }

    public int deleteLunBo(String id) {
        return lunBoDao.deleteLunBo(id);
    }

    public Page getLunBoList(Page page) {
        return lunBoDao.getLunBoList(page);
    }

    public int updateLunBo(LunBo lunBo) {
        return lunBoDao.updateLunBo(lunBo);
    }
}
