package com.cylavo.geego.bean;

/**
 * One of the member's messages (IUserApi.localMessageList).
 */
public class MyMessage {
}
