// Stand-in for the InfiniteViewPager module (com.antonyt.infiniteviewpager), written from this project's callers: its data-binding
// mapper, which owns no layout.
package com.antonyt.infiniteviewpager;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
