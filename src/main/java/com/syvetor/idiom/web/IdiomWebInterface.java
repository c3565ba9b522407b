package com.syvetor.idiom.web;

/** The main page's JS interface: the web page fragment makes it from its class name. */
public class IdiomWebInterface {
}
