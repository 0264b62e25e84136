insert ignore into tb_company(id, companyBrief, designConcept, teamBrief) values (1, '', '', '');

insert ignore into tb_user(id, account, name, password) values (1, 'admin', '管理员', 'admin123');

insert ignore into tb_news_category(id, name) values (1, '公司新闻'), (2, '行业资讯');

insert ignore into tb_project_category(id, name) values (1, '住宅'), (2, '商业空间'), (3, '办公空间');

insert ignore into tb_project_type(id, name) values (1, '室内设计'), (2, '建筑设计'), (3, '景观设计');
