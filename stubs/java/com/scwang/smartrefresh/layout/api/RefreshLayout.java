/* Stand-in for SmartRefreshLayout 1.0's RefreshLayout (not served): what the listeners are handed. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
