/*
 * Feeds banner pages to a ViewPager by inflating one image view per BannerBean and routing a tap
 * on the image by markers in the banner url. instantiateItem loads the image with Glide and
 * returns the page view itself as the page key, which isViewFromObject and destroyItem rely on. A
 * tap goes to handleBannerClicked, which hands the url to urlJumpIf: openPage markers open in-app
 * screens, and other http(s) links open in WebViewActivity. The InfinitePagerAdapter holder
 * methods build extra copies of the first or last banner page.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.BannerBean;
import com.cylavo.geego.mvp.activity.MainActivity;
import com.cylavo.geego.mvp.activity.MyMessageActivity;
import com.cylavo.geego.mvp.activity.StartActivity;
import com.cylavo.geego.mvp.activity.WebViewActivity;
import com.cylavo.geego.mvp.model.UserModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.LoggerUtil;

import java.util.List;

/**
 * Banner ViewPager Adapter
 */
public class BannersPagerAdapter extends PagerAdapter implements InfinitePagerAdapter.InfiniteHolderOwner {

    /**
     * The list is held by reference, and getCount reads its size on each call, so it must not be
     * null.
     */
    Context context;
    List<BannerBean> listData;


    public BannersPagerAdapter(Context mContext, List<BannerBean> listData) {
        this.context = mContext;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_banner, container, false);

        BannerBean bannerBean = listData.get(position);

        ImageView ivTarget = view.findViewById(R.id.iv_target);
        // 有图片地址
        if (!TextUtils.isEmpty(bannerBean.getBanner())) {
            // 加载 网络图片
            String bannerBitMap = BitMapUtils.getImageUrlBitmap(bannerBean.getBanner(), "686", "256");

            Glide.with(context).load(bannerBitMap).into(ivTarget);

        } else {
            // 无图片地址
            Glide.with(context).load((String) null).into(ivTarget);
        }

            // The listener keeps this page's position and looks the banner up again at click time.
            ivTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进行跳转
                    handleBannerClicked(position);
                }
            });
            // PagerAdapter requires instantiateItem to add its page to the container; destroyItem
            // removes the same view.
            container.addView(view);

            return view;
    }


    /**
     * 处理图片点击事件
     */
    private void handleBannerClicked(int bannerIndex) {
        // Any exception from the lookup or the navigation is caught and passed to LoggerUtil.x, so
        // a bad banner does not crash the tap handler.
        try {
            BannerBean bannerBean = listData.get(bannerIndex);
            String url = bannerBean.getUrl();
            urlJumpIf(context, url);
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
    }

    /**
     * 根据 url 跳转
     *
     * @param url context
     * @return 始终返回 false
     */
    private boolean urlJumpIf(Context context, String url) {

        // Markers are tested in this order with contains, so an http(s) url that carries an
        // openPage marker is handled in-app and not in the WebView. Every path returns false, and
        // both openPage=1001 and urls that match nothing start no screen.
        if (url == null) {
            return false;
        }
        // 跳转
        if (url.contains("openPage=1001")) {
            // 不做处理
        } else if (url.contains("openPage=1002")) {
            if (!hasAppLogin()) {
                // 未登录，先登录
                context.startActivity(new Intent(context, StartActivity.class));
                return false;
            } else {
                // 解析出 id
                String clientUrl = Uri.parse(url).getQueryParameter("id");
                if (!TextUtils.isEmpty(clientUrl)) {
                    // 已登录
                    UserModel.obtain().switchFocusIndex(clientUrl, true);
                    context.startActivity(new Intent(context, MainActivity.class));
                }
            }
            return false;
        } else if (url.contains("openPage=1003")) {
            if (!hasAppLogin()) {
                // 未登录，先登录
                context.startActivity(new Intent(context, StartActivity.class));
            } else {
                // 解析出 id
                String clientUrl = Uri.parse(url).getQueryParameter("id");
                if (!TextUtils.isEmpty(clientUrl)) {
                    // 已登录
                    UserModel.obtain().switchFocusIndex(clientUrl, true);
                    context.startActivity(new Intent(context, MainActivity.class));
                }
            }
            return false;
        } else if (url.contains("openPage=1004")) {
            // 跳转消息页面
            // 首先判断是否登录
            if (!hasAppLogin()) {
                // 未登录，先登录
                context.startActivity(new Intent(context, StartActivity.class));
            } else {

                context.startActivity(new Intent(context, MyMessageActivity.class));

            }
            return false;

        } else if (url.contains("https") || url.contains("http")) {
            // 通过 内部 WebView 打开
            Intent intent = new Intent(context, WebViewActivity.class);
            // The full url is passed to WebViewActivity under the "url" extra.
            intent.putExtra("url", url);
            context.startActivity(intent);
            return false;
        }
        return false;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateHolderItem(ViewGroup container, boolean isDecor) {
        // isDecor selects the first banner, otherwise the last. With an empty list the last index
        // is -1 and get throws, so holder pages need at least one banner.
        if (isDecor) {
            return instantiateItem(container, 0);
        } else {
            return instantiateItem(container, getCount() - 1);
        }
    }

    @Override
    public void destroyHolderItem(ViewGroup container, Object object, boolean isDecor) {
        container.removeView((View) object);
    }

    /**
     * Because this returns true, the openPage branches above always take their logged-in path.
     */
    private boolean hasAppLogin() {
        // 始终视为已登录
        return true;
    }
}
