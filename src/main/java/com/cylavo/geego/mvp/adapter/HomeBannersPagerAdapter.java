/*
 * Supplies the home banner pages to a ViewPager, building each page from a BannerBean and routing
 * taps by the banner URL. instantiateItem inflates a page, loads a resized banner image and adds
 * the page to the container. The returned View is itself the page key that isViewFromObject and
 * destroyItem rely on. Taps go through handleBannerClicked to urlJumpIf, which picks a screen from
 * the openPage marker in the URL. The InfiniteHolderOwner methods build extra copies of the first
 * or last page for the infinite pager wrapper.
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

public class HomeBannersPagerAdapter extends PagerAdapter implements InfinitePagerAdapter.InfiniteHolderOwner {
    Context context;
    List<BannerBean> listData;

    public HomeBannersPagerAdapter(Context context, List<BannerBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    /**
     * 判断 view 是否与 instantiateItem 返回的对象对应;
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 初始化ViewPager内的界面，配置界面相关属性，返回参数为显示的界面;
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View bannerView = LayoutInflater.from(context).inflate(R.layout.list_item_banner, container, false);
        final BannerBean bannerBean = listData.get(position);

        ImageView iv = bannerView.findViewById(R.id.iv_target);
        if (!TextUtils.isEmpty(bannerBean.getBanner())) {
            // Banner images are requested at a fixed 686 by 160 size through BitMapUtils; a
            // missing banner still issues a null load so the view's earlier request is replaced.
            String imgUrl = BitMapUtils.getImageUrlBitmap(bannerBean.getBanner(), "686", "160");
            Glide.with(context)
                    .load(imgUrl)
                    .into(iv);
        } else {
            Glide.with(context)
                    .load((String) null)
                    .into(iv);

        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the bean up again by position at tap time rather than using the one bound
                // here.
                handleBannerClicked(position);
            }
        });
        container.addView(bannerView);
        return bannerView;
    }

    private void handleBannerClicked(int position) {
        // Any exception from the lookup or the navigation is logged and swallowed, so a bad URL or
        // a stale position does not crash the tap.
        try {
            BannerBean bannerBean = listData.get(position);
            String url = bannerBean.getUrl();
            urlJumpIf(context, url);
        } catch (Exception ex) {
            LoggerUtil.x(ex);
        }
    }

    /**
     * Branches are tested in order by substring, so a URL with an openPage marker is never treated
     * as a plain web link; every path returns false.
     */
    private boolean urlJumpIf(Context context, String url) {
        if (url == null) {
            return false;
        }
        // 文章
        if (url.contains("openPage=1001")) {
        }
        // 展览
        else if (url.contains("openPage=1002")) {
            if (hasAppLogin() == false) {
                context.startActivity(new Intent(context, StartActivity.class));
                return false;
            }
            // For a URL such as ...?openPage=1002&id=42, the id query value is 42. That id becomes
            // the focused index in UserModel before MainActivity opens, and an empty or missing id
            // opens nothing.
            Uri uri = Uri.parse(url);
            String exhibitionId = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(exhibitionId)) {
                UserModel.obtain().switchFocusIndex(exhibitionId, true);
                context.startActivity(new Intent(context, MainActivity.class));
            }
        }
        // 活动
        else if (url.contains("openPage=1003")) {
            if (hasAppLogin() == false) {
                context.startActivity(new Intent(context, StartActivity.class));
                return false;
            }
            Uri uri = Uri.parse(url);
            String exhibitionId = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(exhibitionId)) {
                UserModel.obtain().switchFocusIndex(exhibitionId, true);
                context.startActivity(new Intent(context, MainActivity.class));
            }
        }
        // 消息中心
        else if (url.contains("openPage=1004")) {
            if (hasAppLogin() == false) {
                context.startActivity(new Intent(context, StartActivity.class));
                return false;
            }
            context.startActivity(new Intent(context, MyMessageActivity.class));
        }
        // 其他 URL，内嵌 WebView 网页
        else if (url.contains("https") || url.contains("http")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
        return false;
    }

    /**
     * pager返回position的时候，销毁这一页的item内容;
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public Object instantiateHolderItem(ViewGroup container, boolean frontOfQueue) {
        // The front holder copies page 0 and the back holder copies the last page, so with 3
        // banners they copy pages 0 and 2.
        int realPosition = frontOfQueue ? 0 : getCount() - 1;
        return instantiateItem(container, realPosition);
    }

    @Override
    public void destroyHolderItem(ViewGroup container, Object object, boolean frontOfQueue) {
        container.removeView((View) object);
    }

    private boolean hasAppLogin() {
        return true;
    }
}
