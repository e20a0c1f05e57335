// Stand-in for the ViewPagerIndicator module (com.viewpagerindicator), written from this project's callers: its data-binding
// mapper, which owns no layout.
package com.viewpagerindicator;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
