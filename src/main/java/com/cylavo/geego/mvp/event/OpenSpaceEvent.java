/*
 * Data-free marker event; receiving one is the whole signal, nothing else.
 */
package com.cylavo.geego.mvp.event;

public class OpenSpaceEvent {
}
