/*
 * Pass-through service over MessageDao for paged listing and deletion by string id. Messages are
 * not created here; IndexDao.addMessage inserts them from the public endpoint.
 */
package com.admin.backend.service;

import com.admin.backend.dao.MessageDao;
import com.admin.common.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageService")
public class MessageService {
    @Autowired
    private MessageDao messageDao;

    public Page getMessageList(Page page) {
        return messageDao.getMessageList(page);
    }

    public int deleteMessage(String id) {
        return messageDao.deleteMessage(id);
    }
}
