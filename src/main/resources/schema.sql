create table if not exists tb_company (
    id int primary key auto_increment,
    companyBrief text,
    designConcept text,
    teamBrief text
) default charset=utf8mb4;

create table if not exists tb_employee (
    id int primary key auto_increment,
    name varchar(64),
    position varchar(64),
    email varchar(128),
    headImg varchar(255),
    createTime bigint
) default charset=utf8mb4;

create table if not exists tb_lunbo (
    id int primary key auto_increment,
    url varchar(255),
    sequence int,
    used int,
    createTime bigint
) default charset=utf8mb4;

create table if not exists tb_message (
    id int primary key auto_increment,
    content text,
    name varchar(64),
    contact varchar(128),
    createTime bigint
) default charset=utf8mb4;

create table if not exists tb_news_category (
    id int primary key auto_increment,
    name varchar(64)
) default charset=utf8mb4;

create table if not exists tb_news (
    id int primary key auto_increment,
    title varchar(255),
    author varchar(64),
    content mediumtext,
    category int,
    coverImg varchar(255),
    showImg varchar(255),
    createTime bigint
) default charset=utf8mb4;

create table if not exists tb_project_category (
    id int primary key auto_increment,
    name varchar(64)
) default charset=utf8mb4;

create table if not exists tb_project_type (
    id int primary key auto_increment,
    name varchar(64)
) default charset=utf8mb4;

create table if not exists tb_project (
    id int primary key auto_increment,
    name varchar(255),
    designer varchar(64),
    author varchar(64),
    category int,
    projectType int,
    brief text,
    coverImg varchar(255),
    showImg varchar(255),
    projectImg text,
    hot int default 0,
    finishTime bigint,
    createTime bigint
) default charset=utf8mb4;

create table if not exists tb_user (
    id int primary key auto_increment,
    account varchar(64) unique,
    name varchar(64),
    password varchar(128)
) default charset=utf8mb4;
