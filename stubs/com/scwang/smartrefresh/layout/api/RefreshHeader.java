/*
 * Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh), written from this project's callers.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A view that the layout shows at its top while refreshing.
 */
public interface RefreshHeader {
}
