package com.syvetor.idiom.web;

/**
 * 主页面网页的JS接口：事件总线索引（EventSubscriberIndex）为它登记了网页接口事件
 */
public class IdiomWebInterface {
}
