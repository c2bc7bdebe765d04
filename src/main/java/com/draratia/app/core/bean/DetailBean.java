package com.draratia.app.core.bean;

/** The detail of a workout action, read from assets/detail/<action>.json. */
public class DetailBean {
}
