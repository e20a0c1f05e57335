package com.cylavo.geego.bean;

/**
 * Share content.
 */
public class ShareBean {
}
